package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Replacement of the OSP runtime settings that this project reads and sets. */
public class OSPRuntime {
  public static boolean appletMode;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** No launcher runs here. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets Swing's look and feel by a class name, SYSTEM, or the name of an installed one such as
   * NIMBUS or METAL, and whether frames and dialogs are decorated by it.
   */
  public static boolean setLookAndFeel(boolean decorated, String name) {
    String className = name;
    if (name.equalsIgnoreCase("SYSTEM")) className = UIManager.getSystemLookAndFeelClassName();
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch (Exception e) {
      System.err.println("Look and feel not set: " + name + " (" + e + ")");
      return false;
    }
  }
}
