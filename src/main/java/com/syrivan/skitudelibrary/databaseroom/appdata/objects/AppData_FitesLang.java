/*
 * Room entity holding the texts of one fite. The Cursor constructor copies the columns present and
 * leaves the rest at their defaults.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `challenge_gimcana_fites_langs`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "challenge_gimcana_fites_langs")
public class AppData_FitesLang {
    /**
     * The fite id is the whole primary key, so the table holds one row per fite. A second row for
     * the same fite, for example in another language, aborts the insert.
     */
    @PrimaryKey public int id_challenge_gimcana_fites;
    public String languages;
    public String name;
    public String description;
    public String qr_text;

    public AppData_FitesLang() {
    }

    @Ignore
    public AppData_FitesLang(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("id_challenge_gimcana_fites")) >= 0) id_challenge_gimcana_fites = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("languages")) >= 0) languages = cursor.getString(i);
        if ((i = cursor.getColumnIndex("name")) >= 0) name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("description")) >= 0) description = cursor.getString(i);
        if ((i = cursor.getColumnIndex("qr_text")) >= 0) qr_text = cursor.getString(i);
    }
}
