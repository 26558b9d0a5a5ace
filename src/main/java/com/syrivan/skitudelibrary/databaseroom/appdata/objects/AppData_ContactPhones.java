/*
 * Room entity for a contact phone, filled by Room through the empty constructor. The Cursor
 * constructor copies each column present and leaves the others at their defaults.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/** A row of `contact_phones`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "contact_phones", primaryKeys = {"internal_order", "language", "timeofyear", "title"})
public class AppData_ContactPhones {
    // The primary key is internal_order, language, timeofyear and title. id_resort is not part of
    // it, so two resorts sharing those four values collide on insert.
    public int internal_order;
    // Nullable, and a NULL here is what getItemsNull selects.
    public String id_resort;
    @NonNull public String language = "";
    public String phone;
    @NonNull public String title = "";
    public int is_sos;
    @NonNull public String timeofyear = "";

    public AppData_ContactPhones() {
    }

    @Ignore
    public AppData_ContactPhones(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("internal_order")) >= 0) internal_order = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("id_resort")) >= 0) id_resort = cursor.getString(i);
        if ((i = cursor.getColumnIndex("language")) >= 0) language = cursor.getString(i);
        if ((i = cursor.getColumnIndex("phone")) >= 0) phone = cursor.getString(i);
        if ((i = cursor.getColumnIndex("title")) >= 0) title = cursor.getString(i);
        if ((i = cursor.getColumnIndex("is_sos")) >= 0) is_sos = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
    }
}
