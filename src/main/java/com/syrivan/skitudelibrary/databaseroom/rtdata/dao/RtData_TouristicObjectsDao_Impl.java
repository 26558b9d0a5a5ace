/*
 * Maps RtData_TouristicObjects entities to and from rows of the touristic_objects table through
 * Room's SQLite layer. The constructor builds four reusable write statements on one shared
 * database handle: an insert-or-replace, a delete by id, a full-row update by id, and a delete of
 * every row. Each write method runs its statement inside its own transaction, so a failure part
 * way through rolls back the whole call. The read methods run SQL through DBUtil.query, find each
 * of the 43 columns by name, and copy the values into a new entity per row, turning SQL NULL into
 * Java null for object fields. The fixed queries demand every column, while rawQuery accepts
 * partial results through a lenient private converter.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_TouristicObjects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked-generic and deprecation warnings for the whole class, so warnings from the
 * Room helper calls below stay quiet at build time; the annotation has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RtData_TouristicObjectsDao_Impl implements RtData_TouristicObjectsDao {
  // Database handle shared by every adapter and query in this class. Every transaction is opened
  // and closed on it, and the shared and pooled statements are created against it, so all reads
  // and writes here go to that one database.
  private final RoomDatabase __db;

  // Writes whole entities with the INSERT OR REPLACE statement defined in the constructor. Both
  // insert overloads use it; they differ only in whether one entity or a list is passed.
  private final EntityInsertionAdapter<RtData_TouristicObjects> __insertionAdapterOfRtData_TouristicObjects;

  // Deletes rows by matching the entity's id alone. The other fields of the passed entity are
  // never read, so an entity with stale data still deletes the row that carries its id.
  private final EntityDeletionOrUpdateAdapter<RtData_TouristicObjects> __deletionAdapterOfRtData_TouristicObjects;

  // Rewrites every column of the row whose id equals the entity's id. It is used only by update,
  // and a row with that id must already exist for anything to change.
  private final EntityDeletionOrUpdateAdapter<RtData_TouristicObjects> __updateAdapterOfRtData_TouristicObjects;

  // Holds the parameterless DELETE FROM touristic_objects used by empty. It is acquired and
  // released around each call rather than rebuilt, so repeated clears reuse the same statement
  // object.
  private final SharedSQLiteStatement __preparedStmtOfEmpty;

  // Builds all four write statements up front on the given database. None of them touches the
  // database yet; their SQL is compiled only when a write method first acquires them. The read
  // methods need no setup here because they build their queries on each call.
  public RtData_TouristicObjectsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the two things Room needs from it: the SQL text through
    // createQuery and a bind method that fills the placeholders from one entity. For every entity
    // inserted, the adapter calls bind and then executes the statement.
    this.__insertionAdapterOfRtData_TouristicObjects = new EntityInsertionAdapter<RtData_TouristicObjects>(__db) {
      @Override
      public String createQuery() {
        // Lists 43 columns and 43 placeholders in the same order; bind fills placeholder n with
        // the value for column n. Adding, removing or reordering a column therefore means editing
        // this list, the placeholder count, both bind methods and every reader below together. OR
        // REPLACE turns a uniqueness conflict into delete-then-insert instead of an error, so
        // writing an entity whose unique key is already stored overwrites that row completely,
        // including clearing columns whose fields are null in the new entity.
        return "INSERT OR REPLACE INTO `touristic_objects` (`id`,`original_id`,`origin`,`category`,`selection`,`name`,`name_i18n`,`zone`,`type`,`default_language`,`address`,`lat`,`lon`,`start_date`,`end_date`,`priority`,`weight`,`timeofyear`,`include_apps`,`images`,`phone_i18n`,`other_phone_i18n`,`email_i18n`,`other_email_i18n`,`web_link`,`reservation_link`,`description`,`services_tags`,`equipments_tags`,`comfort_tags`,`accessibility_tags`,`rates`,`payments_mode_tags`,`schedule`,`state`,`ride_thrill_i18n`,`ride_audience_i18n`,`min_height`,`max_height`,`min_age`,`tickets`,`highlight_i18n`,`requirements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity's fields to positions 1 to 43 in the column order of the INSERT above.
      // Every object-typed field gets a null branch that binds SQL NULL instead of passing null to
      // bindString or bindLong. The fields id, original_id, lat, lon, priority and weight are
      // bound directly with no null branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, RtData_TouristicObjects value) {
        // Position 1 is id, the value the delete and update statements later match on; whatever id
        // the entity holds is written as it is.
        stmt.bindLong(1, value.getId());
        // original_id is bound as a long with no null branch; getRtData_TouristicObjects later
        // looks rows up by this column.
        stmt.bindLong(2, value.getOriginal_id());
        // This null-or-string pattern repeats for each text column down to position 43. A null
        // field becomes SQL NULL, which the readers turn back into null through their isNull
        // checks, so a null written here reads back as null rather than as an empty string.
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getSelection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelection());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getName_i18n() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_i18n());
        }
        if (value.getZone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZone());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getDefault_language() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDefault_language());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        // Positions 12 and 13 take lat and lon as doubles with no null branch, so every row
        // written here carries a numeric coordinate pair; the readers fetch them with getDouble.
        stmt.bindDouble(12, value.getLat());
        stmt.bindDouble(13, value.getLon());
        // Start and end dates are stored as the strings the entity holds. Nothing here parses or
        // checks their format, so whatever text callers put in is what the readers hand back.
        if (value.getStart_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnd_date());
        }
        // priority and weight go in as integers at positions 16 and 17; priority is the sort key
        // of getItems, which returns higher values first.
        stmt.bindLong(16, value.getPriority());
        stmt.bindLong(17, value.getWeight());
        // timeofyear is the column getItems filters on. Storing null here makes the row match
        // every getItems call, because that query also accepts rows where timeofyear IS NULL.
        if (value.getTimeofyear() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeofyear());
        }
        if (value.getInclude_apps() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInclude_apps());
        }
        if (value.getImages() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImages());
        }
        if (value.getPhone_i18n() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhone_i18n());
        }
        if (value.getOther_phone_i18n() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOther_phone_i18n());
        }
        if (value.getEmail_i18n() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmail_i18n());
        }
        if (value.getOther_email_i18n() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOther_email_i18n());
        }
        if (value.getWeb_link() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWeb_link());
        }
        if (value.getReservation_link() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getReservation_link());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDescription());
        }
        if (value.getServices_tags() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getServices_tags());
        }
        if (value.getEquipments_tags() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEquipments_tags());
        }
        if (value.getComfort_tags() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComfort_tags());
        }
        if (value.getAccessibility_tags() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAccessibility_tags());
        }
        if (value.getRates() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRates());
        }
        if (value.getPayments_mode_tags() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPayments_mode_tags());
        }
        if (value.getSchedule() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSchedule());
        }
        if (value.getState() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getState());
        }
        if (value.getRide_thrill_i18n() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRide_thrill_i18n());
        }
        if (value.getRide_audience_i18n() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRide_audience_i18n());
        }
        // min_height and max_height are bound as strings, unlike min_age at position 40, which is
        // the only nullable field bound as a number.
        if (value.getMin_height() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMin_height());
        }
        if (value.getMax_height() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMax_height());
        }
        // min_age is checked for null before it reaches bindLong; bindLong takes a primitive long,
        // so passing a null Integer there would be unboxed and throw a NullPointerException.
        if (value.getMin_age() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getMin_age());
        }
        if (value.getTickets() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTickets());
        }
        if (value.getHighlight_i18n() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getHighlight_i18n());
        }
        // Position 43, requirements, is the last placeholder; a column appended to the INSERT
        // needs its own bind call after this one, at position 44.
        if (value.getRequirements() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRequirements());
        }
      }
    };
    // Deletion adapter: for each entity it binds the values and runs the statement, and when given
    // several entities it sums the affected row counts, which delete then discards.
    this.__deletionAdapterOfRtData_TouristicObjects = new EntityDeletionOrUpdateAdapter<RtData_TouristicObjects>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; an id with no row deletes nothing and raises no error.
        return "DELETE FROM `touristic_objects` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RtData_TouristicObjects value) {
        // Only id is bound, so callers may pass an entity whose other fields are unset as long as
        // its id is right.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: the same adapter class as the deletion one, but with a statement that
    // rewrites the whole row.
    this.__updateAdapterOfRtData_TouristicObjects = new EntityDeletionOrUpdateAdapter<RtData_TouristicObjects>(__db) {
      @Override
      public String createQuery() {
        // 44 placeholders: the 43 SET columns in INSERT order, then the WHERE id. Every column is
        // overwritten, so a null field in the entity clears that column rather than keeping the
        // stored value. OR ABORT makes a constraint violation throw and undo this statement; in
        // update the exception also skips setTransactionSuccessful, so the surrounding transaction
        // rolls back. If no row has the id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `touristic_objects` SET `id` = ?,`original_id` = ?,`origin` = ?,`category` = ?,`selection` = ?,`name` = ?,`name_i18n` = ?,`zone` = ?,`type` = ?,`default_language` = ?,`address` = ?,`lat` = ?,`lon` = ?,`start_date` = ?,`end_date` = ?,`priority` = ?,`weight` = ?,`timeofyear` = ?,`include_apps` = ?,`images` = ?,`phone_i18n` = ?,`other_phone_i18n` = ?,`email_i18n` = ?,`other_email_i18n` = ?,`web_link` = ?,`reservation_link` = ?,`description` = ?,`services_tags` = ?,`equipments_tags` = ?,`comfort_tags` = ?,`accessibility_tags` = ?,`rates` = ?,`payments_mode_tags` = ?,`schedule` = ?,`state` = ?,`ride_thrill_i18n` = ?,`ride_audience_i18n` = ?,`min_height` = ?,`max_height` = ?,`min_age` = ?,`tickets` = ?,`highlight_i18n` = ?,`requirements` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RtData_TouristicObjects value) {
        // Positions 1 to 43 mirror the insert bind exactly; keeping the two bind methods identical
        // is what makes insert and update store a given entity the same way.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOriginal_id());
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getSelection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSelection());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getName_i18n() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_i18n());
        }
        if (value.getZone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZone());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getDefault_language() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDefault_language());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        // lat and lon at 12 and 13, and priority and weight at 16 and 17 just below, are again
        // bound with no null branch, matching the insert.
        stmt.bindDouble(12, value.getLat());
        stmt.bindDouble(13, value.getLon());
        if (value.getStart_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnd_date());
        }
        stmt.bindLong(16, value.getPriority());
        stmt.bindLong(17, value.getWeight());
        if (value.getTimeofyear() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeofyear());
        }
        if (value.getInclude_apps() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInclude_apps());
        }
        if (value.getImages() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImages());
        }
        if (value.getPhone_i18n() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhone_i18n());
        }
        if (value.getOther_phone_i18n() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOther_phone_i18n());
        }
        if (value.getEmail_i18n() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmail_i18n());
        }
        if (value.getOther_email_i18n() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOther_email_i18n());
        }
        if (value.getWeb_link() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWeb_link());
        }
        if (value.getReservation_link() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getReservation_link());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDescription());
        }
        if (value.getServices_tags() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getServices_tags());
        }
        if (value.getEquipments_tags() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEquipments_tags());
        }
        if (value.getComfort_tags() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComfort_tags());
        }
        if (value.getAccessibility_tags() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAccessibility_tags());
        }
        if (value.getRates() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRates());
        }
        if (value.getPayments_mode_tags() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPayments_mode_tags());
        }
        if (value.getSchedule() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSchedule());
        }
        if (value.getState() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getState());
        }
        if (value.getRide_thrill_i18n() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRide_thrill_i18n());
        }
        if (value.getRide_audience_i18n() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRide_audience_i18n());
        }
        if (value.getMin_height() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMin_height());
        }
        if (value.getMax_height() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMax_height());
        }
        // Same null-before-unboxing guard on min_age as in the insert bind.
        if (value.getMin_age() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getMin_age());
        }
        if (value.getTickets() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTickets());
        }
        if (value.getHighlight_i18n() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getHighlight_i18n());
        }
        if (value.getRequirements() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRequirements());
        }
        // Position 44 binds id a second time for the WHERE clause. Because SET position 1 carries
        // the same value, update cannot move a row to a new id. Example: an entity read with id 7
        // and changed to id 8 updates the row with id 8 if one exists, and the row with id 7 stays
        // as it was.
        stmt.bindLong(44, value.getId());
      }
    };
    // Shared statement with nothing to bind, so createQuery is the only method it overrides.
    this.__preparedStmtOfEmpty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in touristic_objects is deleted while the table and its
        // columns remain.
        final String _query = "DELETE FROM touristic_objects";
        return _query;
      }
    };
  }

  // Inserts every entity in the list under one transaction: when not nested in an outer
  // transaction, either all rows are written or, if any insert throws, none are. An empty list
  // opens and commits a transaction that writes nothing.
  @Override
  public void insert(final List<RtData_TouristicObjects> item) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // could deadlock; each public database method in this class makes this check before it touches
    // the database.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction, or joins the one the calling thread already holds, so the adapter's
    // statements commit or roll back together.
    __db.beginTransaction();
    try {
      // Binds and executes the insert-or-replace once per element, in list order. Where two
      // elements clash on a unique column, the later one replaces the earlier, so the last
      // duplicate wins.
      __insertionAdapterOfRtData_TouristicObjects.insert(item);
      // Marks the work for commit. It is reached only if every insert returned normally, so an
      // exception skips it and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure: it ends the transaction, committing if it was marked successful and
      // rolling back otherwise. Without it the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  // Single-entity form of insert with the same transaction and replace behaviour; the adapter
  // binds the one entity and executes once.
  @Override
  public void insert(final RtData_TouristicObjects item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRtData_TouristicObjects.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each passed entity by its id inside one transaction. An empty varargs call deletes
  // nothing, and ids that match no row pass silently because no row count is returned.
  @Override
  public void delete(final RtData_TouristicObjects... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Loops over the array, binding each entity's id and executing the delete; the summed count
      // of affected rows is dropped here.
      __deletionAdapterOfRtData_TouristicObjects.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row whose id matches the entity's id, inside a transaction. The
  // method returns nothing, so callers cannot tell whether any row matched.
  @Override
  public void update(final RtData_TouristicObjects item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity into all 44 positions and executes once; a constraint failure throws out
      // of here before setTransactionSuccessful is reached.
      __updateAdapterOfRtData_TouristicObjects.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row from the table in one transaction and returns nothing; the number of deleted
  // rows is not reported.
  @Override
  public void empty() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block after it ends, so
    // the shared statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEmpty.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns the number of rows removed, which is
      // discarded; on an empty table it removes zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // After release the statement may be handed to another caller, so _stmt must not be used
      // past this line.
      __preparedStmtOfEmpty.release(_stmt);
    }
  }

  // Returns every row as a new list of entities, in whatever order SQLite reads the table since
  // the query has no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<RtData_TouristicObjects> getAllItems() {
    final String _sql = "SELECT * FROM touristic_objects";
    // Takes a pooled query object sized for zero arguments; release in the finally block hands it
    // back to the pool, after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread. No cancellation signal is passed, so the
    // read cannot be stopped from outside once started; the finally block closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, not once per row.
      // getColumnIndexOrThrow throws if the result lacks a column, so a table that has drifted
      // from these 43 names fails here instead of returning wrongly mapped data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_id");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "name_i18n");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "default_language");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTimeofyear = CursorUtil.getColumnIndexOrThrow(_cursor, "timeofyear");
      final int _cursorIndexOfIncludeApps = CursorUtil.getColumnIndexOrThrow(_cursor, "include_apps");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfPhoneI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_i18n");
      final int _cursorIndexOfOtherPhoneI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "other_phone_i18n");
      final int _cursorIndexOfEmailI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "email_i18n");
      final int _cursorIndexOfOtherEmailI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "other_email_i18n");
      final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link");
      final int _cursorIndexOfReservationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_link");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfServicesTags = CursorUtil.getColumnIndexOrThrow(_cursor, "services_tags");
      final int _cursorIndexOfEquipmentsTags = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments_tags");
      final int _cursorIndexOfComfortTags = CursorUtil.getColumnIndexOrThrow(_cursor, "comfort_tags");
      final int _cursorIndexOfAccessibilityTags = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_tags");
      final int _cursorIndexOfRates = CursorUtil.getColumnIndexOrThrow(_cursor, "rates");
      final int _cursorIndexOfPaymentsModeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "payments_mode_tags");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfRideThrillI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_thrill_i18n");
      final int _cursorIndexOfRideAudienceI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_audience_i18n");
      final int _cursorIndexOfMinHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "min_height");
      final int _cursorIndexOfMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "max_height");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "min_age");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfHighlightI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_i18n");
      final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
      // Presizes the list to the row count so appending rows never has to grow it.
      final List<RtData_TouristicObjects> _result = new ArrayList<RtData_TouristicObjects>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; with zero rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final RtData_TouristicObjects _item;
        _item = new RtData_TouristicObjects();
        // id and original_id are read with getInt and no isNull check, so they come back as plain
        // ints and never as null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOriginal_id(_cursor.getInt(_cursorIndexOfOriginalId));
        final String _tmpOrigin;
        // Each text column follows this pattern: isNull is asked first so SQL NULL maps to Java
        // null explicitly, and getString is called only for non-null values.
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        _item.setOrigin(_tmpOrigin);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpSelection;
        if (_cursor.isNull(_cursorIndexOfSelection)) {
          _tmpSelection = null;
        } else {
          _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        }
        _item.setSelection(_tmpSelection);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpName_i18n;
        if (_cursor.isNull(_cursorIndexOfNameI18n)) {
          _tmpName_i18n = null;
        } else {
          _tmpName_i18n = _cursor.getString(_cursorIndexOfNameI18n);
        }
        _item.setName_i18n(_tmpName_i18n);
        final String _tmpZone;
        if (_cursor.isNull(_cursorIndexOfZone)) {
          _tmpZone = null;
        } else {
          _tmpZone = _cursor.getString(_cursorIndexOfZone);
        }
        _item.setZone(_tmpZone);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDefault_language;
        if (_cursor.isNull(_cursorIndexOfDefaultLanguage)) {
          _tmpDefault_language = null;
        } else {
          _tmpDefault_language = _cursor.getString(_cursorIndexOfDefaultLanguage);
        }
        _item.setDefault_language(_tmpDefault_language);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        // lat and lon come back through getDouble with no null branch, matching how bind writes a
        // double for them.
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        final String _tmpStart_date;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStart_date = null;
        } else {
          _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStart_date(_tmpStart_date);
        final String _tmpEnd_date;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEnd_date = null;
        } else {
          _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEnd_date(_tmpEnd_date);
        // priority and weight are read as ints; priority is the value getItems sorts on.
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        final String _tmpTimeofyear;
        if (_cursor.isNull(_cursorIndexOfTimeofyear)) {
          _tmpTimeofyear = null;
        } else {
          _tmpTimeofyear = _cursor.getString(_cursorIndexOfTimeofyear);
        }
        _item.setTimeofyear(_tmpTimeofyear);
        final String _tmpInclude_apps;
        if (_cursor.isNull(_cursorIndexOfIncludeApps)) {
          _tmpInclude_apps = null;
        } else {
          _tmpInclude_apps = _cursor.getString(_cursorIndexOfIncludeApps);
        }
        _item.setInclude_apps(_tmpInclude_apps);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpPhone_i18n;
        if (_cursor.isNull(_cursorIndexOfPhoneI18n)) {
          _tmpPhone_i18n = null;
        } else {
          _tmpPhone_i18n = _cursor.getString(_cursorIndexOfPhoneI18n);
        }
        _item.setPhone_i18n(_tmpPhone_i18n);
        final String _tmpOther_phone_i18n;
        if (_cursor.isNull(_cursorIndexOfOtherPhoneI18n)) {
          _tmpOther_phone_i18n = null;
        } else {
          _tmpOther_phone_i18n = _cursor.getString(_cursorIndexOfOtherPhoneI18n);
        }
        _item.setOther_phone_i18n(_tmpOther_phone_i18n);
        final String _tmpEmail_i18n;
        if (_cursor.isNull(_cursorIndexOfEmailI18n)) {
          _tmpEmail_i18n = null;
        } else {
          _tmpEmail_i18n = _cursor.getString(_cursorIndexOfEmailI18n);
        }
        _item.setEmail_i18n(_tmpEmail_i18n);
        final String _tmpOther_email_i18n;
        if (_cursor.isNull(_cursorIndexOfOtherEmailI18n)) {
          _tmpOther_email_i18n = null;
        } else {
          _tmpOther_email_i18n = _cursor.getString(_cursorIndexOfOtherEmailI18n);
        }
        _item.setOther_email_i18n(_tmpOther_email_i18n);
        final String _tmpWeb_link;
        if (_cursor.isNull(_cursorIndexOfWebLink)) {
          _tmpWeb_link = null;
        } else {
          _tmpWeb_link = _cursor.getString(_cursorIndexOfWebLink);
        }
        _item.setWeb_link(_tmpWeb_link);
        final String _tmpReservation_link;
        if (_cursor.isNull(_cursorIndexOfReservationLink)) {
          _tmpReservation_link = null;
        } else {
          _tmpReservation_link = _cursor.getString(_cursorIndexOfReservationLink);
        }
        _item.setReservation_link(_tmpReservation_link);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpServices_tags;
        if (_cursor.isNull(_cursorIndexOfServicesTags)) {
          _tmpServices_tags = null;
        } else {
          _tmpServices_tags = _cursor.getString(_cursorIndexOfServicesTags);
        }
        _item.setServices_tags(_tmpServices_tags);
        final String _tmpEquipments_tags;
        if (_cursor.isNull(_cursorIndexOfEquipmentsTags)) {
          _tmpEquipments_tags = null;
        } else {
          _tmpEquipments_tags = _cursor.getString(_cursorIndexOfEquipmentsTags);
        }
        _item.setEquipments_tags(_tmpEquipments_tags);
        final String _tmpComfort_tags;
        if (_cursor.isNull(_cursorIndexOfComfortTags)) {
          _tmpComfort_tags = null;
        } else {
          _tmpComfort_tags = _cursor.getString(_cursorIndexOfComfortTags);
        }
        _item.setComfort_tags(_tmpComfort_tags);
        final String _tmpAccessibility_tags;
        if (_cursor.isNull(_cursorIndexOfAccessibilityTags)) {
          _tmpAccessibility_tags = null;
        } else {
          _tmpAccessibility_tags = _cursor.getString(_cursorIndexOfAccessibilityTags);
        }
        _item.setAccessibility_tags(_tmpAccessibility_tags);
        final String _tmpRates;
        if (_cursor.isNull(_cursorIndexOfRates)) {
          _tmpRates = null;
        } else {
          _tmpRates = _cursor.getString(_cursorIndexOfRates);
        }
        _item.setRates(_tmpRates);
        final String _tmpPayments_mode_tags;
        if (_cursor.isNull(_cursorIndexOfPaymentsModeTags)) {
          _tmpPayments_mode_tags = null;
        } else {
          _tmpPayments_mode_tags = _cursor.getString(_cursorIndexOfPaymentsModeTags);
        }
        _item.setPayments_mode_tags(_tmpPayments_mode_tags);
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        _item.setSchedule(_tmpSchedule);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpRide_thrill_i18n;
        if (_cursor.isNull(_cursorIndexOfRideThrillI18n)) {
          _tmpRide_thrill_i18n = null;
        } else {
          _tmpRide_thrill_i18n = _cursor.getString(_cursorIndexOfRideThrillI18n);
        }
        _item.setRide_thrill_i18n(_tmpRide_thrill_i18n);
        final String _tmpRide_audience_i18n;
        if (_cursor.isNull(_cursorIndexOfRideAudienceI18n)) {
          _tmpRide_audience_i18n = null;
        } else {
          _tmpRide_audience_i18n = _cursor.getString(_cursorIndexOfRideAudienceI18n);
        }
        _item.setRide_audience_i18n(_tmpRide_audience_i18n);
        final String _tmpMin_height;
        if (_cursor.isNull(_cursorIndexOfMinHeight)) {
          _tmpMin_height = null;
        } else {
          _tmpMin_height = _cursor.getString(_cursorIndexOfMinHeight);
        }
        _item.setMin_height(_tmpMin_height);
        final String _tmpMax_height;
        if (_cursor.isNull(_cursorIndexOfMaxHeight)) {
          _tmpMax_height = null;
        } else {
          _tmpMax_height = _cursor.getString(_cursorIndexOfMaxHeight);
        }
        _item.setMax_height(_tmpMax_height);
        // min_age is the only numeric column read as nullable: an Integer holds null for SQL NULL
        // and the boxed getInt value otherwise, mirroring the null branch in both bind methods.
        final Integer _tmpMin_age;
        if (_cursor.isNull(_cursorIndexOfMinAge)) {
          _tmpMin_age = null;
        } else {
          _tmpMin_age = _cursor.getInt(_cursorIndexOfMinAge);
        }
        _item.setMin_age(_tmpMin_age);
        final String _tmpTickets;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmpTickets = null;
        } else {
          _tmpTickets = _cursor.getString(_cursorIndexOfTickets);
        }
        _item.setTickets(_tmpTickets);
        final String _tmpHighlight_i18n;
        if (_cursor.isNull(_cursorIndexOfHighlightI18n)) {
          _tmpHighlight_i18n = null;
        } else {
          _tmpHighlight_i18n = _cursor.getString(_cursorIndexOfHighlightI18n);
        }
        _item.setHighlight_i18n(_tmpHighlight_i18n);
        final String _tmpRequirements;
        if (_cursor.isNull(_cursorIndexOfRequirements)) {
          _tmpRequirements = null;
        } else {
          _tmpRequirements = _cursor.getString(_cursorIndexOfRequirements);
        }
        _item.setRequirements(_tmpRequirements);
        // Each row becomes a new entity, so callers may change the returned objects without
        // affecting one another or the stored rows until they write them back.
        _result.add(_item);
      }
      // The return is inside try, so the finally block still closes the cursor and releases the
      // query before the list reaches the caller.
      return _result;
    } finally {
      // Closing the cursor frees its result, and release returns the pooled query object; both run
      // even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose timeofyear is 'always', equals the argument, or is NULL, highest
  // priority first; rows of equal priority come back in no guaranteed order.
  @Override
  public List<RtData_TouristicObjects> getItems(final String timeofyear) {
    // Example: with rows whose timeofyear values are 'always', 'x', NULL and 'y', getItems("x")
    // returns the first three and leaves out 'y'. The equality tests are exact and, under SQLite's
    // default comparison, case-sensitive, so 'Always' would not match 'always'.
    final String _sql = "SELECT * from touristic_objects WHERE (timeofyear = 'always' OR timeofyear = ? OR timeofyear IS NULL)   ORDER BY priority desc";
    // Pooled query with one argument slot for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since timeofyear = NULL is never true in SQL,
    // getItems(null) returns only the rows whose value is 'always' or NULL.
    if (timeofyear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeofyear);
    }
    __db.assertNotSuspendingTransaction();
    // Same blocking read path as getAllItems, and the mapping below matches that method column for
    // column; a column added to the entity needs the same change here, in getAllItems, in
    // getRtData_TouristicObjects and in the converter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_id");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "name_i18n");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "default_language");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTimeofyear = CursorUtil.getColumnIndexOrThrow(_cursor, "timeofyear");
      final int _cursorIndexOfIncludeApps = CursorUtil.getColumnIndexOrThrow(_cursor, "include_apps");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfPhoneI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_i18n");
      final int _cursorIndexOfOtherPhoneI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "other_phone_i18n");
      final int _cursorIndexOfEmailI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "email_i18n");
      final int _cursorIndexOfOtherEmailI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "other_email_i18n");
      final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link");
      final int _cursorIndexOfReservationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_link");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfServicesTags = CursorUtil.getColumnIndexOrThrow(_cursor, "services_tags");
      final int _cursorIndexOfEquipmentsTags = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments_tags");
      final int _cursorIndexOfComfortTags = CursorUtil.getColumnIndexOrThrow(_cursor, "comfort_tags");
      final int _cursorIndexOfAccessibilityTags = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_tags");
      final int _cursorIndexOfRates = CursorUtil.getColumnIndexOrThrow(_cursor, "rates");
      final int _cursorIndexOfPaymentsModeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "payments_mode_tags");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfRideThrillI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_thrill_i18n");
      final int _cursorIndexOfRideAudienceI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_audience_i18n");
      final int _cursorIndexOfMinHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "min_height");
      final int _cursorIndexOfMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "max_height");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "min_age");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfHighlightI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_i18n");
      final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
      final List<RtData_TouristicObjects> _result = new ArrayList<RtData_TouristicObjects>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RtData_TouristicObjects _item;
        _item = new RtData_TouristicObjects();
        // Mapping follows the same per-column rules as getAllItems: primitives are read directly,
        // while text columns and min_age are checked with isNull first.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOriginal_id(_cursor.getInt(_cursorIndexOfOriginalId));
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        _item.setOrigin(_tmpOrigin);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpSelection;
        if (_cursor.isNull(_cursorIndexOfSelection)) {
          _tmpSelection = null;
        } else {
          _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        }
        _item.setSelection(_tmpSelection);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpName_i18n;
        if (_cursor.isNull(_cursorIndexOfNameI18n)) {
          _tmpName_i18n = null;
        } else {
          _tmpName_i18n = _cursor.getString(_cursorIndexOfNameI18n);
        }
        _item.setName_i18n(_tmpName_i18n);
        final String _tmpZone;
        if (_cursor.isNull(_cursorIndexOfZone)) {
          _tmpZone = null;
        } else {
          _tmpZone = _cursor.getString(_cursorIndexOfZone);
        }
        _item.setZone(_tmpZone);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDefault_language;
        if (_cursor.isNull(_cursorIndexOfDefaultLanguage)) {
          _tmpDefault_language = null;
        } else {
          _tmpDefault_language = _cursor.getString(_cursorIndexOfDefaultLanguage);
        }
        _item.setDefault_language(_tmpDefault_language);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        final String _tmpStart_date;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStart_date = null;
        } else {
          _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStart_date(_tmpStart_date);
        final String _tmpEnd_date;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEnd_date = null;
        } else {
          _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEnd_date(_tmpEnd_date);
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        final String _tmpTimeofyear;
        if (_cursor.isNull(_cursorIndexOfTimeofyear)) {
          _tmpTimeofyear = null;
        } else {
          _tmpTimeofyear = _cursor.getString(_cursorIndexOfTimeofyear);
        }
        _item.setTimeofyear(_tmpTimeofyear);
        final String _tmpInclude_apps;
        if (_cursor.isNull(_cursorIndexOfIncludeApps)) {
          _tmpInclude_apps = null;
        } else {
          _tmpInclude_apps = _cursor.getString(_cursorIndexOfIncludeApps);
        }
        _item.setInclude_apps(_tmpInclude_apps);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpPhone_i18n;
        if (_cursor.isNull(_cursorIndexOfPhoneI18n)) {
          _tmpPhone_i18n = null;
        } else {
          _tmpPhone_i18n = _cursor.getString(_cursorIndexOfPhoneI18n);
        }
        _item.setPhone_i18n(_tmpPhone_i18n);
        final String _tmpOther_phone_i18n;
        if (_cursor.isNull(_cursorIndexOfOtherPhoneI18n)) {
          _tmpOther_phone_i18n = null;
        } else {
          _tmpOther_phone_i18n = _cursor.getString(_cursorIndexOfOtherPhoneI18n);
        }
        _item.setOther_phone_i18n(_tmpOther_phone_i18n);
        final String _tmpEmail_i18n;
        if (_cursor.isNull(_cursorIndexOfEmailI18n)) {
          _tmpEmail_i18n = null;
        } else {
          _tmpEmail_i18n = _cursor.getString(_cursorIndexOfEmailI18n);
        }
        _item.setEmail_i18n(_tmpEmail_i18n);
        final String _tmpOther_email_i18n;
        if (_cursor.isNull(_cursorIndexOfOtherEmailI18n)) {
          _tmpOther_email_i18n = null;
        } else {
          _tmpOther_email_i18n = _cursor.getString(_cursorIndexOfOtherEmailI18n);
        }
        _item.setOther_email_i18n(_tmpOther_email_i18n);
        final String _tmpWeb_link;
        if (_cursor.isNull(_cursorIndexOfWebLink)) {
          _tmpWeb_link = null;
        } else {
          _tmpWeb_link = _cursor.getString(_cursorIndexOfWebLink);
        }
        _item.setWeb_link(_tmpWeb_link);
        final String _tmpReservation_link;
        if (_cursor.isNull(_cursorIndexOfReservationLink)) {
          _tmpReservation_link = null;
        } else {
          _tmpReservation_link = _cursor.getString(_cursorIndexOfReservationLink);
        }
        _item.setReservation_link(_tmpReservation_link);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpServices_tags;
        if (_cursor.isNull(_cursorIndexOfServicesTags)) {
          _tmpServices_tags = null;
        } else {
          _tmpServices_tags = _cursor.getString(_cursorIndexOfServicesTags);
        }
        _item.setServices_tags(_tmpServices_tags);
        final String _tmpEquipments_tags;
        if (_cursor.isNull(_cursorIndexOfEquipmentsTags)) {
          _tmpEquipments_tags = null;
        } else {
          _tmpEquipments_tags = _cursor.getString(_cursorIndexOfEquipmentsTags);
        }
        _item.setEquipments_tags(_tmpEquipments_tags);
        final String _tmpComfort_tags;
        if (_cursor.isNull(_cursorIndexOfComfortTags)) {
          _tmpComfort_tags = null;
        } else {
          _tmpComfort_tags = _cursor.getString(_cursorIndexOfComfortTags);
        }
        _item.setComfort_tags(_tmpComfort_tags);
        final String _tmpAccessibility_tags;
        if (_cursor.isNull(_cursorIndexOfAccessibilityTags)) {
          _tmpAccessibility_tags = null;
        } else {
          _tmpAccessibility_tags = _cursor.getString(_cursorIndexOfAccessibilityTags);
        }
        _item.setAccessibility_tags(_tmpAccessibility_tags);
        final String _tmpRates;
        if (_cursor.isNull(_cursorIndexOfRates)) {
          _tmpRates = null;
        } else {
          _tmpRates = _cursor.getString(_cursorIndexOfRates);
        }
        _item.setRates(_tmpRates);
        final String _tmpPayments_mode_tags;
        if (_cursor.isNull(_cursorIndexOfPaymentsModeTags)) {
          _tmpPayments_mode_tags = null;
        } else {
          _tmpPayments_mode_tags = _cursor.getString(_cursorIndexOfPaymentsModeTags);
        }
        _item.setPayments_mode_tags(_tmpPayments_mode_tags);
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        _item.setSchedule(_tmpSchedule);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpRide_thrill_i18n;
        if (_cursor.isNull(_cursorIndexOfRideThrillI18n)) {
          _tmpRide_thrill_i18n = null;
        } else {
          _tmpRide_thrill_i18n = _cursor.getString(_cursorIndexOfRideThrillI18n);
        }
        _item.setRide_thrill_i18n(_tmpRide_thrill_i18n);
        final String _tmpRide_audience_i18n;
        if (_cursor.isNull(_cursorIndexOfRideAudienceI18n)) {
          _tmpRide_audience_i18n = null;
        } else {
          _tmpRide_audience_i18n = _cursor.getString(_cursorIndexOfRideAudienceI18n);
        }
        _item.setRide_audience_i18n(_tmpRide_audience_i18n);
        final String _tmpMin_height;
        if (_cursor.isNull(_cursorIndexOfMinHeight)) {
          _tmpMin_height = null;
        } else {
          _tmpMin_height = _cursor.getString(_cursorIndexOfMinHeight);
        }
        _item.setMin_height(_tmpMin_height);
        final String _tmpMax_height;
        if (_cursor.isNull(_cursorIndexOfMaxHeight)) {
          _tmpMax_height = null;
        } else {
          _tmpMax_height = _cursor.getString(_cursorIndexOfMaxHeight);
        }
        _item.setMax_height(_tmpMax_height);
        final Integer _tmpMin_age;
        if (_cursor.isNull(_cursorIndexOfMinAge)) {
          _tmpMin_age = null;
        } else {
          _tmpMin_age = _cursor.getInt(_cursorIndexOfMinAge);
        }
        _item.setMin_age(_tmpMin_age);
        final String _tmpTickets;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmpTickets = null;
        } else {
          _tmpTickets = _cursor.getString(_cursorIndexOfTickets);
        }
        _item.setTickets(_tmpTickets);
        final String _tmpHighlight_i18n;
        if (_cursor.isNull(_cursorIndexOfHighlightI18n)) {
          _tmpHighlight_i18n = null;
        } else {
          _tmpHighlight_i18n = _cursor.getString(_cursorIndexOfHighlightI18n);
        }
        _item.setHighlight_i18n(_tmpHighlight_i18n);
        final String _tmpRequirements;
        if (_cursor.isNull(_cursorIndexOfRequirements)) {
          _tmpRequirements = null;
        } else {
          _tmpRequirements = _cursor.getString(_cursorIndexOfRequirements);
        }
        _item.setRequirements(_tmpRequirements);
        _result.add(_item);
      }
      // The list keeps the priority-descending order produced by SQLite, because rows are appended
      // in cursor order.
      return _result;
    } finally {
      // Same cleanup as getAllItems, run on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows in the table with one aggregate query instead of loading and mapping entities.
  @Override
  public int getNumItems() {
    // COUNT(*) yields exactly one row even for an empty table, holding 0 in that case.
    final String _sql = "SELECT COUNT(*) FROM touristic_objects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch gives 0 if the cursor has no row at all, so the method returns a number
      // without reading past an empty result.
      if (_cursor.moveToFirst()) {
        // Column index 0 is used directly because the query selects only the COUNT(*) expression,
        // which has no column name to look up.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Same cleanup as the other fixed queries, run after the count has been read.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by original_id using the caller's string, returning a filled entity, or null
  // when nothing matches.
  @Override
  public RtData_TouristicObjects getRtData_TouristicObjects(final String patioId) {
    // No LIMIT or ORDER BY: if several rows share an original_id, only the first row the cursor
    // yields is mapped, and which row that is depends on SQLite's read order.
    final String _sql = "SELECT * FROM touristic_objects WHERE original_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null patioId binds SQL NULL, and original_id = NULL matches no row, so a null argument
    // makes the method return null.
    if (patioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patioId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_id");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "selection");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "name_i18n");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "default_language");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTimeofyear = CursorUtil.getColumnIndexOrThrow(_cursor, "timeofyear");
      final int _cursorIndexOfIncludeApps = CursorUtil.getColumnIndexOrThrow(_cursor, "include_apps");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfPhoneI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_i18n");
      final int _cursorIndexOfOtherPhoneI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "other_phone_i18n");
      final int _cursorIndexOfEmailI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "email_i18n");
      final int _cursorIndexOfOtherEmailI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "other_email_i18n");
      final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link");
      final int _cursorIndexOfReservationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_link");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfServicesTags = CursorUtil.getColumnIndexOrThrow(_cursor, "services_tags");
      final int _cursorIndexOfEquipmentsTags = CursorUtil.getColumnIndexOrThrow(_cursor, "equipments_tags");
      final int _cursorIndexOfComfortTags = CursorUtil.getColumnIndexOrThrow(_cursor, "comfort_tags");
      final int _cursorIndexOfAccessibilityTags = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_tags");
      final int _cursorIndexOfRates = CursorUtil.getColumnIndexOrThrow(_cursor, "rates");
      final int _cursorIndexOfPaymentsModeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "payments_mode_tags");
      final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfRideThrillI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_thrill_i18n");
      final int _cursorIndexOfRideAudienceI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_audience_i18n");
      final int _cursorIndexOfMinHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "min_height");
      final int _cursorIndexOfMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "max_height");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "min_age");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfHighlightI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_i18n");
      final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
      final RtData_TouristicObjects _result;
      // moveToFirst reports whether the result has any row; only that first row is mapped, and any
      // later rows are never read.
      if(_cursor.moveToFirst()) {
        _result = new RtData_TouristicObjects();
        // Same column-by-column mapping as the list queries, written straight into _result instead
        // of a per-row loop variable.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setOriginal_id(_cursor.getInt(_cursorIndexOfOriginalId));
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        _result.setOrigin(_tmpOrigin);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpSelection;
        if (_cursor.isNull(_cursorIndexOfSelection)) {
          _tmpSelection = null;
        } else {
          _tmpSelection = _cursor.getString(_cursorIndexOfSelection);
        }
        _result.setSelection(_tmpSelection);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpName_i18n;
        if (_cursor.isNull(_cursorIndexOfNameI18n)) {
          _tmpName_i18n = null;
        } else {
          _tmpName_i18n = _cursor.getString(_cursorIndexOfNameI18n);
        }
        _result.setName_i18n(_tmpName_i18n);
        final String _tmpZone;
        if (_cursor.isNull(_cursorIndexOfZone)) {
          _tmpZone = null;
        } else {
          _tmpZone = _cursor.getString(_cursorIndexOfZone);
        }
        _result.setZone(_tmpZone);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpDefault_language;
        if (_cursor.isNull(_cursorIndexOfDefaultLanguage)) {
          _tmpDefault_language = null;
        } else {
          _tmpDefault_language = _cursor.getString(_cursorIndexOfDefaultLanguage);
        }
        _result.setDefault_language(_tmpDefault_language);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        final String _tmpStart_date;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStart_date = null;
        } else {
          _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStart_date(_tmpStart_date);
        final String _tmpEnd_date;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEnd_date = null;
        } else {
          _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEnd_date(_tmpEnd_date);
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        final String _tmpTimeofyear;
        if (_cursor.isNull(_cursorIndexOfTimeofyear)) {
          _tmpTimeofyear = null;
        } else {
          _tmpTimeofyear = _cursor.getString(_cursorIndexOfTimeofyear);
        }
        _result.setTimeofyear(_tmpTimeofyear);
        final String _tmpInclude_apps;
        if (_cursor.isNull(_cursorIndexOfIncludeApps)) {
          _tmpInclude_apps = null;
        } else {
          _tmpInclude_apps = _cursor.getString(_cursorIndexOfIncludeApps);
        }
        _result.setInclude_apps(_tmpInclude_apps);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpPhone_i18n;
        if (_cursor.isNull(_cursorIndexOfPhoneI18n)) {
          _tmpPhone_i18n = null;
        } else {
          _tmpPhone_i18n = _cursor.getString(_cursorIndexOfPhoneI18n);
        }
        _result.setPhone_i18n(_tmpPhone_i18n);
        final String _tmpOther_phone_i18n;
        if (_cursor.isNull(_cursorIndexOfOtherPhoneI18n)) {
          _tmpOther_phone_i18n = null;
        } else {
          _tmpOther_phone_i18n = _cursor.getString(_cursorIndexOfOtherPhoneI18n);
        }
        _result.setOther_phone_i18n(_tmpOther_phone_i18n);
        final String _tmpEmail_i18n;
        if (_cursor.isNull(_cursorIndexOfEmailI18n)) {
          _tmpEmail_i18n = null;
        } else {
          _tmpEmail_i18n = _cursor.getString(_cursorIndexOfEmailI18n);
        }
        _result.setEmail_i18n(_tmpEmail_i18n);
        final String _tmpOther_email_i18n;
        if (_cursor.isNull(_cursorIndexOfOtherEmailI18n)) {
          _tmpOther_email_i18n = null;
        } else {
          _tmpOther_email_i18n = _cursor.getString(_cursorIndexOfOtherEmailI18n);
        }
        _result.setOther_email_i18n(_tmpOther_email_i18n);
        final String _tmpWeb_link;
        if (_cursor.isNull(_cursorIndexOfWebLink)) {
          _tmpWeb_link = null;
        } else {
          _tmpWeb_link = _cursor.getString(_cursorIndexOfWebLink);
        }
        _result.setWeb_link(_tmpWeb_link);
        final String _tmpReservation_link;
        if (_cursor.isNull(_cursorIndexOfReservationLink)) {
          _tmpReservation_link = null;
        } else {
          _tmpReservation_link = _cursor.getString(_cursorIndexOfReservationLink);
        }
        _result.setReservation_link(_tmpReservation_link);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpServices_tags;
        if (_cursor.isNull(_cursorIndexOfServicesTags)) {
          _tmpServices_tags = null;
        } else {
          _tmpServices_tags = _cursor.getString(_cursorIndexOfServicesTags);
        }
        _result.setServices_tags(_tmpServices_tags);
        final String _tmpEquipments_tags;
        if (_cursor.isNull(_cursorIndexOfEquipmentsTags)) {
          _tmpEquipments_tags = null;
        } else {
          _tmpEquipments_tags = _cursor.getString(_cursorIndexOfEquipmentsTags);
        }
        _result.setEquipments_tags(_tmpEquipments_tags);
        final String _tmpComfort_tags;
        if (_cursor.isNull(_cursorIndexOfComfortTags)) {
          _tmpComfort_tags = null;
        } else {
          _tmpComfort_tags = _cursor.getString(_cursorIndexOfComfortTags);
        }
        _result.setComfort_tags(_tmpComfort_tags);
        final String _tmpAccessibility_tags;
        if (_cursor.isNull(_cursorIndexOfAccessibilityTags)) {
          _tmpAccessibility_tags = null;
        } else {
          _tmpAccessibility_tags = _cursor.getString(_cursorIndexOfAccessibilityTags);
        }
        _result.setAccessibility_tags(_tmpAccessibility_tags);
        final String _tmpRates;
        if (_cursor.isNull(_cursorIndexOfRates)) {
          _tmpRates = null;
        } else {
          _tmpRates = _cursor.getString(_cursorIndexOfRates);
        }
        _result.setRates(_tmpRates);
        final String _tmpPayments_mode_tags;
        if (_cursor.isNull(_cursorIndexOfPaymentsModeTags)) {
          _tmpPayments_mode_tags = null;
        } else {
          _tmpPayments_mode_tags = _cursor.getString(_cursorIndexOfPaymentsModeTags);
        }
        _result.setPayments_mode_tags(_tmpPayments_mode_tags);
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        _result.setSchedule(_tmpSchedule);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpRide_thrill_i18n;
        if (_cursor.isNull(_cursorIndexOfRideThrillI18n)) {
          _tmpRide_thrill_i18n = null;
        } else {
          _tmpRide_thrill_i18n = _cursor.getString(_cursorIndexOfRideThrillI18n);
        }
        _result.setRide_thrill_i18n(_tmpRide_thrill_i18n);
        final String _tmpRide_audience_i18n;
        if (_cursor.isNull(_cursorIndexOfRideAudienceI18n)) {
          _tmpRide_audience_i18n = null;
        } else {
          _tmpRide_audience_i18n = _cursor.getString(_cursorIndexOfRideAudienceI18n);
        }
        _result.setRide_audience_i18n(_tmpRide_audience_i18n);
        final String _tmpMin_height;
        if (_cursor.isNull(_cursorIndexOfMinHeight)) {
          _tmpMin_height = null;
        } else {
          _tmpMin_height = _cursor.getString(_cursorIndexOfMinHeight);
        }
        _result.setMin_height(_tmpMin_height);
        final String _tmpMax_height;
        if (_cursor.isNull(_cursorIndexOfMaxHeight)) {
          _tmpMax_height = null;
        } else {
          _tmpMax_height = _cursor.getString(_cursorIndexOfMaxHeight);
        }
        _result.setMax_height(_tmpMax_height);
        final Integer _tmpMin_age;
        if (_cursor.isNull(_cursorIndexOfMinAge)) {
          _tmpMin_age = null;
        } else {
          _tmpMin_age = _cursor.getInt(_cursorIndexOfMinAge);
        }
        _result.setMin_age(_tmpMin_age);
        final String _tmpTickets;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmpTickets = null;
        } else {
          _tmpTickets = _cursor.getString(_cursorIndexOfTickets);
        }
        _result.setTickets(_tmpTickets);
        final String _tmpHighlight_i18n;
        if (_cursor.isNull(_cursorIndexOfHighlightI18n)) {
          _tmpHighlight_i18n = null;
        } else {
          _tmpHighlight_i18n = _cursor.getString(_cursorIndexOfHighlightI18n);
        }
        _result.setHighlight_i18n(_tmpHighlight_i18n);
        final String _tmpRequirements;
        if (_cursor.isNull(_cursorIndexOfRequirements)) {
          _tmpRequirements = null;
        } else {
          _tmpRequirements = _cursor.getString(_cursorIndexOfRequirements);
        }
        _result.setRequirements(_tmpRequirements);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for null
        // before using the result.
        _result = null;
      }
      // Returned from inside try, so the cursor is closed and the query released before the caller
      // sees the entity.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs caller-built SQL and maps each result row through the lenient converter below, so a query
  // may select only some columns or add columns of its own; names the converter does not look up
  // are simply not read.
  @Override
  public List<RtData_TouristicObjects> rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object is passed straight to DBUtil.query with the bindings the caller gave it.
    // This method neither binds nor releases it, so the caller keeps ownership.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
    // Same presized list as the fixed queries; row order is whatever the caller's SQL specifies.
    final List<RtData_TouristicObjects> _result = new ArrayList<RtData_TouristicObjects>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      // The column lookup happens for every row inside the converter, unlike the fixed queries,
      // which find positions once before looping.
      _result.add(__entityCursorConverter_comSyrivanSkitudelibraryDatabaseroomRtdataObjectsRtDataTouristicObjects(_cursor));
    }
    return _result;
    } finally {
      // Only the cursor is closed here; nothing is released, since this method did not take the
      // query from the pool.
      _cursor.close();
    }
  }

  // An empty list declares that this DAO needs no type converter classes: every field maps
  // directly to text, integer or double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns missing from the cursor (index -1) are skipped and keep the entity's defaults.
  private RtData_TouristicObjects __entityCursorConverter_comSyrivanSkitudelibraryDatabaseroomRtdataObjectsRtDataTouristicObjects(
      final Cursor cursor) {
    // getColumnIndex answers -1 for an unknown name where the fixed queries' getColumnIndexOrThrow
    // would throw. Example: for SELECT id, name FROM touristic_objects, only setId and setName are
    // called on each row's entity.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndex(cursor, "original_id");
    final int _cursorIndexOfOrigin = CursorUtil.getColumnIndex(cursor, "origin");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _cursorIndexOfSelection = CursorUtil.getColumnIndex(cursor, "selection");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfNameI18n = CursorUtil.getColumnIndex(cursor, "name_i18n");
    final int _cursorIndexOfZone = CursorUtil.getColumnIndex(cursor, "zone");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndex(cursor, "default_language");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndex(cursor, "lat");
    final int _cursorIndexOfLon = CursorUtil.getColumnIndex(cursor, "lon");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(cursor, "start_date");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(cursor, "end_date");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _cursorIndexOfTimeofyear = CursorUtil.getColumnIndex(cursor, "timeofyear");
    final int _cursorIndexOfIncludeApps = CursorUtil.getColumnIndex(cursor, "include_apps");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndex(cursor, "images");
    final int _cursorIndexOfPhoneI18n = CursorUtil.getColumnIndex(cursor, "phone_i18n");
    final int _cursorIndexOfOtherPhoneI18n = CursorUtil.getColumnIndex(cursor, "other_phone_i18n");
    final int _cursorIndexOfEmailI18n = CursorUtil.getColumnIndex(cursor, "email_i18n");
    final int _cursorIndexOfOtherEmailI18n = CursorUtil.getColumnIndex(cursor, "other_email_i18n");
    final int _cursorIndexOfWebLink = CursorUtil.getColumnIndex(cursor, "web_link");
    final int _cursorIndexOfReservationLink = CursorUtil.getColumnIndex(cursor, "reservation_link");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfServicesTags = CursorUtil.getColumnIndex(cursor, "services_tags");
    final int _cursorIndexOfEquipmentsTags = CursorUtil.getColumnIndex(cursor, "equipments_tags");
    final int _cursorIndexOfComfortTags = CursorUtil.getColumnIndex(cursor, "comfort_tags");
    final int _cursorIndexOfAccessibilityTags = CursorUtil.getColumnIndex(cursor, "accessibility_tags");
    final int _cursorIndexOfRates = CursorUtil.getColumnIndex(cursor, "rates");
    final int _cursorIndexOfPaymentsModeTags = CursorUtil.getColumnIndex(cursor, "payments_mode_tags");
    final int _cursorIndexOfSchedule = CursorUtil.getColumnIndex(cursor, "schedule");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(cursor, "state");
    final int _cursorIndexOfRideThrillI18n = CursorUtil.getColumnIndex(cursor, "ride_thrill_i18n");
    final int _cursorIndexOfRideAudienceI18n = CursorUtil.getColumnIndex(cursor, "ride_audience_i18n");
    final int _cursorIndexOfMinHeight = CursorUtil.getColumnIndex(cursor, "min_height");
    final int _cursorIndexOfMaxHeight = CursorUtil.getColumnIndex(cursor, "max_height");
    final int _cursorIndexOfMinAge = CursorUtil.getColumnIndex(cursor, "min_age");
    final int _cursorIndexOfTickets = CursorUtil.getColumnIndex(cursor, "tickets");
    final int _cursorIndexOfHighlightI18n = CursorUtil.getColumnIndex(cursor, "highlight_i18n");
    final int _cursorIndexOfRequirements = CursorUtil.getColumnIndex(cursor, "requirements");
    // A new entity is created for each row before any column check, so even a query that selects
    // none of these columns still yields one entity per row.
    final RtData_TouristicObjects _entity = new RtData_TouristicObjects();
    // id and original_id are read without isNull here too, as in the fixed queries, so a present
    // column holding NULL does not turn into a Java null.
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfOriginalId != -1) {
      _entity.setOriginal_id(cursor.getInt(_cursorIndexOfOriginalId));
    }
    if (_cursorIndexOfOrigin != -1) {
      // Text columns use a ternary instead of the fixed queries' if/else, with the same result:
      // SQL NULL becomes null and anything else goes through getString.
      _entity.setOrigin(cursor.isNull(_cursorIndexOfOrigin) ? null : cursor.getString(_cursorIndexOfOrigin));
    }
    if (_cursorIndexOfCategory != -1) {
      _entity.setCategory(cursor.isNull(_cursorIndexOfCategory) ? null : cursor.getString(_cursorIndexOfCategory));
    }
    if (_cursorIndexOfSelection != -1) {
      _entity.setSelection(cursor.isNull(_cursorIndexOfSelection) ? null : cursor.getString(_cursorIndexOfSelection));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfNameI18n != -1) {
      _entity.setName_i18n(cursor.isNull(_cursorIndexOfNameI18n) ? null : cursor.getString(_cursorIndexOfNameI18n));
    }
    if (_cursorIndexOfZone != -1) {
      _entity.setZone(cursor.isNull(_cursorIndexOfZone) ? null : cursor.getString(_cursorIndexOfZone));
    }
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
    }
    if (_cursorIndexOfDefaultLanguage != -1) {
      _entity.setDefault_language(cursor.isNull(_cursorIndexOfDefaultLanguage) ? null : cursor.getString(_cursorIndexOfDefaultLanguage));
    }
    if (_cursorIndexOfAddress != -1) {
      _entity.setAddress(cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
    }
    if (_cursorIndexOfLat != -1) {
      // lat and lon are read with getDouble only when the column is present, with no null branch.
      _entity.setLat(cursor.getDouble(_cursorIndexOfLat));
    }
    if (_cursorIndexOfLon != -1) {
      _entity.setLon(cursor.getDouble(_cursorIndexOfLon));
    }
    if (_cursorIndexOfStartDate != -1) {
      _entity.setStart_date(cursor.isNull(_cursorIndexOfStartDate) ? null : cursor.getString(_cursorIndexOfStartDate));
    }
    if (_cursorIndexOfEndDate != -1) {
      _entity.setEnd_date(cursor.isNull(_cursorIndexOfEndDate) ? null : cursor.getString(_cursorIndexOfEndDate));
    }
    if (_cursorIndexOfPriority != -1) {
      _entity.setPriority(cursor.getInt(_cursorIndexOfPriority));
    }
    if (_cursorIndexOfWeight != -1) {
      _entity.setWeight(cursor.getInt(_cursorIndexOfWeight));
    }
    if (_cursorIndexOfTimeofyear != -1) {
      _entity.setTimeofyear(cursor.isNull(_cursorIndexOfTimeofyear) ? null : cursor.getString(_cursorIndexOfTimeofyear));
    }
    if (_cursorIndexOfIncludeApps != -1) {
      _entity.setInclude_apps(cursor.isNull(_cursorIndexOfIncludeApps) ? null : cursor.getString(_cursorIndexOfIncludeApps));
    }
    if (_cursorIndexOfImages != -1) {
      _entity.setImages(cursor.isNull(_cursorIndexOfImages) ? null : cursor.getString(_cursorIndexOfImages));
    }
    if (_cursorIndexOfPhoneI18n != -1) {
      _entity.setPhone_i18n(cursor.isNull(_cursorIndexOfPhoneI18n) ? null : cursor.getString(_cursorIndexOfPhoneI18n));
    }
    if (_cursorIndexOfOtherPhoneI18n != -1) {
      _entity.setOther_phone_i18n(cursor.isNull(_cursorIndexOfOtherPhoneI18n) ? null : cursor.getString(_cursorIndexOfOtherPhoneI18n));
    }
    if (_cursorIndexOfEmailI18n != -1) {
      _entity.setEmail_i18n(cursor.isNull(_cursorIndexOfEmailI18n) ? null : cursor.getString(_cursorIndexOfEmailI18n));
    }
    if (_cursorIndexOfOtherEmailI18n != -1) {
      _entity.setOther_email_i18n(cursor.isNull(_cursorIndexOfOtherEmailI18n) ? null : cursor.getString(_cursorIndexOfOtherEmailI18n));
    }
    if (_cursorIndexOfWebLink != -1) {
      _entity.setWeb_link(cursor.isNull(_cursorIndexOfWebLink) ? null : cursor.getString(_cursorIndexOfWebLink));
    }
    if (_cursorIndexOfReservationLink != -1) {
      _entity.setReservation_link(cursor.isNull(_cursorIndexOfReservationLink) ? null : cursor.getString(_cursorIndexOfReservationLink));
    }
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    }
    if (_cursorIndexOfServicesTags != -1) {
      _entity.setServices_tags(cursor.isNull(_cursorIndexOfServicesTags) ? null : cursor.getString(_cursorIndexOfServicesTags));
    }
    if (_cursorIndexOfEquipmentsTags != -1) {
      _entity.setEquipments_tags(cursor.isNull(_cursorIndexOfEquipmentsTags) ? null : cursor.getString(_cursorIndexOfEquipmentsTags));
    }
    if (_cursorIndexOfComfortTags != -1) {
      _entity.setComfort_tags(cursor.isNull(_cursorIndexOfComfortTags) ? null : cursor.getString(_cursorIndexOfComfortTags));
    }
    if (_cursorIndexOfAccessibilityTags != -1) {
      _entity.setAccessibility_tags(cursor.isNull(_cursorIndexOfAccessibilityTags) ? null : cursor.getString(_cursorIndexOfAccessibilityTags));
    }
    if (_cursorIndexOfRates != -1) {
      _entity.setRates(cursor.isNull(_cursorIndexOfRates) ? null : cursor.getString(_cursorIndexOfRates));
    }
    if (_cursorIndexOfPaymentsModeTags != -1) {
      _entity.setPayments_mode_tags(cursor.isNull(_cursorIndexOfPaymentsModeTags) ? null : cursor.getString(_cursorIndexOfPaymentsModeTags));
    }
    if (_cursorIndexOfSchedule != -1) {
      _entity.setSchedule(cursor.isNull(_cursorIndexOfSchedule) ? null : cursor.getString(_cursorIndexOfSchedule));
    }
    if (_cursorIndexOfState != -1) {
      _entity.setState(cursor.isNull(_cursorIndexOfState) ? null : cursor.getString(_cursorIndexOfState));
    }
    if (_cursorIndexOfRideThrillI18n != -1) {
      _entity.setRide_thrill_i18n(cursor.isNull(_cursorIndexOfRideThrillI18n) ? null : cursor.getString(_cursorIndexOfRideThrillI18n));
    }
    if (_cursorIndexOfRideAudienceI18n != -1) {
      _entity.setRide_audience_i18n(cursor.isNull(_cursorIndexOfRideAudienceI18n) ? null : cursor.getString(_cursorIndexOfRideAudienceI18n));
    }
    if (_cursorIndexOfMinHeight != -1) {
      _entity.setMin_height(cursor.isNull(_cursorIndexOfMinHeight) ? null : cursor.getString(_cursorIndexOfMinHeight));
    }
    if (_cursorIndexOfMaxHeight != -1) {
      _entity.setMax_height(cursor.isNull(_cursorIndexOfMaxHeight) ? null : cursor.getString(_cursorIndexOfMaxHeight));
    }
    if (_cursorIndexOfMinAge != -1) {
      // Integer.valueOf makes the boxing explicit, so the ternary's type is Integer and setMin_age
      // receives null for SQL NULL and the boxed value otherwise.
      _entity.setMin_age(cursor.isNull(_cursorIndexOfMinAge) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfMinAge)));
    }
    if (_cursorIndexOfTickets != -1) {
      _entity.setTickets(cursor.isNull(_cursorIndexOfTickets) ? null : cursor.getString(_cursorIndexOfTickets));
    }
    if (_cursorIndexOfHighlightI18n != -1) {
      _entity.setHighlight_i18n(cursor.isNull(_cursorIndexOfHighlightI18n) ? null : cursor.getString(_cursorIndexOfHighlightI18n));
    }
    if (_cursorIndexOfRequirements != -1) {
      _entity.setRequirements(cursor.isNull(_cursorIndexOfRequirements) ? null : cursor.getString(_cursorIndexOfRequirements));
    }
    // Returns the entity with only the present columns applied; rawQuery appends it to its result
    // list.
    return _entity;
  }
}
