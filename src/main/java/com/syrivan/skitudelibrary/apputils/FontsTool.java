package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The app's local fonts, loaded once from the assets and kept under a key.
 */
public class FontsTool {
    private static FontsTool instance;
    private final HashMap<String, Typeface> fonts = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls still share one instance and one font map.
     */
    public static synchronized FontsTool getInstance() {
        if (instance == null) instance = new FontsTool();
        return instance;
    }

    /** Loads the font at [path] (relative to the assets) under [key]; chainable. */
    public FontsTool loadFont(Context context, String key, String path) {
        // A repeated key replaces the earlier font. createFromAsset throws when the path names no
        // font in the assets.
        fonts.put(key, Typeface.createFromAsset(context.getAssets(), path));
        return this;
    }
}
