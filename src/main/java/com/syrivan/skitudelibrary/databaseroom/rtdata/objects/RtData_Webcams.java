/*
 * Holds one webcams row keyed by an int id, created by Room or copied from a Cursor positioned on
 * a row, with name, url, thumbnail and timeofyear as text.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `webcams`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "webcams")
public class RtData_Webcams {
    @PrimaryKey public int id;
    public String name;
    public String url;
    public String thumbnail;
    public String timeofyear;

    public RtData_Webcams() {
    }

    @Ignore
    public RtData_Webcams(Cursor cursor) {
        // Columns are found by name. Any the cursor lacks leave id at 0 and the text fields null.
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("name")) >= 0) name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("url")) >= 0) url = cursor.getString(i);
        if ((i = cursor.getColumnIndex("thumbnail")) >= 0) thumbnail = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
    }

    /**
     * Only name has a getter, and the other fields are read directly since they are public.
     */
    public String getName() {
        return name;
    }
}
