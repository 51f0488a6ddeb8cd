package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** Replacement of the EJS particle element: a drag writes the variables of x and y, then runs dragaction. */
public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  public ControlParticle() {
    // Only dragaction runs here; the EJS particle also has pressaction and releaseaction, which
    // this stub never runs.
    particle.onDrag = () -> {
      write("x", particle.x);
      write("y", particle.y);
      act("dragaction");
    };
  }

  @Override
  public Object getObject() { return particle; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "x": particle.x = number(value); break;
      case "y": particle.y = number(value); break;
      case "sizex": particle.sizeX = number(value); break;
      case "sizey": particle.sizeY = number(value); break;
      case "style": particle.rectangle = "RECTANGLE".equalsIgnoreCase(value.toString()); break;
      case "elementposition": particle.north = "NORTH".equalsIgnoreCase(value.toString()); break;
      case "color": particle.edge = color(value); break;
      case "secondaryColor": particle.fill = color(value); break;
      case "enabled": particle.enabled = bool(value); break;
      default: // no other property is drawn
    }
  }
}
