package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Replacement of the EJS drawing panel element: its children are drawn in world coordinates. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child, String position) {
    panel.addDrawable((DrawingPanel2D.Drawable) child.getObject());
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.xmin = number(value); break;
      case "maximumX": panel.xmax = number(value); break;
      case "minimumY": panel.ymin = number(value); break;
      case "maximumY": panel.ymax = number(value); break;
      case "square": panel.square = bool(value); break;
      case "autoscaleX": case "autoscaleY": break; // the bounds are always the fixed ones
      default: super.apply(property, value);
    }
  }
}
