package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.display.OSPRuntime;

/** Replacement of the EJS applet base: the simulation runs inside the applet's own pane. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  @Override
  public void init() {
    OSPRuntime.appletMode = true;
  }

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    for (Container c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof Frame) return (Frame) c;
    }
    return null;
  }

  /** Puts the content of the model's window of that name into this applet; that window never shows. */
  public void captureWindow(Model model, String name) {
    ((ControlFrame) model._getView().getElement(name)).detach();
    setContentPane((Container) model._getView().getComponent(name));
    validate();
  }
}
