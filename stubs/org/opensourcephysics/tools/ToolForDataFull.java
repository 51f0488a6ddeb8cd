package org.opensourcephysics.tools;

/** Stand-in for the full OSP data tool; no job opens it. */
public class ToolForDataFull extends ToolForData {
}
