/*
 * Offers only bulk insert, delete-all and a read of every version row, in no set order.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Versions;

import java.util.List;

@Dao
public interface AppData_VersionsDao {
    @Insert
    void insert(List<AppData_Versions> items);

    @Query("DELETE FROM versions")
    void empty();

    @Query("SELECT * FROM versions")
    List<AppData_Versions> getAllItems();
}
