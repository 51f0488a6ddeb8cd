/*
 * Builds the running simulation for the lightintensity model and wires it to its view. The
 * constructor chooses a translator helper by applet mode, links the model and a new
 * lightintensityView in both directions, sets the frame rate and steps per display, and then
 * resets. "Frame" is the only window, reported both in the window list and as the main window.
 * setViewLocale pushes translated titles, images, sizes, labels and slider formats onto named view
 * elements. initEmersion opens an EmersionConnection only when the launching applet supplies an
 * eMersionURL parameter.
 */
package users.br.ahmed.lightintensity_pkg;

import org.colos.ejs.library.EmersionConnection;
import org.opensourcephysics.display.OSPRuntime;

/** 
 * lightintensitySimulation represents a particular simulation of an Easy Java Simulation.
 */
class lightintensitySimulation extends org.colos.ejs.library.Simulation {

	public lightintensitySimulation(lightintensity _model, java.lang.String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean autoplayFirst) {
		if (OSPRuntime.appletMode) { 
			translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
		}
		else { 
			translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
		}
		videoUtil   = new org.colos.ejs.library.utils.VideoUtilClass();
		// Reading a system property can throw under a security manager, and any such exception
		// falls back to not running under EJS.
		try { // to avoid security problems
			String sp = System.getProperty("osp_ejs");
			// Comparing from the literal side makes an unset property (null) count as false
			// instead of throwing.
			setUnderEjs("true".equals(sp));
		} catch(Exception securityException){
			setUnderEjs(false);
		}
		setCodebase(_codebase);

		setModel (_model);
    // The model gets its simulation and view references here, before the view is built, so the
    // model can reach both once construction returns.
    _model._simulation = this;
    setView (_model._view = new lightintensityView(this,_name,_frame));
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");

		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

	// Both branches leave autoplay off; the flag only decides whether autoplay is switched off
	// before or after the reset.
	if (autoplayFirst) { setAutoplay(false); reset(); }
	else { reset(); setAutoplay(false); }
  }
	
	public java.util.List<java.lang.String> getWindowsList() {
	  java.util.List<java.lang.String> windows = new java.util.ArrayList<java.lang.String>();
		windows.add("Frame");
		return windows;
	}

	public java.lang.String getMainWindow() {
		return "Frame";
	}

	/**
	 * Sets the locale of the View
	 */
	protected void setViewLocale() {
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title",    "Frame"))
    .setProperty("size",translateString("View.Frame.size",    "\"656,325\""));
    getView().getElement("Panel");
    getView().getElement("Panel1");
    getView().getElement("reset").setProperty("image",translateString("View.reset.image",    "\"_data/reset.gif\""))
    .setProperty("size",translateString("View.reset.size",    "\"90,35\""));
    getView().getElement("initialize").setProperty("image",translateString("View.initialize.image",    "\"_data/init.gif\""))
    .setProperty("size",translateString("View.initialize.size",    "\"90,35\""));
    getView().getElement("twoStateButton").setProperty("size",translateString("View.twoStateButton.size",    "\"90,35\""))
    .setProperty("imageOn",translateString("View.twoStateButton.imageOn",    "\"_data/play.gif\""))
    .setProperty("imageOff",translateString("View.twoStateButton.imageOff",    "\"_data/pause.gif\""));
    getView().getElement("Panel3");
    getView().getElement("smode").setProperty("text",translateString("View.smode.text",    "s wave"));
    getView().getElement("pmode").setProperty("text",translateString("View.pmode.text",    "p wave"));
    getView().getElement("DrawingPanel");
    getView().getElement("water");
    getView().getElement("ArrowSet0");
    getView().getElement("ArrowSet1");
    getView().getElement("ArrowSet2");
    getView().getElement("Particle");
    getView().getElement("Panel2");
    getView().getElement("Slidern2").setProperty("format",translateString("View.Slidern2.format",    "n2=0.0"))
    .setProperty("size",translateString("View.Slidern2.size",    "60,0"));
    getView().getElement("Slidern1").setProperty("format",translateString("View.Slidern1.format",    "n1=0.0"));
		// The superclass call runs after the local properties are set.
		super.setViewLocale();
	}

	public org.colos.ejs.library.LauncherApplet initEmersion(){
		org.colos.ejs.library.LauncherApplet applet = super.initEmersion();
		// Without an applet or an eMersionURL parameter, the value is returned unchanged and no
		// connection is made.
		if (applet==null || applet.getParameter("eMersionURL")==null) return applet;
		eMersion = new EmersionConnection( applet, this );
		return applet;
	}
}
