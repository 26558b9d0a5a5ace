/*
 * Room entity for an authorized domain and its login method. The Cursor constructor copies each
 * column it finds and skips any the cursor lacks, leaving that field at its default.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `authorized_domains`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "authorized_domains")
public class AppData_AuthorizedDomains {
    @PrimaryKey public int id;
    public String domain;
    public String login_method;

    public AppData_AuthorizedDomains() {
    }

    @Ignore
    public AppData_AuthorizedDomains(Cursor cursor) {
        int i;
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("domain")) >= 0) domain = cursor.getString(i);
        if ((i = cursor.getColumnIndex("login_method")) >= 0) login_method = cursor.getString(i);
    }
}
