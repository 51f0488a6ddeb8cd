package org.colos.ejs.library.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** Replacement of the EJS slider over doubles: a JSlider of fixed steps, its value shown in its title. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private final TitledBorder title = new TitledBorder(BorderFactory.createEmptyBorder(), "");
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;

  public JSliderDouble() {
    super(0, STEPS, 0);
    title.setTitleFont(new Font(Font.DIALOG, Font.PLAIN, 11));
    setBorder(title);
    addChangeListener(e -> showValue());
  }

  private int step(double v) {
    return (int) Math.round((v - minimum) / (maximum - minimum) * STEPS);
  }

  /** The value last set, or where the user moved the knob since. */
  public double getDoubleValue() {
    return getValue() == step(value) ? value : minimum + (maximum - minimum) * getValue() / STEPS;
  }

  public void setDoubleValue(double v) {
    value = v;
    setValue(step(v));
    showValue();
  }

  public void setDoubleMinimum(double min) {
    double v = getDoubleValue();
    minimum = min;
    setDoubleValue(v);
  }

  public void setDoubleMaximum(double max) {
    double v = getDoubleValue();
    maximum = max;
    setDoubleValue(v);
  }

  public void setFormat(DecimalFormat format) {
    this.format = format;
    showValue();
  }

  private void showValue() {
    title.setTitle(format == null ? "" : format.format(getDoubleValue()));
    repaint();
  }
}
