package com.syrivan.skitudelibrary.apputils;

/**
 * The app's stored preferences (SharedPreferences), as static getters and setters.
 */
public class CorePreferences {
}
