package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Replacement of the EJS simulation, written from this project's calls: it runs the model's reset,
 * initialization and steps, and keeps the view in step with the model. Play runs a Swing timer.
 */
public class Simulation {
  private static String pathToLibrary;

  protected TranslatorUtil translatorUtil;
  protected VideoUtilClass videoUtil;
  protected EmersionConnection eMersion;

  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int fps = 20, stepsPerDisplay = 1;
  private Timer timer;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean under) { underEjs = under; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public View getView() { return view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  /** Sets the view and applies its texts in the current locale. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  /** Options of the simulation itself: none is known here; the model reads its own. */
  public void processArguments(String[] args) { }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translate(key, defaultValue);
  }

  /** The subclass sets the translated texts of its elements; there is nothing more to set here. */
  protected void setViewLocale() { }

  /** Returns the model's applet, or null when the model runs outside an applet. */
  public LauncherApplet initEmersion() {
    return model._isApplet() ? model._getApplet() : null;
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  public void play() {
    if (timer == null) timer = new Timer(0, e -> step());
    timer.setDelay(1000 / fps);
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._resetSolvers();
    update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  /** Called by the view's listeners when a control changed the variable. */
  public void apply(String variable) { view.read(variable); }

  /** Called after every action of a view element. */
  public void updateAfterModelAction() { update(); }
}
