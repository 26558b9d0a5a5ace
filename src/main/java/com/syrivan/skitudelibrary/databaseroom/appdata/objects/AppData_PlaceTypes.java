package com.syrivan.skitudelibrary.databaseroom.appdata.objects;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Named by DBAppData's entity list only: the built DBAppData_Impl creates no table for it and no
 * DAO or caller reads it.
 */
@Entity(tableName = "place_types")
public class AppData_PlaceTypes {
    /**
     * Marked non-null because Room rejects a nullable String primary key.
     */
    @PrimaryKey @NonNull public String id = "";
    public String name;
}
