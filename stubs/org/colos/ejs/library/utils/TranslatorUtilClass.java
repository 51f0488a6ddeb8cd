package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Stand-in for the translator bound to a simulation: as TranslatorUtil, every key gets its default. */
public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
