package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * Replacement of the EJS window element: a JFrame whose content panel holds the children. With
 * waitForReset it stays hidden until the control's first reset; a detached window never shows and
 * leaves its content for another container.
 */
public class ControlFrame extends ControlElement {
  private final JPanel content = new JPanel(new BorderLayout());
  private JFrame frame = new JFrame(screen());
  private boolean waitForReset, visible;

  public ControlFrame() { frame.setContentPane(content); }

  @Override
  public Object getObject() { return frame != null ? frame : content; }

  @Override
  public Component getComponent() { return content; }

  /** Takes the content out of the window, which then never shows. */
  public void detach() {
    if (frame == null) return;
    frame.setContentPane(new JPanel());
    frame.dispose();
    frame = null;
  }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("layout")) content.setLayout(ControlPanel.layout(content, value.toString()));
    else if (property.equals("waitForReset")) waitForReset = bool(value);
    else if (property.equals("visible")) { visible = bool(value); show(); }
    else if (frame == null || property.equals("background")) super.apply(property, value);
    else if (property.equals("title")) frame.setTitle(value.toString());
    else if (property.equals("size")) {
      double[] size = numbers(value);
      frame.setSize((int) size[0], (int) size[1]);
    }
    else if (property.equals("location")) {
      double[] location = numbers(value);
      Rectangle screen = frame.getGraphicsConfiguration().getBounds();
      frame.setLocation(screen.x + (int) location[0], screen.y + (int) location[1]);
    }
    else if (property.equals("exit") && bool(value)) {
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) { runAction("onExit"); }
      });
    }
  }

  /** The control's default screen where it exists, else the default one. */
  private static GraphicsConfiguration screen() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    return (screen >= 0 && screen < screens.length ? screens[screen] : environment.getDefaultScreenDevice())
        .getDefaultConfiguration();
  }

  private void show() {
    if (frame != null && (!waitForReset || control.hasBeenReset())) frame.setVisible(visible);
  }

  @Override
  protected void controlReset() { show(); }
}
