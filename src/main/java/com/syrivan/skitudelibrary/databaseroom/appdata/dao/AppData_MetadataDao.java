/*
 * Key/value metadata store: bulk insert, delete-all, a row count, a lookup by key, and the rows
 * whose value is set.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Metadata;

import java.util.List;

@Dao
public interface AppData_MetadataDao {
    @Insert
    void insert(List<AppData_Metadata> items);

    @Query("DELETE FROM appdata_metadata")
    void empty();

    /**
     * A result of 0 means the table is empty, for example right after empty().
     */
    @Query("SELECT COUNT(*) FROM appdata_metadata")
    int getNumItems();

    @Query("SELECT * FROM appdata_metadata WHERE `key` = :key LIMIT 1")
    AppData_Metadata getAppData_Metadata(String key);

    @Query("SELECT * FROM appdata_metadata WHERE value IS NOT NULL")
    List<AppData_Metadata> getNonNullItems();
}
