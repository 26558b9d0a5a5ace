/*
 * Challenge rows are looked up per language. The DAO offers bulk insert, delete-all, lookups by id
 * or uuid within a language, a count of active challenges, a raw query, and id/uuid conversion
 * with no language filter.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_SkitudeChallenges;

import java.util.List;

@Dao
public interface AppData_SkitudeChallengesDao {
    @Insert
    void insert(List<AppData_SkitudeChallenges> items);

    @Query("DELETE FROM skitude_challenges")
    void empty();

    @Query("SELECT * FROM skitude_challenges WHERE language = :language AND id = :id LIMIT 1")
    AppData_SkitudeChallenges getChallenge(String language, String id);

    @Query("SELECT * FROM skitude_challenges WHERE language = :language AND uuid = :uuid LIMIT 1")
    AppData_SkitudeChallenges getChallengeFromUuid(String language, String uuid);

    /**
     * DISTINCT id counts a challenge once, however many language rows share its id. For example,
     * active rows with ids 7, 7 and 9 give 2.
     */
    @Query("SELECT COUNT(DISTINCT id) FROM skitude_challenges WHERE status = 'active'")
    int getActiveChallenges();

    @RawQuery
    List<AppData_SkitudeChallenges> getCustomItems(SupportSQLiteQuery query);

    /**
     * There is no language filter here, so LIMIT 1 takes the first row with this uuid in any
     * language.
     */
    @Query("SELECT id FROM skitude_challenges WHERE uuid = :uuid LIMIT 1")
    int getIdFromUuid(String uuid);

    @Query("SELECT uuid FROM skitude_challenges WHERE id = :id LIMIT 1")
    String getUuiddFromId(int id);
}
