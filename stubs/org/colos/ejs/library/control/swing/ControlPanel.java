package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** Replacement of the EJS panel element: a JPanel with a layout given by name. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("layout")) panel.setLayout(layout(panel, value.toString()));
    else super.apply(property, value);
  }

  /** {@code border}, {@code vbox}, {@code FLOW:align,hgap,vgap} or {@code grid:rows,cols,hgap,vgap}. */
  static LayoutManager layout(Container container, String text) {
    String[] p = text.split("[:,]");
    switch (p[0].toLowerCase()) {
      case "vbox": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "flow":
        int align = "left".equalsIgnoreCase(p[1]) ? FlowLayout.LEFT
            : "right".equalsIgnoreCase(p[1]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(p[2]), Integer.parseInt(p[3]));
      case "grid":
        return new GridLayout(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]),
            Integer.parseInt(p[4]));
      // Any other name, including hbox, which EJS lays out as a horizontal box, falls back to a
      // BorderLayout in this stub.
      default: return new BorderLayout();
    }
  }
}
