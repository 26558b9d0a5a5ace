/*
 * Room DAO for the resort tables, with one batch insert per table and reads of metadata, pages,
 * installation kinds, installations and widget slides. Each insert takes a whole list in one call
 * and runs on the caller's thread, as do the reads. A list read returns an empty list, not null,
 * when nothing matches. `getPage` returns null when no page has the given reference.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Metadata;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Pages;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortSlopes;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortSlopesMetadata;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortsTakeMeThere;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortsTakeMeThereLangs;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_SlopePlans;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Webcams;
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_WidgetResortConditions;

import java.util.List;

/** The resort's tables other than touristic_objects: saved together, read by DBManagerRtData. */
@Dao
public interface RtData_ResortDao {
    /**
     * REPLACE overwrites a row whose primary key already exists, so within one list the last of
     * two rows with the same key is the one kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMetadata(List<RtData_Metadata> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResortSlopesMetadata(List<RtData_ResortSlopesMetadata> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWebcams(List<RtData_Webcams> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResortSlopes(List<RtData_ResortSlopes> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSlopePlans(List<RtData_SlopePlans> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResortsTakeMeThere(List<RtData_ResortsTakeMeThere> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResortsTakeMeThereLangs(List<RtData_ResortsTakeMeThereLangs> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPages(List<RtData_Pages> items);

    /**
     * Like the other inserts, it has no clear step of its own; a full refresh relies on the caller
     * emptying the tables first, as clearAndSaveAll does.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWidgetResortConditions(List<RtData_WidgetResortConditions> items);

    /**
     * Every metadata row in table order; the manager folds them into a key-to-value map, where a
     * duplicated key keeps the later row.
     */
    @Query("SELECT * FROM rtdata_metadata")
    List<RtData_Metadata> getMetadata();

    /**
     * Only merged into the resort map after the caller has checked that the Metadata id_resort
     * matches the requested resort.
     */
    @Query("SELECT * FROM resort_slopes_metadata")
    List<RtData_ResortSlopesMetadata> getResortSlopesMetadata();

    // app DB and menu items: information pages and installation reports
    @Query("SELECT * FROM rtdata_pages WHERE referencia = :referencia ORDER BY idioma = :idioma DESC LIMIT 1")
    RtData_Pages getPage(String referencia, String idioma);

    /**
     * Distinct non-null kinds in SQLite's default binary order, so uppercase names sort before
     * lowercase ones; an empty table gives an empty list.
     */
    @Query("SELECT DISTINCT type FROM resort_slopes WHERE type IS NOT NULL ORDER BY type")
    List<String> getSlopeTypes();

    /**
     * Room expands :types into one bind parameter per element; rows whose type is null never
     * match, and results come sorted by name. The manager replaces an empty list with every kind
     * before calling this.
     */
    @Query("SELECT * FROM resort_slopes WHERE type IN (:types) ORDER BY name")
    List<RtData_ResortSlopes> getSlopesOfTypes(List<String> types);

    // home menu: the resort widget's slides in their order
    @Query("SELECT * FROM widget_resort_conditions ORDER BY internal_order")
    List<RtData_WidgetResortConditions> getWidgets();
}
