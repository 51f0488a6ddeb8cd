package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Replacement of the EJS radio button: a click writes its boolean variable, runs actionon or
 * actionoff for the new state, then action.
 */
public class ControlRadioButton extends ControlElement {
  private final JRadioButton radio = new JRadioButton();

  public ControlRadioButton() {
    radio.addActionListener(e -> {
      boolean on = radio.isSelected();
      write("variable", on);
      act(on ? "actionon" : "actionoff", "action");
    });
  }

  @Override
  public Object getObject() { return radio; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("variable")) radio.setSelected(bool(value));
    else if (property.equals("text")) radio.setText(value.toString());
    else super.apply(property, value);
  }
}
