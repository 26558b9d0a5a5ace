/*
 * Bulk insert, delete-all, and two contact-phone lookups by language and time of year, both sorted
 * by internal_order.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ContactPhones;

import java.util.List;

@Dao
public interface AppData_ContactPhonesDao {
    @Insert
    void insert(List<AppData_ContactPhones> items);

    @Query("DELETE FROM contact_phones")
    void empty();

    @Query("SELECT * FROM contact_phones WHERE id_resort = :idResort AND language = :language AND timeofyear = :timeofyear ORDER BY internal_order")
    List<AppData_ContactPhones> getItems(int idResort, String language, String timeofyear);

    /**
     * In SQL a NULL id_resort never equals anything. Rows without a resort therefore need this IS
     * NULL form rather than getItems.
     */
    @Query("SELECT * FROM contact_phones WHERE id_resort IS NULL AND language = :language AND timeofyear = :timeofyear ORDER BY internal_order")
    List<AppData_ContactPhones> getItemsNull(String language, String timeofyear);
}
