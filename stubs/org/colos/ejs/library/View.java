package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** Replacement of the EJS view type: what Simulation and the project call on a view. */
public interface View {
  ControlElement getElement(String name);
  Component getComponent(String name);
  void reset();
  void update();
  /** Copies the named variable from the view into the model. */
  void read(String variable);
}
