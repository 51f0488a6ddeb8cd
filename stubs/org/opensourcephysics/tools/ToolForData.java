package org.opensourcephysics.tools;

/** Stand-in for the OSP data tool registry: it keeps the tool that is set; no job opens it. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
