package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `challenge_gimcana_configurations`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "challenge_gimcana_configurations")
public class AppData_GimcanaConfig {
    /**
     * The key is fites_ordered, not id_challenge. The table keeps one row per fites_ordered value,
     * and several rows may share a challenge.
     */
    @PrimaryKey public int fites_ordered;
    public String id_challenge;

    public AppData_GimcanaConfig() {
    }

    @Ignore
    public AppData_GimcanaConfig(Cursor cursor) {
        int i;
        // A cursor without this column leaves the key at 0.
        if ((i = cursor.getColumnIndex("fites_ordered")) >= 0) fites_ordered = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("id_challenge")) >= 0) id_challenge = cursor.getString(i);
    }
}
