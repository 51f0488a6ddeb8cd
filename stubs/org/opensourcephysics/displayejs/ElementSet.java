package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Replacement of the OSP set of segments: number segments from (x[i], y[i]) to
 * (x[i] + sizeX[i], y[i] + sizeY[i]); color is one Color or an array of one per segment.
 */
public class ElementSet implements DrawingPanel2D.Drawable {
  public int number;
  public double[] x, y, sizeX, sizeY;
  public Object color = Color.BLACK;
  public float stroke = 1;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (x == null || y == null || sizeX == null || sizeY == null) return;
    g.setStroke(new BasicStroke(stroke));
    for (int i = 0; i < number; i++) {
      Color c = (Color) (color instanceof Object[] ? ((Object[]) color)[i] : color);
      if (c == null) continue;
      g.setColor(c);
      g.draw(new Line2D.Double(panel.toPixelX(x[i]), panel.toPixelY(y[i]),
          panel.toPixelX(x[i] + sizeX[i]), panel.toPixelY(y[i] + sizeY[i])));
    }
  }
}
