package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** Replacement of the OSP resource loader: finds images through its search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /**
   * The icon of the named image, or null: each search path before the bare name, each tried on the
   * class path, then as a file, then under the code base if one is given.
   */
  public static ImageIcon getIcon(String name, URL codebase) {
    List<String> candidates = new ArrayList<>();
    for (String path : searchPaths) candidates.add(path + name);
    candidates.add(name);
    for (String candidate : candidates) {
      URL url = find(candidate, codebase);
      if (url != null) return new ImageIcon(url);
    }
    return null;
  }

  private static URL find(String name, URL codebase) {
    URL url = ResourceLoader.class.getClassLoader().getResource(name.startsWith("/") ? name.substring(1) : name);
    if (url != null) return url;
    try {
      if (new File(name).isFile()) return new File(name).toURI().toURL();
      if (codebase == null) return null;
      url = new URL(codebase, name);
      try (InputStream in = url.openStream()) {
        return url;
      }
    } catch (IOException e) {
      return null;
    }
  }
}
