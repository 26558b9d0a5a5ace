/*
 * Holds one translated page of the resort database, keyed by reference and language. It is built
 * by Room or from a legacy SQLite cursor.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/** A row of `rtdata_pages`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "rtdata_pages", primaryKeys = {"referencia", "idioma"})
public class RtData_Pages {
    // Together with idioma this forms the composite key, so one row is stored per page per
    // language. Both fields stay "" when the cursor lacks the column.
    @NonNull public String referencia = "";
    @NonNull public String idioma = "";
    public String titol;
    // The text DBManagerRtData.getPageInfo returns for a page.
    public String descripcio;

    public RtData_Pages() {
    }

    // Ignored by Room, which uses the empty constructor instead.
    @Ignore
    public RtData_Pages(Cursor cursor) {
        // Each column is looked up by name, and -1 skips the assignment.
        int i;
        if ((i = cursor.getColumnIndex("referencia")) >= 0) referencia = cursor.getString(i);
        if ((i = cursor.getColumnIndex("idioma")) >= 0) idioma = cursor.getString(i);
        if ((i = cursor.getColumnIndex("titol")) >= 0) titol = cursor.getString(i);
        if ((i = cursor.getColumnIndex("descripcio")) >= 0) descripcio = cursor.getString(i);
    }
}
