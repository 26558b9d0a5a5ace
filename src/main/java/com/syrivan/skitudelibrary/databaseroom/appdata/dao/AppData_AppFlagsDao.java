/*
 * Reads and replaces app flags. Rows can be fetched by key, language, url, or key and language
 * together, and each single-row lookup returns null when nothing matches.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AppFlags;

import java.util.List;

@Dao
public interface AppData_AppFlagsDao {
    @Insert
    void insert(List<AppData_AppFlags> items);

    @Query("DELETE FROM app_flags")
    void empty();

    /**
     * There is no language filter and no ORDER BY, so LIMIT 1 returns whichever row for this key
     * SQLite reads first.
     */
    @Query("SELECT * FROM app_flags WHERE `key` = :key LIMIT 1")
    AppData_AppFlags getAppData_AppFlags(String key);

    @Query("SELECT * FROM app_flags WHERE url = :url LIMIT 1")
    AppData_AppFlags getItemFromUrl(String url);

    @Query("SELECT * FROM app_flags WHERE language = :language")
    List<AppData_AppFlags> getItemsFromLang(String language);

    @Query("SELECT * FROM app_flags WHERE `key` = :key AND language = :language LIMIT 1")
    AppData_AppFlags getItem(String key, String language);

    @Query("SELECT * FROM app_flags WHERE `key` = :key")
    List<AppData_AppFlags> getItems(String key);
}
