/*
 * Connects the fields of the lightintensity model to a Swing window built from EjsControl elements
 * and keeps the two in step in both directions. The constructor resets the model and builds every
 * widget on the event dispatch thread. It then registers, for each exchanged variable, a listener
 * whose action is apply on that variable's name. read(name) copies one widget value into the
 * matching model field. propagateValues writes model values back to the widgets, skipping any
 * variable that blockVariable has flagged until a later read of that name or a reset re-arms it.
 * reset restores each element's fixed appearance and re-arms every flag before the superclass
 * reset runs.
 */
package users.br.ahmed.lightintensity_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Keeps the simulation and model it binds, public handles to the created widgets, and one
 * write-permission flag for each variable exchanged with the view.
 */
class lightintensityView extends EjsControl implements View {
  /**
   * Owning simulation; the view queries it for play and pause state and uses it to translate
   * labels, image paths and sizes.
   */
  private lightintensitySimulation _simulation = null;
  /**
   * The simulation's model, cast to its concrete type so that read and propagateValues can reach
   * its public fields directly.
   */
  private lightintensity _model = null;


  /**
   * Widget handles filled in by createControl from each element's getObject(); they stay null
   * until createControl has run.
   */
  public Component Frame;
  public JPanel Panel;
  public JPanel Panel1;
  public JButton reset;
  public JButton initialize;
  public JButton twoStateButton;
  public JPanel Panel3;
  public JRadioButton smode;
  public JRadioButton pmode;
  /**
   * Drawing area whose axis limits follow the model's xmin, xmax, ymin and ymax.
   */
  public DrawingPanel2D DrawingPanel;
  public InteractiveParticle water;
  /**
   * The three arrow sets each draw n segments; set 0 uses the X0/Y0 arrays, while sets 1 and 2
   * share the X1/Y1 start points.
   */
  public ElementSet ArrowSet0;
  public ElementSet ArrowSet1;
  public ElementSet ArrowSet2;
  public InteractiveParticle Particle;
  public JPanel Panel2;
  public JSliderDouble Slidern2;
  public JSliderDouble Slidern1;

  /**
   * Each flag starts true, which lets propagateValues write that variable to its widget.
   * blockVariable clears a flag, and read of the same name or reset sets it back to true.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __label_canBeChanged__ = true;
  private boolean __zero_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __l_play_canBeChanged__ = true;
  private boolean __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true;
  private boolean __l_init_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __X0_canBeChanged__ = true;
  private boolean __Y0_canBeChanged__ = true;
  private boolean __DX0_canBeChanged__ = true;
  private boolean __DY0_canBeChanged__ = true;
  private boolean __X1_canBeChanged__ = true;
  private boolean __Y1_canBeChanged__ = true;
  private boolean __DX1_canBeChanged__ = true;
  private boolean __DY1_canBeChanged__ = true;
  private boolean __DX2_canBeChanged__ = true;
  private boolean __DY2_canBeChanged__ = true;
  private boolean __n1_canBeChanged__ = true;
  private boolean __n2_canBeChanged__ = true;
  private boolean __clr1_canBeChanged__ = true;
  private boolean __clr2_canBeChanged__ = true;
  private boolean __smode_canBeChanged__ = true;
  private boolean __pmode_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __h_canBeChanged__ = true;

  /**
   * Construction order matters: the model is linked and reset first, then the widgets are built,
   * and only after that are the listeners attached, so no listener fires before its widget exists.
   */
  public lightintensityView(lightintensitySimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is not a lightintensity instance.
    this._model = (lightintensity) _simulation.getModel();
    // Gives the model a back-reference to this view so that model code can reach the widgets.
    _model._view = this;
    // Registers the names "_simulation" and "_model". Action strings set later, such as
    // "_model._onExit()", refer to the model by that name, so the registration comes before
    // createControl.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any widget exists, so the first update() pushes the reset values
    // rather than leftover state.
    _model._resetModel();
    initialize();
    // Simulation updating is switched off while the view is assembled and switched back on once
    // all elements exist.
    setUpdateSimulation(false);
    {
         try {
             // System.getProperty returns null when jnlp.codebase is not defined, and new
             // URL(null) then throws MalformedURLException. The empty catch swallows it, so the
             // codebase is simply left unset when the program is not started with that property.
             this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
         } catch (Exception _exc) {}
    }
      // This first update runs before any element has been created.
      update();
      // Swing components must be built on the event dispatch thread. When the caller is on another
      // thread, invokeAndWait blocks until createControl finishes, so the lines that follow can
      // rely on the elements existing.
      if(SwingUtilities.isEventDispatchThread()) {
              createControl();
      } else {
              try {
                      SwingUtilities.invokeAndWait(new Runnable() {
                              public void run() { lightintensityView.this.createControl(); } });
              } catch (InvocationTargetException exc) { exc.printStackTrace();
              } catch (InterruptedException exc) { exc.printStackTrace(); }
      }
      addElementsMenuEntries();
      // The second update runs after createControl, so the newly created widgets receive the
      // model's current values.
      update();
      setUpdateSimulation(true);
      // Every exchanged variable gets the same kind of listener, which runs apply with that
      // variable's name. The names here must match exactly the strings tested in read,
      // propagateValues and blockVariable.
      addListener("range", "apply(\"range\")");
      addListener("xmin", "apply(\"xmin\")");
      addListener("xmax", "apply(\"xmax\")");
      addListener("ymin", "apply(\"ymin\")");
      addListener("ymax", "apply(\"ymax\")");
      addListener("t", "apply(\"t\")");
      addListener("dt", "apply(\"dt\")");
      addListener("size", "apply(\"size\")");
      addListener("size2", "apply(\"size2\")");
      addListener("label", "apply(\"label\")");
      addListener("zero", "apply(\"zero\")");
      addListener("stroke", "apply(\"stroke\")");
      addListener("l_play", "apply(\"l_play\")");
      addListener("l_pause", "apply(\"l_pause\")");
      addListener("l_reset", "apply(\"l_reset\")");
      addListener("l_init", "apply(\"l_init\")");
      addListener("x", "apply(\"x\")");
      addListener("y", "apply(\"y\")");
      addListener("n", "apply(\"n\")");
      addListener("X0", "apply(\"X0\")");
      addListener("Y0", "apply(\"Y0\")");
      addListener("DX0", "apply(\"DX0\")");
      addListener("DY0", "apply(\"DY0\")");
      addListener("X1", "apply(\"X1\")");
      addListener("Y1", "apply(\"Y1\")");
      addListener("DX1", "apply(\"DX1\")");
      addListener("DY1", "apply(\"DY1\")");
      addListener("DX2", "apply(\"DX2\")");
      addListener("DY2", "apply(\"DY2\")");
      addListener("n1", "apply(\"n1\")");
      addListener("n2", "apply(\"n2\")");
      addListener("clr1", "apply(\"clr1\")");
      addListener("clr2", "apply(\"clr2\")");
      addListener("smode", "apply(\"smode\")");
      addListener("pmode", "apply(\"pmode\")");
      addListener("x1", "apply(\"x1\")");
      addListener("x2", "apply(\"x2\")");
      addListener("h", "apply(\"h\")");
  }

  /**
   * Intentionally empty; all copying from widgets to model is done one variable at a time by
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies the current widget value for the named variable into the model and re-arms that
   * variable's flag. Matching is exact and case-sensitive, so at most one branch runs, and an
   * unknown or null name changes nothing.
   */
  public void read(String _interaction) {
      if("range".equals(_interaction))      {
          _model.range = getDouble("range");
          __range_canBeChanged__ = true;
      }
      if("xmin".equals(_interaction))      {
          _model.xmin = getDouble("xmin");
          __xmin_canBeChanged__ = true;
      }
      if("xmax".equals(_interaction))      {
          _model.xmax = getDouble("xmax");
          __xmax_canBeChanged__ = true;
      }
      if("ymin".equals(_interaction))      {
          _model.ymin = getDouble("ymin");
          __ymin_canBeChanged__ = true;
      }
      if("ymax".equals(_interaction))      {
          _model.ymax = getDouble("ymax");
          __ymax_canBeChanged__ = true;
      }
      if("t".equals(_interaction))      {
          _model.t = getDouble("t");
          __t_canBeChanged__ = true;
      }
      if("dt".equals(_interaction))      {
          _model.dt = getDouble("dt");
          __dt_canBeChanged__ = true;
      }
      if("size".equals(_interaction))      {
          _model.size = getDouble("size");
          __size_canBeChanged__ = true;
      }
      if("size2".equals(_interaction))      {
          _model.size2 = getDouble("size2");
          __size2_canBeChanged__ = true;
      }
      if("label".equals(_interaction))      {
          _model.label = getString("label");
          __label_canBeChanged__ = true;
      }
      if("zero".equals(_interaction))      {
          _model.zero = getDouble("zero");
          __zero_canBeChanged__ = true;
      }
      if("stroke".equals(_interaction))      {
          _model.stroke = getDouble("stroke");
          __stroke_canBeChanged__ = true;
      }
      if("l_play".equals(_interaction))      {
          _model.l_play = getString("l_play");
          __l_play_canBeChanged__ = true;
      }
      if("l_pause".equals(_interaction))      {
          _model.l_pause = getString("l_pause");
          __l_pause_canBeChanged__ = true;
      }
      if("l_reset".equals(_interaction))      {
          _model.l_reset = getString("l_reset");
          __l_reset_canBeChanged__ = true;
      }
      if("l_init".equals(_interaction))      {
          _model.l_init = getString("l_init");
          __l_init_canBeChanged__ = true;
      }
      if("x".equals(_interaction))      {
          _model.x = getDouble("x");
          __x_canBeChanged__ = true;
      }
      if("y".equals(_interaction))      {
          _model.y = getDouble("y");
          __y_canBeChanged__ = true;
      }
      if("n".equals(_interaction))      {
          // n is read as an int because it sets the element count of all three arrow sets.
          _model.n = getInt("n");
          __n_canBeChanged__ = true;
      }
      if("X0".equals(_interaction))      {
          // Array values are copied element by element into the model's existing array rather than
          // replacing the reference, so any other code holding that array sees the change. The
          // copy length is the smaller of the two arrays. For example, a 5-element widget array
          // copied into a 3-element model array writes indices 0 to 2 and drops the rest. A
          // 2-element widget array copied into the same model array leaves index 2 at its old
          // value.
          double[] temp = (double[]) getValue("X0").getObject();
          int _len = temp.length;
          if(_len > _model.X0.length) _len =  _model.X0.length;
          for(int i = 0; i < _len; i++) _model.X0[i] = temp[i];
          __X0_canBeChanged__ = true;
      }
      if("Y0".equals(_interaction))      {
          double[] temp = (double[]) getValue("Y0").getObject();
          int _len = temp.length;
          if(_len > _model.Y0.length) _len =  _model.Y0.length;
          for(int i = 0; i < _len; i++) _model.Y0[i] = temp[i];
          __Y0_canBeChanged__ = true;
      }
      if("DX0".equals(_interaction))      {
          double[] temp = (double[]) getValue("DX0").getObject();
          int _len = temp.length;
          if(_len > _model.DX0.length) _len =  _model.DX0.length;
          for(int i = 0; i < _len; i++) _model.DX0[i] = temp[i];
          __DX0_canBeChanged__ = true;
      }
      if("DY0".equals(_interaction))      {
          double[] temp = (double[]) getValue("DY0").getObject();
          int _len = temp.length;
          if(_len > _model.DY0.length) _len =  _model.DY0.length;
          for(int i = 0; i < _len; i++) _model.DY0[i] = temp[i];
          __DY0_canBeChanged__ = true;
      }
      if("X1".equals(_interaction))      {
          double[] temp = (double[]) getValue("X1").getObject();
          int _len = temp.length;
          if(_len > _model.X1.length) _len =  _model.X1.length;
          for(int i = 0; i < _len; i++) _model.X1[i] = temp[i];
          __X1_canBeChanged__ = true;
      }
      if("Y1".equals(_interaction))      {
          double[] temp = (double[]) getValue("Y1").getObject();
          int _len = temp.length;
          if(_len > _model.Y1.length) _len =  _model.Y1.length;
          for(int i = 0; i < _len; i++) _model.Y1[i] = temp[i];
          __Y1_canBeChanged__ = true;
      }
      if("DX1".equals(_interaction))      {
          double[] temp = (double[]) getValue("DX1").getObject();
          int _len = temp.length;
          if(_len > _model.DX1.length) _len =  _model.DX1.length;
          for(int i = 0; i < _len; i++) _model.DX1[i] = temp[i];
          __DX1_canBeChanged__ = true;
      }
      if("DY1".equals(_interaction))      {
          double[] temp = (double[]) getValue("DY1").getObject();
          int _len = temp.length;
          if(_len > _model.DY1.length) _len =  _model.DY1.length;
          for(int i = 0; i < _len; i++) _model.DY1[i] = temp[i];
          __DY1_canBeChanged__ = true;
      }
      if("DX2".equals(_interaction))      {
          double[] temp = (double[]) getValue("DX2").getObject();
          int _len = temp.length;
          if(_len > _model.DX2.length) _len =  _model.DX2.length;
          for(int i = 0; i < _len; i++) _model.DX2[i] = temp[i];
          __DX2_canBeChanged__ = true;
      }
      if("DY2".equals(_interaction))      {
          double[] temp = (double[]) getValue("DY2").getObject();
          int _len = temp.length;
          if(_len > _model.DY2.length) _len =  _model.DY2.length;
          for(int i = 0; i < _len; i++) _model.DY2[i] = temp[i];
          __DY2_canBeChanged__ = true;
      }
      if("n1".equals(_interaction))      {
          _model.n1 = getDouble("n1");
          __n1_canBeChanged__ = true;
      }
      if("n2".equals(_interaction))      {
          _model.n2 = getDouble("n2");
          __n2_canBeChanged__ = true;
      }
      if("clr1".equals(_interaction))      {
          // Colour arrays hold Object elements and are copied with the same length clipping as the
          // double arrays above.
          Object[] temp = (Object[]) getValue("clr1").getObject();
          int _len = temp.length;
          if(_len > _model.clr1.length) _len =  _model.clr1.length;
          for(int i = 0; i < _len; i++) _model.clr1[i] = temp[i];
          __clr1_canBeChanged__ = true;
      }
      if("clr2".equals(_interaction))      {
          Object[] temp = (Object[]) getValue("clr2").getObject();
          int _len = temp.length;
          if(_len > _model.clr2.length) _len =  _model.clr2.length;
          for(int i = 0; i < _len; i++) _model.clr2[i] = temp[i];
          __clr2_canBeChanged__ = true;
      }
      if("smode".equals(_interaction))      {
          // smode and pmode are read as booleans, each from its own radio button.
          _model.smode = getBoolean("smode");
          __smode_canBeChanged__ = true;
      }
      if("pmode".equals(_interaction))      {
          _model.pmode = getBoolean("pmode");
          __pmode_canBeChanged__ = true;
      }
      if("x1".equals(_interaction))      {
          _model.x1 = getDouble("x1");
          __x1_canBeChanged__ = true;
      }
      if("x2".equals(_interaction))      {
          _model.x2 = getDouble("x2");
          __x2_canBeChanged__ = true;
      }
      if("h".equals(_interaction))      {
          _model.h = getDouble("h");
          __h_canBeChanged__ = true;
      }
  }

  @Override
  public void propagateValues() { // needed for changed variables
     // _isPlaying and _isPaused have no flags and are written on every call. The two-state button
     // takes its state from _isPaused, so it follows the simulation's running state.
     setValue("_isPlaying", _simulation.isPlaying());
     setValue("_isPaused", _simulation.isPaused());
      // Each variable is written only while its flag is true, so a variable held by blockVariable
      // keeps whatever value the widget currently shows.
      if(__range_canBeChanged__) setValue("range", _model.range);
      if(__xmin_canBeChanged__) setValue("xmin", _model.xmin);
      if(__xmax_canBeChanged__) setValue("xmax", _model.xmax);
      if(__ymin_canBeChanged__) setValue("ymin", _model.ymin);
      if(__ymax_canBeChanged__) setValue("ymax", _model.ymax);
      if(__t_canBeChanged__) setValue("t", _model.t);
      if(__dt_canBeChanged__) setValue("dt", _model.dt);
      if(__size_canBeChanged__) setValue("size", _model.size);
      if(__size2_canBeChanged__) setValue("size2", _model.size2);
      if(__label_canBeChanged__) setValue("label", _model.label);
      if(__zero_canBeChanged__) setValue("zero", _model.zero);
      if(__stroke_canBeChanged__) setValue("stroke", _model.stroke);
      if(__l_play_canBeChanged__) setValue("l_play", _model.l_play);
      if(__l_pause_canBeChanged__) setValue("l_pause", _model.l_pause);
      if(__l_reset_canBeChanged__) setValue("l_reset", _model.l_reset);
      if(__l_init_canBeChanged__) setValue("l_init", _model.l_init);
      if(__x_canBeChanged__) setValue("x", _model.x);
      if(__y_canBeChanged__) setValue("y", _model.y);
      if(__n_canBeChanged__) setValue("n", _model.n);
      // Arrays are passed as the model's own array objects and not as copies made here.
      if(__X0_canBeChanged__) setValue("X0", _model.X0);
      if(__Y0_canBeChanged__) setValue("Y0", _model.Y0);
      if(__DX0_canBeChanged__) setValue("DX0", _model.DX0);
      if(__DY0_canBeChanged__) setValue("DY0", _model.DY0);
      if(__X1_canBeChanged__) setValue("X1", _model.X1);
      if(__Y1_canBeChanged__) setValue("Y1", _model.Y1);
      if(__DX1_canBeChanged__) setValue("DX1", _model.DX1);
      if(__DY1_canBeChanged__) setValue("DY1", _model.DY1);
      if(__DX2_canBeChanged__) setValue("DX2", _model.DX2);
      if(__DY2_canBeChanged__) setValue("DY2", _model.DY2);
      if(__n1_canBeChanged__) setValue("n1", _model.n1);
      if(__n2_canBeChanged__) setValue("n2", _model.n2);
      if(__clr1_canBeChanged__) setValue("clr1", _model.clr1);
      if(__clr2_canBeChanged__) setValue("clr2", _model.clr2);
      if(__smode_canBeChanged__) setValue("smode", _model.smode);
      if(__pmode_canBeChanged__) setValue("pmode", _model.pmode);
      if(__x1_canBeChanged__) setValue("x1", _model.x1);
      if(__x2_canBeChanged__) setValue("x2", _model.x2);
      if(__h_canBeChanged__) setValue("h", _model.h);
  }

  /**
   * Clears the flag for the named variable so that propagateValues stops writing it. The flag
   * stays false until read for the same name or reset sets it back. Names that match no variable
   * are ignored.
   */
  public void blockVariable(String _variable) {
      if("range".equals(_variable)) __range_canBeChanged__ = false;
      if("xmin".equals(_variable)) __xmin_canBeChanged__ = false;
      if("xmax".equals(_variable)) __xmax_canBeChanged__ = false;
      if("ymin".equals(_variable)) __ymin_canBeChanged__ = false;
      if("ymax".equals(_variable)) __ymax_canBeChanged__ = false;
      if("t".equals(_variable)) __t_canBeChanged__ = false;
      if("dt".equals(_variable)) __dt_canBeChanged__ = false;
      if("size".equals(_variable)) __size_canBeChanged__ = false;
      if("size2".equals(_variable)) __size2_canBeChanged__ = false;
      if("label".equals(_variable)) __label_canBeChanged__ = false;
      if("zero".equals(_variable)) __zero_canBeChanged__ = false;
      if("stroke".equals(_variable)) __stroke_canBeChanged__ = false;
      if("l_play".equals(_variable)) __l_play_canBeChanged__ = false;
      if("l_pause".equals(_variable)) __l_pause_canBeChanged__ = false;
      if("l_reset".equals(_variable)) __l_reset_canBeChanged__ = false;
      if("l_init".equals(_variable)) __l_init_canBeChanged__ = false;
      if("x".equals(_variable)) __x_canBeChanged__ = false;
      if("y".equals(_variable)) __y_canBeChanged__ = false;
      if("n".equals(_variable)) __n_canBeChanged__ = false;
      if("X0".equals(_variable)) __X0_canBeChanged__ = false;
      if("Y0".equals(_variable)) __Y0_canBeChanged__ = false;
      if("DX0".equals(_variable)) __DX0_canBeChanged__ = false;
      if("DY0".equals(_variable)) __DY0_canBeChanged__ = false;
      if("X1".equals(_variable)) __X1_canBeChanged__ = false;
      if("Y1".equals(_variable)) __Y1_canBeChanged__ = false;
      if("DX1".equals(_variable)) __DX1_canBeChanged__ = false;
      if("DY1".equals(_variable)) __DY1_canBeChanged__ = false;
      if("DX2".equals(_variable)) __DX2_canBeChanged__ = false;
      if("DY2".equals(_variable)) __DY2_canBeChanged__ = false;
      if("n1".equals(_variable)) __n1_canBeChanged__ = false;
      if("n2".equals(_variable)) __n2_canBeChanged__ = false;
      if("clr1".equals(_variable)) __clr1_canBeChanged__ = false;
      if("clr2".equals(_variable)) __clr2_canBeChanged__ = false;
      if("smode".equals(_variable)) __smode_canBeChanged__ = false;
      if("pmode".equals(_variable)) __pmode_canBeChanged__ = false;
      if("x1".equals(_variable)) __x1_canBeChanged__ = false;
      if("x2".equals(_variable)) __x2_canBeChanged__ = false;
      if("h".equals(_variable)) __h_canBeChanged__ = false;
  }

  /**
   * Creates every element and wires each property either to a model variable, an action string or
   * a fixed value. Each element names its parent, and that parent is always added earlier in this
   * method.
   */
  private void createControl() {
      // A hidden helper frame (visible set to false) that is never given a field.
      addElement(new ControlFrame(), "_TOP_SECRET_")
              .setProperty("waitForReset", "true")
              .setProperty("visible", "false")
              .setProperty("background", "green")
              .setProperty("size", "100,100");
      // Main window with a border layout. Closing it runs the model's _onExit through the "_model"
      // target. Its title and size go through translateString, with the second argument used as
      // the default.
      Frame = (Component) addElement(new ControlFrame(), "Frame")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("exit", "true")
              .setProperty("onExit", "_model._onExit()")
              .setProperty("waitForReset", "true")
              .setProperty("title", _simulation.translateString("View.Frame.title", "Frame"))
              .setProperty("layout", "border")
              .setProperty("visible", "true")
              .setProperty("location", "0,6")
              .setProperty("size", _simulation.translateString("View.Frame.size", "\"656,325\""))
              .getObject();
      // Bottom strip of the window in a vertical box; it holds Panel1, which centres the button
      // row.
      Panel = (JPanel) addElement(new ControlPanel(), "Panel")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("position", "south")
              .setProperty("parent", "Frame")
              .setProperty("layout", "vbox")
              .setProperty("background", "DARKGRAY")
              .getObject();
      Panel1 = (JPanel) addElement(new ControlPanel(), "Panel1")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("position", "south")
              .setProperty("parent", "Panel")
              .setProperty("layout", "FLOW:center,0,0")
              .getObject();
      // The model's reset action is bound here; the field named reset is separate from the method
      // reset() in this class.
      reset = (JButton) addElement(new ControlButton(), "reset")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel1")
              .setProperty("image", _simulation.translateString("View.reset.image", "\"_data/reset.gif\""))
              .setProperty("action", "_model._method_for_reset_action()")
              .setProperty("size", _simulation.translateString("View.reset.size", "\"90,35\""))
              .getObject();
      initialize = (JButton) addElement(new ControlButton(), "initialize")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel1")
              .setProperty("image", _simulation.translateString("View.initialize.image", "\"_data/init.gif\""))
              .setProperty("action", "_model._method_for_initialize_action()")
              .setProperty("size", _simulation.translateString("View.initialize.size", "\"90,35\""))
              .getObject();
      // Toggle button whose state is bound to _isPaused, with one image and one model action for
      // each state.
      twoStateButton = (JButton) addElement(new ControlTwoStateButton(), "twoStateButton")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel1")
              .setProperty("variable", "_isPaused")
              .setProperty("size", _simulation.translateString("View.twoStateButton.size", "\"90,35\""))
              .setProperty("imageOn", _simulation.translateString("View.twoStateButton.imageOn", "\"_data/play.gif\""))
              .setProperty("actionOn", "_model._method_for_twoStateButton_actionOn()")
              .setProperty("imageOff", _simulation.translateString("View.twoStateButton.imageOff", "\"_data/pause.gif\""))
              .setProperty("actionOff", "_model._method_for_twoStateButton_actionOff()")
              .getObject();
      // Single-row grid that holds the two radio buttons side by side.
      Panel3 = (JPanel) addElement(new ControlPanel(), "Panel3")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel1")
              .setProperty("layout", "grid:1,0,0,0")
              .setProperty("foreground", "192,255,0")
              .getObject();
      // Bound to the boolean smode and labelled "s wave". It has separate model actions for any
      // change, for switching on and for switching off.
      smode = (JRadioButton) addElement(new ControlRadioButton(), "smode")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel3")
              .setProperty("variable", "smode")
              .setProperty("text", _simulation.translateString("View.smode.text", "s wave"))
              .setProperty("action", "_model._method_for_smode_action()")
              .setProperty("actionon", "_model._method_for_smode_actionon()")
              .setProperty("actionoff", "_model._method_for_smode_actionoff()")
              .getObject();
      // Mirror of smode for the boolean pmode, labelled "p wave".
      pmode = (JRadioButton) addElement(new ControlRadioButton(), "pmode")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel3")
              .setProperty("variable", "pmode")
              .setProperty("text", _simulation.translateString("View.pmode.text", "p wave"))
              .setProperty("action", "_model._method_for_pmode_action()")
              .setProperty("actionon", "_model._method_for_pmode_actionon()")
              .setProperty("actionoff", "_model._method_for_pmode_actionoff()")
              .getObject();
      // Autoscaling is off, so the visible area is exactly xmin to xmax by ymin to ymax; "square"
      // keeps both axes at the same scale.
      DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("position", "center")
              .setProperty("parent", "Frame")
              .setProperty("autoscaleX", "false")
              .setProperty("autoscaleY", "false")
              .setProperty("minimumX", "xmin")
              .setProperty("maximumX", "xmax")
              .setProperty("minimumY", "ymin")
              .setProperty("maximumY", "ymax")
              .setProperty("square", "true")
              .getObject();
      // Rectangle placed at (zero, zero). Its width and height come from model methods written
      // inside % delimiters, and it is disabled, so it cannot be interacted with.
      water = (InteractiveParticle) addElement(new ControlParticle(), "water")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "DrawingPanel")
              .setProperty("x", "zero")
              .setProperty("y", "zero")
              .setProperty("sizex", "%_model._method_for_water_sizex()%")
              .setProperty("sizey", "%_model._method_for_water_sizey()%")
              .setProperty("enabled", "false")
              .setProperty("style", "RECTANGLE")
              .setProperty("elementposition", "NORTH")
              .setProperty("secondaryColor", "200,220,208")
              .setProperty("color", "200,220,208")
              .getObject();
      // Draws n segments starting at (X0[i], Y0[i]) with extents (DX0[i], DY0[i]) in one fixed
      // colour; the line width comes from the model's stroke.
      ArrowSet0 = (ElementSet) addElement(new ControlArrowSet(), "ArrowSet0")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "DrawingPanel")
              .setProperty("elementnumber", "n")
              .setProperty("x", "X0")
              .setProperty("y", "Y0")
              .setProperty("sizex", "DX0")
              .setProperty("sizey", "DY0")
              .setProperty("enabled", "true")
              .setProperty("style", "SEGMENT")
              .setProperty("color", "255,192,0")
              .setProperty("secondaryColor", "255,192,0")
              .setProperty("stroke", "stroke")
              .getObject();
      // ArrowSet1 and ArrowSet2 start from the same X1/Y1 points. ArrowSet1 uses the DX1/DY1
      // extents with colours from clr1, while ArrowSet2 below uses DX2/DY2 with colours from clr2.
      ArrowSet1 = (ElementSet) addElement(new ControlArrowSet(), "ArrowSet1")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "DrawingPanel")
              .setProperty("elementnumber", "n")
              .setProperty("x", "X1")
              .setProperty("y", "Y1")
              .setProperty("sizex", "DX1")
              .setProperty("sizey", "DY1")
              .setProperty("enabled", "true")
              .setProperty("style", "SEGMENT")
              .setProperty("color", "clr1")
              .setProperty("secondaryColor", "clr1")
              .setProperty("stroke", "stroke")
              .getObject();
      ArrowSet2 = (ElementSet) addElement(new ControlArrowSet(), "ArrowSet2")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "DrawingPanel")
              .setProperty("elementnumber", "n")
              .setProperty("x", "X1")
              .setProperty("y", "Y1")
              .setProperty("sizex", "DX2")
              .setProperty("sizey", "DY2")
              .setProperty("enabled", "true")
              .setProperty("style", "SEGMENT")
              .setProperty("color", "clr2")
              .setProperty("secondaryColor", "clr2")
              .setProperty("stroke", "stroke")
              .getObject();
      // Draggable marker at (x, y) with width and height both set to size; dragging it runs the
      // model's drag action.
      Particle = (InteractiveParticle) addElement(new ControlParticle(), "Particle")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "DrawingPanel")
              .setProperty("x", "x")
              .setProperty("y", "y")
              .setProperty("sizex", "size")
              .setProperty("sizey", "size")
              .setProperty("enabled", "true")
              .setProperty("dragaction", "_model._method_for_Particle_dragaction()")
              .setProperty("secondaryColor", "192,0,0")
              .setProperty("color", "192,0,0")
              .getObject();
      // Right-hand column, a single-column grid that stacks the two sliders.
      Panel2 = (JPanel) addElement(new ControlPanel(), "Panel2")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("position", "east")
              .setProperty("parent", "Frame")
              .setProperty("layout", "grid:0,1,0,0")
              .setProperty("background", "BLACK")
              .setProperty("foreground", "255,255,0")
              .getObject();
      // Vertical slider for n2 limited to 1.0 to 2.5, and it calls the model's drag action while
      // it moves. Slidern1 below is the same for n1, except that it sets no size.
      Slidern2 = (JSliderDouble) addElement(new ControlSlider(), "Slidern2")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel2")
              .setProperty("variable", "n2")
              .setProperty("minimum", "1.0")
              .setProperty("maximum", "2.5")
              .setProperty("format", _simulation.translateString("View.Slidern2.format", "n2=0.0"))
              .setProperty("orientation", "VERTICAL")
              .setProperty("dragaction", "_model._method_for_Slidern2_dragaction()")
              .setProperty("size", _simulation.translateString("View.Slidern2.size", "60,0"))
              .getObject();
      Slidern1 = (JSliderDouble) addElement(new ControlSlider(), "Slidern1")
              .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
              .setProperty("parent", "Panel2")
              .setProperty("variable", "n1")
              .setProperty("minimum", "1.0")
              .setProperty("maximum", "2.5")
              .setProperty("format", _simulation.translateString("View.Slidern1.format", "n1=0.0"))
              .setProperty("orientation", "VERTICAL")
              .setProperty("dragaction", "_model._method_for_Slidern1_dragaction()")
              .getObject();
  }

  /**
   * Puts back each element's constant properties, such as colours, styles, images and slider
   * ranges, without touching properties bound to model variables. It then re-arms all flags before
   * delegating to the superclass reset.
   */
  @Override
  public void reset() {
      getElement("Frame")
              .setProperty("title", _simulation.translateString("View.Frame.title", "Frame"))
              .setProperty("visible", "true");
      getElement("Panel")
              .setProperty("background", "DARKGRAY");
      // Panel1 has no constant property to restore, so it is only looked up.
      getElement("Panel1");
      getElement("reset")
              .setProperty("image", _simulation.translateString("View.reset.image", "\"_data/reset.gif\""))
              .setProperty("size", _simulation.translateString("View.reset.size", "\"90,35\""));
      getElement("initialize")
              .setProperty("image", _simulation.translateString("View.initialize.image", "\"_data/init.gif\""))
              .setProperty("size", _simulation.translateString("View.initialize.size", "\"90,35\""));
      getElement("twoStateButton")
              .setProperty("size", _simulation.translateString("View.twoStateButton.size", "\"90,35\""))
              .setProperty("imageOn", _simulation.translateString("View.twoStateButton.imageOn", "\"_data/play.gif\""))
              .setProperty("imageOff", _simulation.translateString("View.twoStateButton.imageOff", "\"_data/pause.gif\""));
      getElement("Panel3")
              .setProperty("foreground", "192,255,0");
      getElement("smode")
              .setProperty("text", _simulation.translateString("View.smode.text", "s wave"));
      getElement("pmode")
              .setProperty("text", _simulation.translateString("View.pmode.text", "p wave"));
      getElement("DrawingPanel")
              .setProperty("autoscaleX", "false")
              .setProperty("autoscaleY", "false")
              .setProperty("square", "true");
      getElement("water")
              .setProperty("enabled", "false")
              .setProperty("style", "RECTANGLE")
              .setProperty("elementposition", "NORTH")
              .setProperty("secondaryColor", "200,220,208")
              .setProperty("color", "200,220,208");
      getElement("ArrowSet0")
              .setProperty("enabled", "true")
              .setProperty("style", "SEGMENT")
              .setProperty("color", "255,192,0")
              .setProperty("secondaryColor", "255,192,0");
      getElement("ArrowSet1")
              .setProperty("enabled", "true")
              .setProperty("style", "SEGMENT");
      getElement("ArrowSet2")
              .setProperty("enabled", "true")
              .setProperty("style", "SEGMENT");
      getElement("Particle")
              .setProperty("enabled", "true")
              .setProperty("secondaryColor", "192,0,0")
              .setProperty("color", "192,0,0");
      getElement("Panel2")
              .setProperty("background", "BLACK")
              .setProperty("foreground", "255,255,0");
      getElement("Slidern2")
              .setProperty("minimum", "1.0")
              .setProperty("maximum", "2.5")
              .setProperty("format", _simulation.translateString("View.Slidern2.format", "n2=0.0"))
              .setProperty("orientation", "VERTICAL")
              .setProperty("size", _simulation.translateString("View.Slidern2.size", "60,0"));
      getElement("Slidern1")
              .setProperty("minimum", "1.0")
              .setProperty("maximum", "2.5")
              .setProperty("format", _simulation.translateString("View.Slidern1.format", "n1=0.0"))
              .setProperty("orientation", "VERTICAL");
        // Every flag is set back to true so that any variable held by blockVariable is released
        // and gets written again by the next propagateValues.
        __range_canBeChanged__ = true;
        __xmin_canBeChanged__ = true;
        __xmax_canBeChanged__ = true;
        __ymin_canBeChanged__ = true;
        __ymax_canBeChanged__ = true;
        __t_canBeChanged__ = true;
        __dt_canBeChanged__ = true;
        __size_canBeChanged__ = true;
        __size2_canBeChanged__ = true;
        __label_canBeChanged__ = true;
        __zero_canBeChanged__ = true;
        __stroke_canBeChanged__ = true;
        __l_play_canBeChanged__ = true;
        __l_pause_canBeChanged__ = true;
        __l_reset_canBeChanged__ = true;
        __l_init_canBeChanged__ = true;
        __x_canBeChanged__ = true;
        __y_canBeChanged__ = true;
        __n_canBeChanged__ = true;
        __X0_canBeChanged__ = true;
        __Y0_canBeChanged__ = true;
        __DX0_canBeChanged__ = true;
        __DY0_canBeChanged__ = true;
        __X1_canBeChanged__ = true;
        __Y1_canBeChanged__ = true;
        __DX1_canBeChanged__ = true;
        __DY1_canBeChanged__ = true;
        __DX2_canBeChanged__ = true;
        __DY2_canBeChanged__ = true;
        __n1_canBeChanged__ = true;
        __n2_canBeChanged__ = true;
        __clr1_canBeChanged__ = true;
        __clr2_canBeChanged__ = true;
        __smode_canBeChanged__ = true;
        __pmode_canBeChanged__ = true;
        __x1_canBeChanged__ = true;
        __x2_canBeChanged__ = true;
        __h_canBeChanged__ = true;
      // The superclass reset runs last, after the element properties and flags here have been
      // restored.
      super.reset();
  }
}
