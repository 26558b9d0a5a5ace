package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `countries`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "countries")
public class AppData_Countries {
    /**
     * The primary key starts empty because Room needs a non-null String key.
     */
    @PrimaryKey @NonNull public String code = "";
    public String name;
    public String short_name;

    public AppData_Countries() {
    }

    /**
     * A column the cursor lacks leaves its field at its default.
     */
    @Ignore
    public AppData_Countries(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("code")) >= 0) code = cursor.getString(i);
        if ((i = cursor.getColumnIndex("name")) >= 0) name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("short_name")) >= 0) short_name = cursor.getString(i);
    }
}
