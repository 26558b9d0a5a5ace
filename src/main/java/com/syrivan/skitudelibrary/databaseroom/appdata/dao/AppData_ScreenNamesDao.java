/*
 * Bulk insert, delete-all, read-all and a lookup by internal name for screen names.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ScreenNames;

import java.util.List;

@Dao
public interface AppData_ScreenNamesDao {
    @Insert
    void insert(List<AppData_ScreenNames> items);

    @Query("DELETE FROM screennames")
    void empty();

    @Query("SELECT * FROM screennames")
    List<AppData_ScreenNames> getAllItems();

    /**
     * Returns a list because the query does not limit its rows. No match yields an empty list.
     */
    @Query("SELECT * FROM screennames WHERE internal_name = :internalName")
    List<AppData_ScreenNames> getScreenName(String internalName);
}
