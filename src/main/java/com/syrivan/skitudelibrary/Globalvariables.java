package com.syrivan.skitudelibrary;

/**
 * The app's process-wide state, read and set from Java (fields and static methods) and Kotlin.
 */
public class Globalvariables {

    // databases (issue 4)
    private static int idResort = 0;

    /** The selected resort's id; 0 when none is selected. */
    public static int getIdResort(android.content.Context context) {
        return idResort;
    }

    public static void setIdResort(int id) {
        idResort = id;
    }
}
