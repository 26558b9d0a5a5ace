/*
 * Stores one challenge as a Room row, filled either by Room or by name from a legacy SQLite
 * cursor. The key is the row's internal order rather than its id. Most fields are text copied as
 * stored, including dates and flags.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `skitude_challenges`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "skitude_challenges")
public class AppData_SkitudeChallenges {
    /**
     * The primary key is internal_order, not id, so rows must differ in internal_order. Two rows
     * may share the same id.
     */
    @PrimaryKey public int internal_order;
    /**
     * A plain column with no uniqueness rule.
     */
    public int id;
    public String uuid;
    public String title;
    public String activity;
    /**
     * Dates are kept as text. Nothing here parses them, so their format is whatever the source
     * table stored.
     */
    public String startdate;
    public String enddate;
    public String type;
    public String thumbnail;
    public String shortdescription;
    public String place;
    public String sponsor;
    public String prize;
    public String timeofyear;
    /**
     * automatic_enrollment is an int read with getInt, while the similar-looking sponsored below
     * is a String read with getString.
     */
    public int automatic_enrollment;
    public String sponsored;
    public String status;
    public String publish_result;
    public String description;
    public String participants;
    public String language;
    public String scope;
    public String sponsor_link;
    public String sponsortermlink;

    /**
     * Room's constructor. Unset fields stay 0 or null.
     */
    public AppData_SkitudeChallenges() {
    }

    /**
     * Ignored by Room. The legacy import builds rows with this constructor.
     */
    @Ignore
    public AppData_SkitudeChallenges(Cursor cursor) {
        // A missing column gives index -1, and that field is left at its default.
        int i;
        // Without this column internal_order stays 0, so a second such row would collide on the
        // key.
        if ((i = cursor.getColumnIndex("internal_order")) >= 0) internal_order = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("uuid")) >= 0) uuid = cursor.getString(i);
        if ((i = cursor.getColumnIndex("title")) >= 0) title = cursor.getString(i);
        if ((i = cursor.getColumnIndex("activity")) >= 0) activity = cursor.getString(i);
        if ((i = cursor.getColumnIndex("startdate")) >= 0) startdate = cursor.getString(i);
        if ((i = cursor.getColumnIndex("enddate")) >= 0) enddate = cursor.getString(i);
        if ((i = cursor.getColumnIndex("type")) >= 0) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex("thumbnail")) >= 0) thumbnail = cursor.getString(i);
        if ((i = cursor.getColumnIndex("shortdescription")) >= 0) shortdescription = cursor.getString(i);
        if ((i = cursor.getColumnIndex("place")) >= 0) place = cursor.getString(i);
        if ((i = cursor.getColumnIndex("sponsor")) >= 0) sponsor = cursor.getString(i);
        if ((i = cursor.getColumnIndex("prize")) >= 0) prize = cursor.getString(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
        if ((i = cursor.getColumnIndex("automatic_enrollment")) >= 0) automatic_enrollment = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("sponsored")) >= 0) sponsored = cursor.getString(i);
        if ((i = cursor.getColumnIndex("status")) >= 0) status = cursor.getString(i);
        if ((i = cursor.getColumnIndex("publish_result")) >= 0) publish_result = cursor.getString(i);
        if ((i = cursor.getColumnIndex("description")) >= 0) description = cursor.getString(i);
        if ((i = cursor.getColumnIndex("participants")) >= 0) participants = cursor.getString(i);
        if ((i = cursor.getColumnIndex("language")) >= 0) language = cursor.getString(i);
        if ((i = cursor.getColumnIndex("scope")) >= 0) scope = cursor.getString(i);
        if ((i = cursor.getColumnIndex("sponsor_link")) >= 0) sponsor_link = cursor.getString(i);
        // The last column read. Adding a field means adding its lookup here too.
        if ((i = cursor.getColumnIndex("sponsortermlink")) >= 0) sponsortermlink = cursor.getString(i);
    }
}
