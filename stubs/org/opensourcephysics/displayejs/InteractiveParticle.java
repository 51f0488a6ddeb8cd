package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Replacement of the OSP particle: an ellipse or rectangle of sizeX by sizeY world units, centred at
 * (x, y), or with (x, y) the middle of its top edge when north is set.
 */
public class InteractiveParticle implements DrawingPanel2D.Drawable {
  public double x, y, sizeX = 1, sizeY = 1;
  public boolean rectangle, north, enabled = true;
  public Color edge = Color.BLACK, fill = Color.BLUE;
  /** Runs after the mouse moved the particle. */
  public Runnable onDrag;

  public Shape shape(DrawingPanel2D panel) {
    double w = Math.abs(panel.toPixelX(x + sizeX) - panel.toPixelX(x));
    double h = Math.abs(panel.toPixelY(y + sizeY) - panel.toPixelY(y));
    double left = panel.toPixelX(x) - w / 2, top = panel.toPixelY(y) - (north ? 0 : h / 2);
    return rectangle ? new Rectangle2D.Double(left, top, w, h) : new Ellipse2D.Double(left, top, w, h);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Shape shape = shape(panel);
    g.setColor(fill);
    g.fill(shape);
    g.setColor(edge);
    g.draw(shape);
  }

  public void dragTo(double x, double y) {
    this.x = x;
    this.y = y;
    if (onDrag != null) onDrag.run();
  }
}
