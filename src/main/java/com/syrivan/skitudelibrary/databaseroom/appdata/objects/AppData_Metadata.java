package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `appdata_metadata`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "appdata_metadata")
public class AppData_Metadata {
    /**
     * The key column is the primary key, so each key holds one value.
     */
    @PrimaryKey @NonNull public String key = "";
    public String value;

    public AppData_Metadata() {
    }

    @Ignore
    public AppData_Metadata(Cursor cursor) {
        int i;
        // Missing columns keep the defaults: the initial key and a null value.
        if ((i = cursor.getColumnIndex("key")) >= 0) key = cursor.getString(i);
        if ((i = cursor.getColumnIndex("value")) >= 0) value = cursor.getString(i);
    }
}
