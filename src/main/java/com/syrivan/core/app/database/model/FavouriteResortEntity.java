/*
 * Room entity for favourite_resorts; its composite key of resortId and username lets each pair
 * appear at most once.
 */
package com.syrivan.core.app.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A resort the user (by username) marked as favourite. */
@Entity(tableName = "favourite_resorts", primaryKeys = {"resortId", "username"})
public class FavouriteResortEntity {
    // The fields are final with no setters, so Room fills rows by calling the constructor,
    // matching parameters by name.
    private final int resortId;
    @NonNull private final String username;

    public FavouriteResortEntity(int resortId, @NonNull String username) {
        this.resortId = resortId;
        this.username = username;
    }

    public int getResortId() {
        return resortId;
    }

    @NonNull
    public String getUsername() {
        return username;
    }
}
