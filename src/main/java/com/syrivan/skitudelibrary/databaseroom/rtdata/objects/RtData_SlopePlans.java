/*
 * Holds one slope_plans row keyed by its string key, filled either by Room or from the current row
 * of a Cursor.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `slope_plans`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "slope_plans")
public class RtData_SlopePlans {
    @PrimaryKey @NonNull public String key = "";
    public String url;
    public String timeofyear;

    public RtData_SlopePlans() {
    }

    @Ignore
    public RtData_SlopePlans(Cursor cursor) {
        // A column missing from the cursor leaves its field untouched, so key stays "" and url and
        // timeofyear stay null.
        int i;
        if ((i = cursor.getColumnIndex("key")) >= 0) key = cursor.getString(i);
        if ((i = cursor.getColumnIndex("url")) >= 0) url = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
    }

    public String getKey() {
        return key;
    }
}
