/*
 * Bulk insert, delete-all and an unfiltered read of every fite text row. Choosing by fite or
 * language is left to the caller.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_FitesLang;

import java.util.List;

@Dao
public interface AppData_FitesLangDao {
    @Insert
    void insert(List<AppData_FitesLang> items);

    @Query("DELETE FROM challenge_gimcana_fites_langs")
    void empty();

    @Query("SELECT * FROM challenge_gimcana_fites_langs")
    List<AppData_FitesLang> getAllItems();
}
