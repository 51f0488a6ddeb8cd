/*
 * Only dragaction runs here; the EJS slider also runs pressaction on a press and action on a
 * release, which this stub never does.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/** Replacement of the EJS slider element: each change the user makes writes the variable, then runs dragaction. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean applying;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (applying) return;
      write("variable", slider.getDoubleValue());
      act("dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    applying = true;
    try {
      switch (property) {
        case "variable": slider.setDoubleValue(number(value)); break;
        case "minimum": slider.setDoubleMinimum(number(value)); break;
        case "maximum": slider.setDoubleMaximum(number(value)); break;
        case "format": slider.setFormat(new DecimalFormat(value.toString())); break;
        case "orientation":
          slider.setOrientation("VERTICAL".equalsIgnoreCase(value.toString()) ? JSlider.VERTICAL : JSlider.HORIZONTAL);
          break;
        default: super.apply(property, value);
      }
    } finally {
      applying = false;
    }
  }
}
