package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A slide of the resort widget (`widget_resort_conditions`): its order, view (slide), data identifier, JSON and season; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "widget_resort_conditions")
public class RtData_WidgetResortConditions {
    /**
     * id is the primary key. internal_order is a separate column, so the ordering is not tied to
     * the key.
     */
    @PrimaryKey public int id;
    public int internal_order;
    public String slide;
    public String identifier;
    public String json;
    public String timeofyear;

    public RtData_WidgetResortConditions() {
    }

    @Ignore
    public RtData_WidgetResortConditions(Cursor cursor) {
        int i;
        // A missing column leaves its field at the default, 0 or null. This includes
        // internal_order.
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("internal_order")) >= 0) internal_order = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("slide")) >= 0) slide = cursor.getString(i);
        if ((i = cursor.getColumnIndex("identifier")) >= 0) identifier = cursor.getString(i);
        // json is copied as raw text, with no parsing or validation here.
        if ((i = cursor.getColumnIndex("json")) >= 0) json = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
    }
}
