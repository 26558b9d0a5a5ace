/*
 * Room entity for one app flag. Room fills it through the empty constructor and the public fields.
 * The @Ignore constructor copies each column a Cursor row has and leaves absent ones at their
 * default.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `app_flags`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "app_flags")
public class AppData_AppFlags {
    @PrimaryKey public int id;
    /**
     * The DAO's queries quote this column as `key`.
     */
    public String key;
    public String value;
    public String language;
    public String source;
    public String url;
    public String openlink_action;
    public String openlink_category;
    public String openlink_tag;

    public AppData_AppFlags() {
    }

    @Ignore
    public AppData_AppFlags(Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks, and that column is skipped.
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("key")) >= 0) key = cursor.getString(i);
        if ((i = cursor.getColumnIndex("value")) >= 0) value = cursor.getString(i);
        if ((i = cursor.getColumnIndex("language")) >= 0) language = cursor.getString(i);
        if ((i = cursor.getColumnIndex("source")) >= 0) source = cursor.getString(i);
        if ((i = cursor.getColumnIndex("url")) >= 0) url = cursor.getString(i);
        if ((i = cursor.getColumnIndex("openlink_action")) >= 0) openlink_action = cursor.getString(i);
        if ((i = cursor.getColumnIndex("openlink_category")) >= 0) openlink_category = cursor.getString(i);
        if ((i = cursor.getColumnIndex("openlink_tag")) >= 0) openlink_tag = cursor.getString(i);
    }
}
