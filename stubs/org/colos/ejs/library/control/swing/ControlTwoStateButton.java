package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Replacement of the EJS two-state button: in the true state it shows imageOn and a click runs
 * actionOn; in the false state it shows imageOff and runs actionOff. A click writes the other state
 * to its variable.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private Icon imageOn, imageOff;

  public ControlTwoStateButton() {
    button.addActionListener(e -> {
      boolean was = state;
      write("variable", !was);
      act(was ? "actionOn" : "actionOff");
    });
  }

  @Override
  public Object getObject() { return button; }

  private void setState(boolean on) {
    state = on;
    button.setIcon(on ? imageOn : imageOff);
  }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("variable")) setState(bool(value));
    else if (property.equals("imageOn")) { imageOn = ResourceLoader.getIcon(value.toString(), control.getUserCodebase()); setState(state); }
    else if (property.equals("imageOff")) { imageOff = ResourceLoader.getIcon(value.toString(), control.getUserCodebase()); setState(state); }
    else super.apply(property, value);
  }
}
