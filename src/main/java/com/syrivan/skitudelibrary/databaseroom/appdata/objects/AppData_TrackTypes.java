/*
 * Maps one track type row between Room and a legacy SQLite cursor, with a String key and every
 * other column kept as text.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `track_types`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "track_types")
public class AppData_TrackTypes {
    /**
     * A String primary key that stays "" when the cursor has no _id column.
     */
    @PrimaryKey @NonNull public String _id = "";
    public String name;
    public String timeofyear;
    /**
     * sortorder is text, so ordering by it in SQL compares strings: "10" sorts before "9".
     */
    public String sortorder;
    public String type;
    public String layout;

    public AppData_TrackTypes() {
    }

    /**
     * Ignored by Room, which builds rows through the empty constructor.
     */
    @Ignore
    public AppData_TrackTypes(Cursor cursor) {
        int i;
        // Each column is found by name. A -1 index skips the assignment and keeps the default.
        if ((i = cursor.getColumnIndex("_id")) >= 0) _id = cursor.getString(i);
        if ((i = cursor.getColumnIndex("name")) >= 0) name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
        if ((i = cursor.getColumnIndex("sortorder")) >= 0) sortorder = cursor.getString(i);
        if ((i = cursor.getColumnIndex("type")) >= 0) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex("layout")) >= 0) layout = cursor.getString(i);
    }
}
