/*
 * Room entity for one gymkhana fite, tied to its challenge by id_challenge. The Cursor constructor
 * copies the columns present and leaves absent ones at their defaults.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `challenge_gimcana_fites`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "challenge_gimcana_fites")
public class AppData_Fites {
    @PrimaryKey public int id;
    public int id_challenge;
    public String image_url;
    /**
     * Coordinates are read with getDouble, so their fractional part is kept.
     */
    public double lat;
    public double lon;
    /**
     * Sort key for AppData_FitesDao.getItems. For equal values, the relative order is left to
     * SQLite.
     */
    public int internal_order;
    public String qr;

    public AppData_Fites() {
    }

    @Ignore
    public AppData_Fites(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("id_challenge")) >= 0) id_challenge = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("image_url")) >= 0) image_url = cursor.getString(i);
        if ((i = cursor.getColumnIndex("lat")) >= 0) lat = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("lon")) >= 0) lon = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("internal_order")) >= 0) internal_order = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("qr")) >= 0) qr = cursor.getString(i);
    }
}
