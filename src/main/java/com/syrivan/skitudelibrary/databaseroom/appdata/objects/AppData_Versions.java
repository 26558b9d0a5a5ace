/*
 * Maps one row of minimum app versions per platform between Room and a legacy SQLite cursor.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `versions`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "versions")
public class AppData_Versions {
    /**
     * An int primary key taken as read, so rows must have distinct ids.
     */
    @PrimaryKey public int id;
    public int min_major_version_ios;
    /**
     * The minimum versions are ints compared as numbers, while is_devel below is text.
     */
    public int min_major_version_android;
    public String is_devel;

    public AppData_Versions() {
    }

    /**
     * Ignored by Room. Only the legacy import calls it.
     */
    @Ignore
    public AppData_Versions(Cursor cursor) {
        int i;
        // A missing column leaves the field at 0, or null for is_devel.
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("min_major_version_ios")) >= 0) min_major_version_ios = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("min_major_version_android")) >= 0) min_major_version_android = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("is_devel")) >= 0) is_devel = cursor.getString(i);
    }
}
