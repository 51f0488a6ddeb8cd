/*
 * Example applet host. No registry here serves a host that still runs applets, so this does the
 * host's part and no more: a code base, the parameters given as name=value arguments, a window of
 * the applet's size, init() and start(), and stop() when the window closes. After `mvn -B package`:
 *
 *   java -cp target/classes examples/AppletHost.java [name=value ...]
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.br.ahmed.lightintensity_pkg.lightintensity;
import users.br.ahmed.lightintensity_pkg.lightintensityApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) {
    Map<String, String> parameters = new HashMap<>();
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    URL codebase = lightintensityApplet.class.getProtectionDomain().getCodeSource().getLocation();
    lightintensityApplet applet = new lightintensityApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame window = new JFrame("lightintensity applet");
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) { applet.stop(); }
    });
    applet.setPreferredSize(lightintensity._getEjsAppletDimension());
    window.add(applet);
    applet.init();
    applet.start();
    window.pack();
    window.setVisible(true);
  }
}
