/*
 * Public fields map one-to-one to columns, and Room builds rows through the empty constructor and
 * these fields. The @Ignore constructor instead copies from a Cursor positioned on a row.
 * getColumnIndex returns -1 for a column the cursor lacks, so that field keeps its default. For
 * example, a cursor with only id and lat leaves name_poi null and radious 0.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `app_activation_pois`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "app_activation_pois")
public class AppData_AppActivationPois {
    @PrimaryKey @NonNull public String id = "";
    public String reference;
    public String name_poi;
    public String poi_name;
    public String type;
    public String resort_id;
    /**
     * Coordinates are stored as doubles and read with getDouble, so they keep their fractional
     * part.
     */
    public double lat;
    public double lon;
    public String timestamp;
    public int radious;
    public String message_group;
    public String description;
    public String freq;
    public String week_days;
    public String publishstart;
    public String publishend;
    public String timezone;
    public String defaultlang;
    public String url;

    /**
     * Room instantiates rows through this no-argument constructor.
     */
    public AppData_AppActivationPois() {
    }

    @Ignore
    public AppData_AppActivationPois(Cursor cursor) {
        // i holds each lookup's column index and is reused for every column.
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getString(i);
        if ((i = cursor.getColumnIndex("reference")) >= 0) reference = cursor.getString(i);
        if ((i = cursor.getColumnIndex("name_poi")) >= 0) name_poi = cursor.getString(i);
        if ((i = cursor.getColumnIndex("poi_name")) >= 0) poi_name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("type")) >= 0) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex("resort_id")) >= 0) resort_id = cursor.getString(i);
        if ((i = cursor.getColumnIndex("lat")) >= 0) lat = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("lon")) >= 0) lon = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("timestamp")) >= 0) timestamp = cursor.getString(i);
        if ((i = cursor.getColumnIndex("radious")) >= 0) radious = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("message_group")) >= 0) message_group = cursor.getString(i);
        if ((i = cursor.getColumnIndex("description")) >= 0) description = cursor.getString(i);
        if ((i = cursor.getColumnIndex("freq")) >= 0) freq = cursor.getString(i);
        if ((i = cursor.getColumnIndex("week_days")) >= 0) week_days = cursor.getString(i);
        if ((i = cursor.getColumnIndex("publishstart")) >= 0) publishstart = cursor.getString(i);
        if ((i = cursor.getColumnIndex("publishend")) >= 0) publishend = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timezone")) >= 0) timezone = cursor.getString(i);
        if ((i = cursor.getColumnIndex("defaultlang")) >= 0) defaultlang = cursor.getString(i);
        if ((i = cursor.getColumnIndex("url")) >= 0) url = cursor.getString(i);
    }
}
