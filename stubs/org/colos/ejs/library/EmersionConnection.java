package org.colos.ejs.library;

/**
 * Stand-in for the link to an eMersion server, which cannot be had here: it keeps the applet's
 * eMersionURL parameter and contacts nothing.
 */
public class EmersionConnection {
  private final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
  }
}
