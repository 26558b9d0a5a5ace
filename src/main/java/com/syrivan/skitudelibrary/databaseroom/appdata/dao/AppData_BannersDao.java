/*
 * Bulk insert, delete-all and a lookup by reference and language for banners.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Banners;

import java.util.List;

@Dao
public interface AppData_BannersDao {
    @Insert
    void insert(List<AppData_Banners> items);

    @Query("DELETE FROM banners")
    void empty();

    /**
     * Returns a list because the primary key also includes image and production, so one reference
     * and language can hold several banners.
     */
    @Query("SELECT * FROM banners WHERE reference = :reference AND language = :language")
    List<AppData_Banners> getItems(String reference, String language);
}
