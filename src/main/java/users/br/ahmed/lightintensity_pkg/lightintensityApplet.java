package users.br.ahmed.lightintensity_pkg;

import org.opensourcephysics.display.OSPRuntime;

public class lightintensityApplet extends org.colos.ejs.library.LauncherApplet {

	static {
		// The translator tool loads only outside applet mode; the export tool never loads.
		OSPRuntime.loadTranslatorTool     =   !OSPRuntime.appletMode;
		OSPRuntime.loadExportTool  	      = false;
	}

  /**
   * The init method instantiates the model with the desired arguments and the applet
   */
  public void init() {
  	super.init();
  	org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/br/ahmed/");
  	org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/br/ahmed/");
  	org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/br/ahmed/");

	// With a parent frame the model builds its "Frame" window inside it; otherwise no name or
	// frame is passed.
	if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
		_model = new lightintensity("Frame", getParentFrame(), getCodeBase(), this, null, true);
		_simulation = _model._getSimulation();
		_view = _model._getView();
	} else {
		_model = new lightintensity(null, null, getCodeBase(), this, null, true);
		_simulation = _model._getSimulation();
		_view = _model._getView();
	}

    // Must follow model creation because it uses _simulation.
    _simulation.initEmersion();
  }

  /**
   * It should reset everything to start all over.
   */
  public void _reset() { _model._reset(); }

  /**
   * Initializes the simulation.
   */
  public void _initialize() { _model._initialize(); }

  /**
   * It finishes the model.
   */
  public void stop() {
    _model._onExit();
  }

}
