package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** Replacement of the EJS button element: a click runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  /**
   * A click runs only action here; EJS pressaction and releaseaction never run.
   */
  public ControlButton() { button.addActionListener(e -> act("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("image")) button.setIcon(ResourceLoader.getIcon(value.toString(), control.getUserCodebase()));
    else super.apply(property, value);
  }
}
