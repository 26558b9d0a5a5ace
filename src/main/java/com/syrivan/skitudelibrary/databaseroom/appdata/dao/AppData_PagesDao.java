/*
 * Bulk insert, delete-all, a lookup by referencia, and two getItems overloads for pages.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Pages;

import java.util.List;

@Dao
public interface AppData_PagesDao {
    @Insert
    void insert(List<AppData_Pages> items);

    @Query("DELETE FROM pages")
    void empty();

    @Query("SELECT * FROM pages WHERE referencia = :referencia LIMIT 1")
    AppData_Pages getAppData_Pages(String referencia);

    @Query("SELECT * FROM pages")
    List<AppData_Pages> getItems();

    /**
     * The caller supplies the whole SQL, which Room cannot check at build time. Result columns are
     * mapped onto AppData_Pages fields by name.
     */
    @RawQuery
    List<AppData_Pages> getItems(SupportSQLiteQuery query);
}
