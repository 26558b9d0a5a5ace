/*
 * Bulk insert, delete-all, and every gymkhana configuration row whose id_challenge matches. The
 * list is empty when none matches.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_GimcanaConfig;

import java.util.List;

@Dao
public interface AppData_GimcanaConfigDao {
    @Insert
    void insert(List<AppData_GimcanaConfig> items);

    @Query("DELETE FROM challenge_gimcana_configurations")
    void empty();

    @Query("SELECT * FROM challenge_gimcana_configurations WHERE id_challenge = :idChallenge")
    List<AppData_GimcanaConfig> getItems(int idChallenge);
}
