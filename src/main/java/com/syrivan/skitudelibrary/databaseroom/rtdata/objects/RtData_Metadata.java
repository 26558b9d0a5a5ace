package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `rtdata_metadata`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "rtdata_metadata")
public class RtData_Metadata {
    /**
     * Primary key, so each key appears once. DBManagerRtData reads values by key, such as
     * "id_resort".
     */
    @PrimaryKey @NonNull public String key = "";
    public String value;

    public RtData_Metadata() {
    }

    @Ignore
    public RtData_Metadata(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("key")) >= 0) key = cursor.getString(i);
        if ((i = cursor.getColumnIndex("value")) >= 0) value = cursor.getString(i);
    }

    public String getKey() {
        return key;
    }
}
