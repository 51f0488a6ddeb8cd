package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * Replacement of the EJS arrow set element: elementnumber segments from (x[i], y[i]) to
 * (x[i] + sizex[i], y[i] + sizey[i]) in one colour or one colour per element.
 */
public class ControlArrowSet extends ControlElement {
  private final ElementSet set = new ElementSet();

  @Override
  public Object getObject() { return set; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "elementnumber": set.number = (int) number(value); break;
      case "x": set.x = (double[]) value; break;
      case "y": set.y = (double[]) value; break;
      case "sizex": set.sizeX = (double[]) value; break;
      case "sizey": set.sizeY = (double[]) value; break;
      case "color": set.color = value instanceof Object[] ? value : color(value); break;
      case "stroke": set.stroke = (float) number(value); break;
      default: // SEGMENT is the only style drawn; a segment has no fill, and no arrow is dragged
    }
  }
}
