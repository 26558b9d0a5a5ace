package com.syrivan.skitudelibrary.appcolors;

/**
 * The app's colours, as ARGB ints, set from the configurator's styles.
 */
public class AppColors {
}
