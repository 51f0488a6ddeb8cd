package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * Replacement of the OSP drawing panel: it draws its elements, in the order added, in world
 * coordinates from xmin..xmax and ymin..ymax (with square, one scale on both axes, centred), and
 * lets the mouse drag an enabled particle.
 */
public class DrawingPanel2D extends JPanel {
  /** An element drawn on the panel. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  private final List<Drawable> drawables = new ArrayList<>();
  private InteractiveParticle dragged;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) { dragged = particleAt(e.getX(), e.getY()); }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (dragged != null) dragged.dragTo(toWorldX(e.getX()), toWorldY(e.getY()));
      }

      @Override
      public void mouseReleased(MouseEvent e) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  /** The topmost enabled particle under the pixel, or null. */
  private InteractiveParticle particleAt(int px, int py) {
    for (int i = drawables.size() - 1; i >= 0; i--) {
      if (drawables.get(i) instanceof InteractiveParticle) {
        InteractiveParticle particle = (InteractiveParticle) drawables.get(i);
        if (particle.enabled && particle.shape(this).contains(px, py)) return particle;
      }
    }
    return null;
  }

  private double scale(boolean xAxis) {
    double sx = getWidth() / (xmax - xmin), sy = getHeight() / (ymax - ymin);
    return square ? Math.min(sx, sy) : xAxis ? sx : sy;
  }

  public double toPixelX(double x) {
    double s = scale(true);
    return (getWidth() - s * (xmax - xmin)) / 2 + (x - xmin) * s;
  }

  public double toPixelY(double y) {
    double s = scale(false);
    return (getHeight() - s * (ymax - ymin)) / 2 + (ymax - y) * s;
  }

  public double toWorldX(double px) {
    double s = scale(true);
    return xmin + (px - (getWidth() - s * (xmax - xmin)) / 2) / s;
  }

  public double toWorldY(double py) {
    double s = scale(false);
    return ymax - (py - (getHeight() - s * (ymax - ymin)) / 2) / s;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
