package org.colos.ejs.library.external;

/** Stand-in for an external application that a model may exchange values with; none runs here. */
public interface ExternalApp {
}
