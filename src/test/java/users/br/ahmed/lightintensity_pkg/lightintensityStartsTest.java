/*
 * Tests that drive the simulation the way its hosts start it: inside an applet whose stub serves
 * parameters from a map, as a pane handed to a caller's frame, through the look-and-feel options
 * of the shared start-up call, and through the model's own public calls. Each test builds its own
 * model or applet and disposes its window at the end. Button clicks run on the event thread
 * through invokeAndWait, so the model's reaction has finished before the assertions read its
 * fields.
 */
package users.br.ahmed.lightintensity_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.Test;

/** The applet, the embedded pane, the command-line options and the model's own public calls. */
@SuppressWarnings("removal")
class lightintensityStartsTest {

  /**
   * Simulation's eMersion field is protected and this test sits in another package, so reflection
   * is the only way to read it.
   */
  private static Object eMersion(Simulation simulation) throws Exception {
    Field field = Simulation.class.getDeclaredField("eMersion");
    field.setAccessible(true);
    return field.get(simulation);
  }

  @Test
  void theAppletRunsTheSimulationInItsOwnPane() throws Exception {
    // The stub looks names up in this map on every getParameter call, so the eMersionURL entry
    // added after init() is still seen by the later initEmersion() call.
    Map<String, String> parameters = new HashMap<>();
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
    JFrame host = new JFrame();
    host.add(applet);
    applet.init();
    applet.start();
    host.setSize(lightintensity._getEjsAppletDimension());
    host.setVisible(true);
    lightintensity model = (lightintensity) applet._model;
    // The drawing panel's window being the host shows that the view's content went into the
    // applet's own pane rather than into a frame of its own.
    assertSame(host, SwingUtilities.getWindowAncestor(model._view.DrawingPanel));
    assertNull(eMersion(applet._simulation));
    parameters.put("eMersionURL", "http://localhost/lab");
    applet._simulation.initEmersion();
    assertNotNull(eMersion(applet._simulation));

    SwingUtilities.invokeAndWait(() -> model._view.pmode.doClick());
    assertTrue(model.pmode);
    // The click above switched to p; reset is expected to bring back s, the starting wave.
    applet._reset();
    assertTrue(model.smode);
    model.x = 50;
    // The init page is expected to copy x into X0[0], so 50 set beforehand shows up there.
    applet._initialize();
    assertEquals(50, model.X0[0]);
    // Stopping the applet is expected to free the model's arrays, which leaves X0 null.
    applet.stop();
    assertNull(model.X0);
    host.dispose();
  }

  /**
   * Searches depth-first through every nested child and returns the first radio button with
   * exactly this text, or null when there is none.
   */
  private static JRadioButton radio(Container container, String text) {
    for (Component c : container.getComponents()) {
      if (c instanceof JRadioButton && text.equals(((JRadioButton) c).getText())) return (JRadioButton) c;
      JRadioButton inside = radio((Container) c, text);
      if (inside != null) return inside;
    }
    return null;
  }

  @Test
  void getModelPaneGivesTheWindowContentToTheCaller() throws Exception {
    JFrame frame = new JFrame();
    // The pane is only returned, not installed, so the test has to set it as the frame's content
    // itself.
    JComponent pane = lightintensity.getModelPane(new String[0], frame);
    frame.setContentPane(pane);
    frame.pack();
    frame.setVisible(true);
    SwingUtilities.invokeAndWait(() -> radio(pane, "p wave").doClick());
    assertTrue(radio(pane, "p wave").isSelected());
    assertFalse(radio(pane, "s wave").isSelected());
    frame.dispose();
  }

  @Test
  void theLookAndFeelOptionSetsItWithTheDecorationOption() throws Exception {
    // The look and feel is global to the JVM, so it is saved here and restored in the finally
    // block, where it cannot leak into other tests.
    LookAndFeel before = UIManager.getLookAndFeel();
    try {
      lightintensity._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", "NIMBUS" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(before);
    }
  }

  @Test
  void theModelsPublicCalls() {
    lightintensity model = new lightintensity(new String[0]);
    // Each call toggles the state: the first starts playing and the second pauses again.
    model.playpause();
    assertTrue(model._simulation.isPlaying());
    model.playpause();
    assertTrue(model._simulation.isPaused());

    model.x = 30;
    // Switching the locale is expected to replace the texts in the model and in the view alike,
    // and to leave X0[0] at the x that was set before the call.
    model.locale("zh_tw");
    assertNotEquals("play", model.l_play);
    assertEquals(model.l_play, model._view.getString("l_play"));
    assertEquals(30, model.X0[0]);

    // With the init page disabled, _initialize no longer copies the new x of 60, so X0[0] keeps
    // 30; the later reset is expected to set it to 0.
    model._setPageEnabled("Init Page", false);
    model.x = 60;
    model._initialize();
    assertEquals(30, model.X0[0]);
    model._reset();
    assertEquals(0, model.X0[0]);

    // System.out is swapped for a buffer to capture the message about an unknown page; the finally
    // block puts the real stream back even if the call throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("Other Page", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: Other Page"));
    ((JFrame) model._view.Frame).dispose();
  }
}
