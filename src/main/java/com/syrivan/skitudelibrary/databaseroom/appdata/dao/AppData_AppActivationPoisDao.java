/*
 * Keeps activation points as a replace-all store: empty() deletes every row, insert() adds a list,
 * and getAllItems() returns every row in no set order.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AppActivationPois;

import java.util.List;

@Dao
public interface AppData_AppActivationPoisDao {
    @Insert
    void insert(List<AppData_AppActivationPois> items);

    @Query("DELETE FROM app_activation_pois")
    void empty();

    @Query("SELECT * FROM app_activation_pois")
    List<AppData_AppActivationPois> getAllItems();
}
