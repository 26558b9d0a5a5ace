package com.syrivan.skitudelibrary.apputils;

/**
 * Static helpers shared by the screens: language, resources, network, distances.
 */
public class Utils {
}
