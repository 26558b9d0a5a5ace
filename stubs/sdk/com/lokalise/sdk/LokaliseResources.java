package com.lokalise.sdk;

import android.content.Context;

/**
 * Stand-in for Lokalise's over-the-air translations (the SDK isn't served by a registry): the
 * strings come from the app's own resources.
 */
public class LokaliseResources {
    private final Context context;

    public LokaliseResources(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }
}
