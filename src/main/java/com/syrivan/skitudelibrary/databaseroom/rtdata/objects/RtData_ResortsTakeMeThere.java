package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `resorts_take_me_there`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "resorts_take_me_there")
public class RtData_ResortsTakeMeThere {
    /**
     * No autoGenerate, so the id comes from the data. It is 0 when the cursor lacks the column.
     */
    @PrimaryKey public int id;
    public double lat;
    public double lng;

    public RtData_ResortsTakeMeThere() {
    }

    @Ignore
    public RtData_ResortsTakeMeThere(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        // An absent lat or lng column leaves 0.0, which cannot be told apart from a real zero
        // coordinate.
        if ((i = cursor.getColumnIndex("lat")) >= 0) lat = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("lng")) >= 0) lng = cursor.getDouble(i);
    }
}
