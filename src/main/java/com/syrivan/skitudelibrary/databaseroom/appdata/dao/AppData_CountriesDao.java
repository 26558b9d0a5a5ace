/*
 * Bulk insert, delete-all, read-all and a lookup by code for countries.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Countries;

import java.util.List;

@Dao
public interface AppData_CountriesDao {
    @Insert
    void insert(List<AppData_Countries> items);

    @Query("DELETE FROM countries")
    void empty();

    @Query("SELECT * FROM countries")
    List<AppData_Countries> getAllItems();

    /**
     * code is the primary key, so at most one row matches, and the result is null when none does.
     */
    @Query("SELECT * FROM countries WHERE code = :code LIMIT 1")
    AppData_Countries getAppData_Countries(String code);
}
