package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `widget_resort_conditions`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "widget_resort_conditions")
public class RtData_WidgetResortConditions {
    @PrimaryKey public int id;
    public String key;
    public String value;
    public String timeofyear;

    public RtData_WidgetResortConditions() {
    }

    @Ignore
    public RtData_WidgetResortConditions(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("key")) >= 0) key = cursor.getString(i);
        if ((i = cursor.getColumnIndex("value")) >= 0) value = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
    }
}
