package org.colos.ejs.library.utils;

/** Stand-in for the video recorder; no job records video. */
public class VideoUtilClass {
}
