/*
 * Room entity for a banner, keyed by reference, language, image and production together. The
 * Cursor constructor copies the columns present and leaves the rest at their defaults.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/** A row of `banners`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "banners", primaryKeys = {"reference", "language", "image", "production"})
public class AppData_Banners {
    // Each key column is @NonNull with a "" default because Room rejects nullable primary key
    // fields. A banner that differs from another only in url or uuid collides on insert.
    @NonNull public String reference = "";
    @NonNull public String language = "";
    @NonNull public String image = "";
    public String url;
    public String uuid;
    @NonNull public String production = "";
    public String screenshot;
    // Dimensions and impression frequency stay as Strings, so any numeric use needs parsing by the
    // reader.
    public String width;
    public String height;
    public String impression_frequency;

    public AppData_Banners() {
    }

    // Room ignores this constructor and builds rows with the empty one.
    @Ignore
    public AppData_Banners(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("reference")) >= 0) reference = cursor.getString(i);
        if ((i = cursor.getColumnIndex("language")) >= 0) language = cursor.getString(i);
        if ((i = cursor.getColumnIndex("image")) >= 0) image = cursor.getString(i);
        if ((i = cursor.getColumnIndex("url")) >= 0) url = cursor.getString(i);
        if ((i = cursor.getColumnIndex("uuid")) >= 0) uuid = cursor.getString(i);
        if ((i = cursor.getColumnIndex("production")) >= 0) production = cursor.getString(i);
        if ((i = cursor.getColumnIndex("screenshot")) >= 0) screenshot = cursor.getString(i);
        if ((i = cursor.getColumnIndex("width")) >= 0) width = cursor.getString(i);
        if ((i = cursor.getColumnIndex("height")) >= 0) height = cursor.getString(i);
        if ((i = cursor.getColumnIndex("impression_frequency")) >= 0) impression_frequency = cursor.getString(i);
    }
}
