/*
 * Holds one language row of a challenge gimcana. Room builds it through the empty constructor, and
 * the legacy import builds it through the Cursor constructor.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `challenge_gimcana_langs`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "challenge_gimcana_langs")
public class AppData_GimcanaLangs {
    /**
     * This is the primary key, so only one row per id_challenge can be stored. It stays "" when
     * the cursor has no such column.
     */
    @PrimaryKey @NonNull public String id_challenge = "";
    public String languages;
    public String final_text;

    public AppData_GimcanaLangs() {
    }

    /**
     * Room ignores this constructor, so Room builds rows only through the no-argument one above.
     */
    @Ignore
    public AppData_GimcanaLangs(Cursor cursor) {
        int i;
        // getColumnIndex returns -1 for a column the cursor lacks. The field then keeps its
        // default. The cursor must already be positioned on a row.
        if ((i = cursor.getColumnIndex("id_challenge")) >= 0) id_challenge = cursor.getString(i);
        if ((i = cursor.getColumnIndex("languages")) >= 0) languages = cursor.getString(i);
        if ((i = cursor.getColumnIndex("final_text")) >= 0) final_text = cursor.getString(i);
    }
}
