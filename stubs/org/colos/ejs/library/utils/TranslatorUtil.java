package org.colos.ejs.library.utils;

/** Stand-in for the translator: no translations ship with the project, so every key gets its default. */
public class TranslatorUtil {
  public String translate(String key, String defaultValue) { return defaultValue; }
}
