/*
 * Declares Room's access to touristic_objects: list and single inserts, delete and update by key,
 * a full read, a season filter ordered by priority, a count, a lookup by original_id and a raw
 * query.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_TouristicObjects;

import java.util.List;

@Dao
public interface RtData_TouristicObjectsDao {
    /**
     * With REPLACE, a row whose primary key already exists is removed and the new one is stored.
     * clearAndSaveAll uses this list form after clearAllTables.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RtData_TouristicObjects> item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RtData_TouristicObjects item);

    /**
     * Rows are matched by primary key, so an item that is not stored deletes nothing.
     */
    @Delete
    void delete(RtData_TouristicObjects... item);

    /**
     * Matches by primary key. An item that is not stored changes no row.
     */
    @Update
    void update(RtData_TouristicObjects item);

    /**
     * Empties only this table, unlike clearAllTables, which empties every table in the database.
     */
    @Query("DELETE FROM touristic_objects")
    void empty();

    @Query("SELECT * FROM touristic_objects")
    List<RtData_TouristicObjects> getAllItems();

    /**
     * Keeps rows of the given season, 'always' or no season, highest priority first. For example,
     * "winter" returns winter, always and NULL rows but no summer ones. A null argument matches
     * only 'always' and NULL rows, because = NULL is never true in SQL.
     */
    @Query("SELECT * from touristic_objects WHERE (timeofyear = 'always' OR timeofyear = :timeofyear OR timeofyear IS NULL)   ORDER BY priority desc")
    List<RtData_TouristicObjects> getItems(String timeofyear);

    @Query("SELECT COUNT(*) FROM touristic_objects")
    int getNumItems();

    /**
     * Returns null when no row has that original_id.
     */
    @Query("SELECT * FROM touristic_objects WHERE original_id = :patioId")
    RtData_TouristicObjects getRtData_TouristicObjects(String patioId);

    /**
     * The caller supplies the whole SQL. The returned columns are mapped to entity fields by name.
     */
    @RawQuery
    List<RtData_TouristicObjects> rawQuery(SupportSQLiteQuery query);
}
