/*
 * Holds one installation of the resort as a Room row. clearAndSaveAll fills these rows, and
 * DBManagerRtData's installation lists return them.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `resort_slopes`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "resort_slopes")
public class RtData_ResortSlopes {
    /**
     * An int primary key taken as read, so two rows with the same id cannot both be stored.
     */
    @PrimaryKey public int id;
    public String name;
    /**
     * The kind of installation, as text. Lists filter by exact string match, so "Lift" and "lift"
     * are different kinds.
     */
    public String type;
    public String difficulty;
    public String state;
    /**
     * Season as text.
     */
    public String timeofyear;

    /**
     * Room's constructor. Unset fields stay 0 or null.
     */
    public RtData_ResortSlopes() {
    }

    @Ignore
    public RtData_ResortSlopes(Cursor cursor) {
        // A column missing from the cursor gives -1, and that field keeps its default.
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("name")) >= 0) name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("type")) >= 0) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex("difficulty")) >= 0) difficulty = cursor.getString(i);
        if ((i = cursor.getColumnIndex("state")) >= 0) state = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
    }
}
