package com.syrivan.skitudelibrary.helper;

import android.content.Context;

import com.syrivan.skitudelibrary.apputils.CorePreferences;

/**
 * Reads the app's preferences by key; they are the one store CorePreferences keeps (e.g. the
 * "url_scheme" that the app DB sets).
 */
public class SharedPreferencesHelper {

    private final Context context;

    private SharedPreferencesHelper(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new helper that holds only the context.
     */
    public static SharedPreferencesHelper getInstance(Context context) {
        return new SharedPreferencesHelper(context);
    }

    /**
     * The cast needs a String under the key; a value of another type fails it.
     */
    public String getString(String key, String defaultValue) {
        return (String) CorePreferences.getGenericKey(context, key, defaultValue);
    }
}
