package com.syrivan.skitudelibrary;

import android.content.Context;
import com.syrivan.core.domain.model.resort.Resort;

/**
 * The app's process-wide state, read and set from Java (fields and static methods) and Kotlin.
 */
public class Globalvariables {
    // Firestore configurator (issue 5): the resort and app version its reads are keyed on
    private static int idResort;
    private static String uuidResort;
    private static int appVersion;
    private static Resort selectedResort;

    public static int getIdResort(Context context) {
        return idResort;
    }

    public static void setIdResort(int idResort) {
        Globalvariables.idResort = idResort;
    }

    public static String getUuidResort(Context context) {
        return uuidResort;
    }

    public static void setUuidResort(String uuidResort) {
        Globalvariables.uuidResort = uuidResort;
    }

    public static int getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(int appVersion) {
        Globalvariables.appVersion = appVersion;
    }

    public static Resort getSelectedResort() {
        return selectedResort;
    }

    public static void setSelectedResort(Resort selectedResort) {
        Globalvariables.selectedResort = selectedResort;
    }
}
