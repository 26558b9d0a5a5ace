/*
 * Holds one translated information page, keyed by reference and language. It is built by Room, or
 * column by column from a cursor on the legacy table.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/** A row of `pages`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "pages", primaryKeys = {"referencia", "idioma"})
public class AppData_Pages {
    // Together with idioma this forms the composite key, so the same referencia is stored once per
    // language: ("help","ca") and ("help","en") are two separate rows.
    @NonNull public String referencia = "";
    public String titol;
    public String descripcio;
    @NonNull public String idioma = "";
    // This is an int read with getInt below. If the column is absent it stays 0.
    public int default_language;

    public AppData_Pages() {
    }

    // @Ignore keeps Room from using this constructor, so Room builds entities through the empty
    // one.
    @Ignore
    public AppData_Pages(Cursor cursor) {
        int i;
        // Each lookup is by exact column name, so the order of columns in the cursor does not
        // matter.
        if ((i = cursor.getColumnIndex("referencia")) >= 0) referencia = cursor.getString(i);
        if ((i = cursor.getColumnIndex("titol")) >= 0) titol = cursor.getString(i);
        if ((i = cursor.getColumnIndex("descripcio")) >= 0) descripcio = cursor.getString(i);
        if ((i = cursor.getColumnIndex("idioma")) >= 0) idioma = cursor.getString(i);
        if ((i = cursor.getColumnIndex("default_language")) >= 0) default_language = cursor.getInt(i);
    }
}
