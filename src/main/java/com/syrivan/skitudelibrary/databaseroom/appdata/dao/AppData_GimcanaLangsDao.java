/*
 * Bulk insert, delete-all and one text row per challenge for gymkhanas.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_GimcanaLangs;

import java.util.List;

@Dao
public interface AppData_GimcanaLangsDao {
    @Insert
    void insert(List<AppData_GimcanaLangs> items);

    @Query("DELETE FROM challenge_gimcana_langs")
    void empty();

    /**
     * LIMIT 1 keeps a single row if several share the challenge, and the result is null when none
     * does.
     */
    @Query("SELECT * FROM challenge_gimcana_langs WHERE id_challenge = :idChallenge LIMIT 1")
    AppData_GimcanaLangs getItem(int idChallenge);
}
