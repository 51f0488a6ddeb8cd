/*
 * Tests the simulation window as main opens it: its layout, the rays the model computed, mouse
 * drags of the source, the index slider, the s and p wave buttons, reset, initialize, play/pause
 * and closing. Each test gets a fresh model from the same start-up call that main makes and
 * disposes its frame afterwards. Controls are worked on the event thread and waited for, after
 * which the model's arrays can be read directly. Ray intensities are read as the alpha of each
 * ray's colour, from 0 to 255, with clr1 holding the reflected rays and clr2 the refracted ones.
 */
package users.br.ahmed.lightintensity_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The simulation window as main opens it, each of its controls, and the optics they rest on. */
class lightintensityTest {
  private lightintensity model;
  private lightintensityView view;

  @BeforeEach
  void startAsMainDoes() {
    String[] args = {};
    // The shared start-up call has to succeed before the model is built, just as it does in main.
    assertTrue(lightintensity._common_initialization(args));
    model = new lightintensity(args);
    view = model._view;
  }

  @AfterEach
  void close() {
    // Pausing stops the play timer, so it cannot step a model whose window has already been
    // disposed.
    model._pause();
    ((JFrame) view.Frame).dispose();
  }

  /**
   * invokeAndWait returns only after the action and the listeners it fires have run, so no
   * assertion can read a half-updated model.
   */
  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /**
   * Each ray's colour carries its intensity as its alpha, from 0 (no light) to 255 (all of it).
   */
  private static int alpha(Object color) { return ((Color) color).getAlpha(); }

  @Test
  void opensTheWindowWithTheRaysTheModelComputed() {
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(656, 325), frame.getSize());
    assertFalse(((Component) view.getElement("_TOP_SECRET_").getObject()).isShowing());
    assertEquals(400, view.water.sizeX);
    assertEquals(100, view.water.sizeY);
    assertEquals(-133.3, model.DX1[0], 0.05);
    // The same array object, not a copy, is bound to the arrow set, so a change in the model
    // reaches the drawing without any copying.
    assertSame(model.DX1, view.ArrowSet1.sizeX);
    assertSame(model.clr2, view.ArrowSet2.color);
    // the outer rays are past the critical angle: all reflected, none refracted
    assertEquals(0, model.DX2[0]);
    assertEquals(0, model.DY2[0]);
    assertEquals(255, alpha(model.clr1[0]));
    assertEquals(0, alpha(model.clr2[0]));
    // Ray 20 is refracted: it reaches the full depth h, and its reflected and refracted alphas add
    // up to 255.
    assertEquals(model.h, model.DY2[20]);
    assertEquals(255, alpha(model.clr1[20]) + alpha(model.clr2[20]));
  }

  /**
   * Turns world coordinates into pixels with the panel's own conversion and rounds them, so a drag
   * can land up to about a pixel away; that is the reason for the tolerance of 1 in the checks
   * below.
   */
  private void mouse(int id, double x, double y) {
    DrawingPanel2D panel = view.DrawingPanel;
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)), 1, false, MouseEvent.BUTTON1));
  }

  /**
   * Press, drag and release run inside one event-thread task, so the whole gesture finishes before
   * the caller checks anything.
   */
  private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
    onEdt(() -> {
      mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
      mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
      mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
    });
  }

  @Test
  void draggingTheSourceMovesTheRaysAndStopsBelowTheSurface() throws Exception {
    drag(0, -75, 40, -50);
    assertEquals(40, model.x, 1);
    assertEquals(-50, model.y, 1);
    // Every ray starts at the source and ends at X1, so DX0 is X1 minus x.
    assertEquals(model.x, model.X0[0]);
    assertEquals(model.X1[0] - model.x, model.DX0[0]);

    // A drag to y = 30 is expected to stop at -2.5, and both the model and the drawn particle keep
    // that clamped value.
    drag(model.x, model.y, 40, 30);
    assertEquals(-2.5, model.y);
    assertEquals(-2.5, view.Particle.y);

    // the water is not draggable, and the rays stay where the source is
    drag(-150, -50, -100, -20);
    assertEquals(40, model.x, 1);
    assertEquals(400, view.water.sizeX);
  }

  @Test
  void theSliderSetsTheIndexAndTheRaysFollow() throws Exception {
    // The slider's minimum gives n1 = 1.0, the same as n2, so there is no critical angle and every
    // ray reaches depth h.
    onEdt(() -> view.Slidern1.setValue(view.Slidern1.getMinimum()));
    assertEquals(1.0, model.n1);
    assertEquals(model.n1, view.Slidern1.getDoubleValue());
    for (int i = 0; i < model.n; i++) {
      assertEquals(model.h, model.DY2[i], "no ray is totally reflected when n1 = n2");
    }
  }

  @Test
  void exactlyOneWaveStaysSelected() throws Exception {
    int s = alpha(model.clr1[12]);
    // Clicking p clears s; p is expected to reflect less at ray 12 than s does.
    onEdt(() -> view.pmode.doClick());
    assertTrue(model.pmode);
    assertFalse(model.smode);
    assertFalse(view.smode.isSelected());
    assertTrue(alpha(model.clr1[12]) < s, "p is reflected less than s");

    // Clicking p again, while it is already selected, switches back to s, so exactly one of the
    // two stays selected and ray 12's alpha returns to the s value.
    onEdt(() -> view.pmode.doClick());
    assertTrue(model.smode);
    assertFalse(model.pmode);
    assertTrue(view.smode.isSelected());
    assertEquals(s, alpha(model.clr1[12]));
  }

  @Test
  void resetRestoresTheStartAndInitializeRunsTheInitPage() throws Exception {
    onEdt(() -> view.pmode.doClick());
    onEdt(() -> view.Slidern1.setValue(view.Slidern1.getMaximum()));
    drag(0, -75, 40, -50);
    onEdt(() -> view.reset.doClick());
    // Reset is expected to restore the starting state: source at (0, -75), n1 = 4/3, the s wave
    // selected, and the outer rays as they first were.
    assertEquals(0, model.x);
    assertEquals(-75, model.y);
    assertEquals(4.0 / 3.0, model.n1);
    assertTrue(model.smode);
    assertTrue(view.smode.isSelected());
    assertEquals(4.0 / 3.0, view.Slidern1.getDoubleValue());
    assertEquals(-133.3, model.DX1[0], 0.05);

    model.x = 30;
    onEdt(() -> view.initialize.doClick());
    assertEquals(30, model.X0[0]);
  }

  /**
   * The icon's description holds the image file name, which tells play apart from pause.
   */
  private String icon() { return ((ImageIcon) view.twoStateButton.getIcon()).getDescription(); }

  @Test
  void playPausesOnTheSecondClick() throws Exception {
    assertTrue(icon().endsWith("play.gif"));
    onEdt(() -> view.twoStateButton.doClick());
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon().endsWith("pause.gif"));
    onEdt(() -> view.twoStateButton.doClick());
    assertTrue(model._simulation.isPaused());
    assertTrue(icon().endsWith("play.gif"));
  }

  @Test
  void closingTheWindowRunsOnExit() throws Exception {
    JFrame frame = (JFrame) view.Frame;
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); // keeps the test's JVM running
    onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    // Closing is expected to run onExit, which frees the model's arrays.
    assertNull(model.X0);
    assertNull(model.clr1);
  }

  @Test
  void fresnelIntensitiesAtThirtyDegreesAndAtNormalIncidence() {
    // the source placed so that ray 20 meets the surface at 30 degrees
    model.x = model.X1[20] - 75 * Math.tan(Math.toRadians(30));
    // drag() recomputes the rays from the new x without any mouse event; 75·tan 30° is about 43.3,
    // so the source sits that far left of X1[20].
    model.drag();
    // For s, 11 reflected plus 244 refracted makes 255, so the two parts together carry all of the
    // light.
    assertEquals(11, alpha(model.clr1[20]));
    assertEquals(244, alpha(model.clr2[20]));
    model.pmode = true;
    model.smode = false;
    model.drag();
    assertEquals(1, alpha(model.clr1[20]));

    model.x = model.X1[20];
    // At normal incidence the source is straight above X1[20], so the refracted ray has no
    // sideways part (DX2 = 0) and 5 of 255 is reflected.
    model.drag();
    assertEquals(5, alpha(model.clr1[20]));
    assertEquals(0, model.DX2[20]);
  }
}
