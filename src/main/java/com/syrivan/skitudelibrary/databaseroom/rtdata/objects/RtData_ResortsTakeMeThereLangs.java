/*
 * Maps one row of resorts_take_me_there_langs, keyed by the pair of id and language. Room builds
 * it through the empty constructor, and other code copies it from a Cursor row.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/** A row of `resorts_take_me_there_langs`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "resorts_take_me_there_langs", primaryKeys = {"id", "language"})
public class RtData_ResortsTakeMeThereLangs {
    public int id;
    @NonNull public String language = "";
    public String description;

    public RtData_ResortsTakeMeThereLangs() {
    }

    @Ignore
    public RtData_ResortsTakeMeThereLangs(Cursor cursor) {
        // Each column is looked up by name. An absent column yields -1 and leaves that field at
        // its default.
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("language")) >= 0) language = cursor.getString(i);
        if ((i = cursor.getColumnIndex("description")) >= 0) description = cursor.getString(i);
    }
}
