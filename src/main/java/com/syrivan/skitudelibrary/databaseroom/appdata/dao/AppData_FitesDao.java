/*
 * Bulk insert, delete-all and the list of fites for one challenge.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Fites;

import java.util.List;

@Dao
public interface AppData_FitesDao {
    @Insert
    void insert(List<AppData_Fites> items);

    @Query("DELETE FROM challenge_gimcana_fites")
    void empty();

    /**
     * Rows come back in internal_order order, and an unknown challenge id yields an empty list.
     */
    @Query("SELECT * FROM challenge_gimcana_fites WHERE id_challenge = :idChallenge ORDER BY internal_order")
    List<AppData_Fites> getItems(int idChallenge);
}
