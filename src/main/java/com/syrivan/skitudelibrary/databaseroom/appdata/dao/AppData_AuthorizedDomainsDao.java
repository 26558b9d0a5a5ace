/*
 * Offers only bulk insert, delete-all and read-all for authorized domains. Insert uses Room's
 * default abort strategy, so a repeated id fails the whole list.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AuthorizedDomains;

import java.util.List;

@Dao
public interface AppData_AuthorizedDomainsDao {
    @Insert
    void insert(List<AppData_AuthorizedDomains> items);

    @Query("DELETE FROM authorized_domains")
    void empty();

    @Query("SELECT * FROM authorized_domains")
    List<AppData_AuthorizedDomains> getAllItems();
}
