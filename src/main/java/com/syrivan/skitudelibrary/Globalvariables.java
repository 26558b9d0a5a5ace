package com.syrivan.skitudelibrary;

import android.content.Context;

/**
 * The app's process-wide state, read and set from Java (fields and static methods) and Kotlin.
 */
public class Globalvariables {

    // REST client (issue 9): the app's key, sent as the application-token header
    public static String getApi_key(Context context) {
        return context.getString(R.string.api_key);
    }

    public static String getApplicationToken(Context context) {
        return getApi_key(context);
    }

    // databases (issue 4)
    private static int idResort = 0;

    /** The selected resort's id; 0 when none is selected. */
    public static int getIdResort(Context context) {
        return idResort;
    }

    public static void setIdResort(int id) {
        idResort = id;
    }
}
