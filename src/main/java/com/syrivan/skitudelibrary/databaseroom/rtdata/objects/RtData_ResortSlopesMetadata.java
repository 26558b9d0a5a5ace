package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `resort_slopes_metadata`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "resort_slopes_metadata")
public class RtData_ResortSlopesMetadata {
    /**
     * The key string alone identifies the row. It stays "" when the cursor has no key column.
     */
    @PrimaryKey @NonNull public String key = "";
    public String value;

    public RtData_ResortSlopesMetadata() {
    }

    @Ignore
    public RtData_ResortSlopesMetadata(Cursor cursor) {
        int i;
        // A missing column leaves the field unchanged rather than failing. value stays null in
        // that case.
        if ((i = cursor.getColumnIndex("key")) >= 0) key = cursor.getString(i);
        if ((i = cursor.getColumnIndex("value")) >= 0) value = cursor.getString(i);
    }

    public String getKey() {
        return key;
    }
}
