package com.syrivan.skitudelibrary.hypertrack.hyperlog;

/**
 * The app's logger.
 */
public class HyperLog {
}
