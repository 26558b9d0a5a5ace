/*
 * Reads and replaces resort summaries by id, uuid or name, converts between id and uuid, and
 * accepts a caller-built raw query. getResortNamesByUUID reverses the usual LIKE. For each row,
 * the pattern is that row's uuid wrapped in single quotes and %, and the parameter is the text
 * being searched. For example, with 'a1','b2' a row with uuid b2 matches, but a row with uuid a
 * does not, because the quotes must enclose the whole uuid. SQLite's LIKE ignores ASCII case, so
 * a1 also matches a row stored as A1.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ResortConditionsSummary;

import java.util.List;

@Dao
public interface AppData_ResortConditionsSummaryDao {
    @Insert
    void insert(List<AppData_ResortConditionsSummary> items);

    @Query("DELETE FROM resort_conditions_summary")
    void empty();

    @RawQuery
    List<AppData_ResortConditionsSummary> getItems(SupportSQLiteQuery query);

    /**
     * Returns every row with this id, while getItem below keeps only the first one SQLite reads.
     */
    @Query("SELECT * FROM resort_conditions_summary WHERE id = :id")
    List<AppData_ResortConditionsSummary> getItems(int id);

    @Query("SELECT * FROM resort_conditions_summary WHERE id = :id LIMIT 1")
    AppData_ResortConditionsSummary getItem(int id);

    @Query("SELECT * FROM resort_conditions_summary WHERE uuid = :uuid LIMIT 1")
    AppData_ResortConditionsSummary getAppData_ResortConditionsSummary(String uuid);

    /** uuids: the quoted, comma-separated list the callers build, e.g. 'a1','b2'. */
    @Query("SELECT * FROM resort_conditions_summary WHERE :uuids LIKE '%''' || uuid || '''%'")
    List<AppData_ResortConditionsSummary> getResortNamesByUUID(String uuids);

    @Query("SELECT id FROM resort_conditions_summary WHERE name = :name LIMIT 1")
    int getIdFromName(String name);

    /**
     * The id arrives as a String here, unlike the int ids of the other lookups.
     */
    @Query("SELECT uuid FROM resort_conditions_summary WHERE id = :id LIMIT 1")
    String getResortUUIDfromID(String id);

    @Query("SELECT id FROM resort_conditions_summary WHERE uuid = :uuid LIMIT 1")
    int getResortIdFromUUID(String uuid);
}
