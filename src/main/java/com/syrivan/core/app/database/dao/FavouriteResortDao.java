/*
 * Room access to favourite_resorts; FavouriteResortHelper turns the count for a resort and
 * username into a yes or no.
 */
package com.syrivan.core.app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syrivan.core.app.database.model.FavouriteResortEntity;


@Dao
public interface FavouriteResortDao {
    /**
     * Resort and username form the primary key, so adding the same pair again replaces the row
     * rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavouriteResortEntity favourite);

    @Query("SELECT COUNT(*) FROM favourite_resorts WHERE resortId = :resortId AND username = :username")
    int count(int resortId, String username);
}
