package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Stand-in for the handler of external applications: no external application can be connected
 * here, so there are no initial conditions to reset.
 */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  public void resetIC() { }
}
