package com.lokalise.sdk;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the Lokalise SDK (not served by a registry): there is no translation service to
 * fetch bundles from, so the translations are the app's own resources, the bundle bundled with the
 * app (id 0), and an update finds nothing newer. The locale asked for is kept.
 */
public class Lokalise {
    private static Context appContext;
    private static Locale locale = Locale.getDefault();

    public static void init(Context context, String sdkToken, String projectId) {
        appContext = context.getApplicationContext();
    }

    public static long getCurrentBundleId() {
        return 0;
    }

    public static void setLocale(String language) {
        locale = new Locale(language);
    }

    public static void setLocale(String language, String region) {
        locale = new Locale(language, region);
    }

    public static void updateTranslations() {
    }
}
