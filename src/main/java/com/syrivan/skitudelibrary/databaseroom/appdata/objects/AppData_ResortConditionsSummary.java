/*
 * Carries one resort's open state, snow, weather, wind, location and images as a Room row. Room
 * fills it through the empty constructor, and the legacy import fills it from a SQLite cursor.
 * Every column is found by name, so a cursor that lacks some columns still builds the object and
 * leaves those fields at their Java defaults.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A row of `resort_conditions_summary`; the Cursor constructor reads the same columns from the legacy SQLite table. */
@Entity(tableName = "resort_conditions_summary")
public class AppData_ResortConditionsSummary {
    @PrimaryKey public int id;
    /**
     * Ints here hold the stored integer as is; no range or meaning is checked.
     */
    public int open;
    public String snow_type;
    public String weather;
    public String weather_symbol;
    /**
     * Each unit system has its own text column, and nothing converts between them. A Fahrenheit
     * value is only what the source stored.
     */
    public String weather_temperature;
    public String weather_temperature_fahrenheit;
    /**
     * wind_alert and the two snowfall alerts are ints, while the speeds and percent_skiable are
     * text. Each is read below with the matching getter.
     */
    public int wind_alert;
    public String wind_speed;
    public String wind_speed_imperial;
    public int recent_snowfall_alert;
    public int future_snowfall_alert;
    public String percent_skiable;
    public String summary;
    public String summary_symbol;
    public String uuid;
    public String name;
    public String country_code;
    public String avatar;
    /**
     * The size suffixes are part of the column names, and the cursor lookup must match them
     * exactly.
     */
    public String avatar_322x250;
    public String cover_625x250;
    public String cover_625x250_summer;
    /**
     * The coordinates are doubles, but take_me_there_lat and take_me_there_lng below are text and
     * need parsing before any numeric use.
     */
    public double lat;
    public double lng;
    public String tw_account;
    public String take_me_there_lat;
    public String take_me_there_lng;
    /**
     * Season as text.
     */
    public String timeofyear;

    /**
     * Room's constructor. Fields Room does not set keep Java defaults: 0 for int and double, null
     * for String.
     */
    public AppData_ResortConditionsSummary() {
    }

    @Ignore
    public AppData_ResortConditionsSummary(Cursor cursor) {
        // The index is reused for every column. A column absent from the cursor yields -1 and
        // skips only that assignment.
        int i;
        // getInt must match the field's int type. If a field's type changes, the getter here must
        // change with it.
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("open")) >= 0) open = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("snow_type")) >= 0) snow_type = cursor.getString(i);
        if ((i = cursor.getColumnIndex("weather")) >= 0) weather = cursor.getString(i);
        if ((i = cursor.getColumnIndex("weather_symbol")) >= 0) weather_symbol = cursor.getString(i);
        if ((i = cursor.getColumnIndex("weather_temperature")) >= 0) weather_temperature = cursor.getString(i);
        if ((i = cursor.getColumnIndex("weather_temperature_fahrenheit")) >= 0) weather_temperature_fahrenheit = cursor.getString(i);
        if ((i = cursor.getColumnIndex("wind_alert")) >= 0) wind_alert = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("wind_speed")) >= 0) wind_speed = cursor.getString(i);
        if ((i = cursor.getColumnIndex("wind_speed_imperial")) >= 0) wind_speed_imperial = cursor.getString(i);
        if ((i = cursor.getColumnIndex("recent_snowfall_alert")) >= 0) recent_snowfall_alert = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("future_snowfall_alert")) >= 0) future_snowfall_alert = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("percent_skiable")) >= 0) percent_skiable = cursor.getString(i);
        if ((i = cursor.getColumnIndex("summary")) >= 0) summary = cursor.getString(i);
        if ((i = cursor.getColumnIndex("summary_symbol")) >= 0) summary_symbol = cursor.getString(i);
        if ((i = cursor.getColumnIndex("uuid")) >= 0) uuid = cursor.getString(i);
        if ((i = cursor.getColumnIndex("name")) >= 0) name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("country_code")) >= 0) country_code = cursor.getString(i);
        if ((i = cursor.getColumnIndex("avatar")) >= 0) avatar = cursor.getString(i);
        if ((i = cursor.getColumnIndex("avatar_322x250")) >= 0) avatar_322x250 = cursor.getString(i);
        if ((i = cursor.getColumnIndex("cover_625x250")) >= 0) cover_625x250 = cursor.getString(i);
        if ((i = cursor.getColumnIndex("cover_625x250_summer")) >= 0) cover_625x250_summer = cursor.getString(i);
        // The coordinates use getDouble, unlike the take-me-there pair below, which is read with
        // getString.
        if ((i = cursor.getColumnIndex("lat")) >= 0) lat = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("lng")) >= 0) lng = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("tw_account")) >= 0) tw_account = cursor.getString(i);
        if ((i = cursor.getColumnIndex("take_me_there_lat")) >= 0) take_me_there_lat = cursor.getString(i);
        if ((i = cursor.getColumnIndex("take_me_there_lng")) >= 0) take_me_there_lng = cursor.getString(i);
        // This is the last column read. A new field needs both a declaration above and a line
        // here, or legacy rows leave it at its default.
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
    }
}
