package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/** A row of `screennames`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "screennames", primaryKeys = {"internal_name", "screen_name"})
public class AppData_ScreenNames {
    // Both columns form the key. One internal name may map to several screen names, but each pair
    // is stored once.
    @NonNull public String internal_name = "";
    @NonNull public String screen_name = "";

    public AppData_ScreenNames() {
    }

    @Ignore
    public AppData_ScreenNames(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("internal_name")) >= 0) internal_name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("screen_name")) >= 0) screen_name = cursor.getString(i);
    }
}
