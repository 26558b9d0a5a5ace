/*
 * Concrete Room database behind LocalDatabase for seven tables: tracks, sub_tracks, track_points,
 * geo_photos, gymkhanas, favourite_resorts and milestones. createOpenHelper gives Room a
 * RoomOpenHelper whose delegate creates the tables in a fresh file and drops them on a destructive
 * migration. On each open, the delegate checks the schema on disk column by column against what
 * the entities expect. The open connection is kept in mDatabase and feeds the invalidation
 * tracker, which watches the same seven tables. Each DAO implementation is built lazily by its
 * getter and then reused for the life of the instance.
 */
package com.syrivan.core.app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.syrivan.core.app.database.dao.FavouriteResortDao;
import com.syrivan.core.app.database.dao.FavouriteResortDao_Impl;
import com.syrivan.core.app.database.dao.GeoPhotosDao;
import com.syrivan.core.app.database.dao.GeoPhotosDao_Impl;
import com.syrivan.core.app.database.dao.GymkhanaDao;
import com.syrivan.core.app.database.dao.GymkhanaDao_Impl;
import com.syrivan.core.app.database.dao.MilestoneDao;
import com.syrivan.core.app.database.dao.MilestoneDao_Impl;
import com.syrivan.core.app.database.dao.SubTrackDao;
import com.syrivan.core.app.database.dao.SubTrackDao_Impl;
import com.syrivan.core.app.database.dao.TrackDao;
import com.syrivan.core.app.database.dao.TrackDao_Impl;
import com.syrivan.core.app.database.dao.TrackPointDao;
import com.syrivan.core.app.database.dao.TrackPointDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of LocalDatabase, as room-compiler writes it for the same entities
 * (LocalDatabase is Kotlin, which javac's Room processor does not see).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Each DAO field is volatile so that the unlocked first read in its getter sees either null or a
  // fully built DAO, never a half-constructed one.
  private volatile TrackDao _trackDao;

  private volatile SubTrackDao _subTrackDao;

  private volatile TrackPointDao _trackPointDao;

  private volatile GeoPhotosDao _geoPhotosDao;

  private volatile GymkhanaDao _gymkhanaDao;

  private volatile FavouriteResortDao _favouriteResortDao;

  private volatile MilestoneDao _milestoneDao;

  // Room calls this while setting up the database. The returned helper opens the file only when a
  // connection is first requested, and only then do the delegate callbacks below run.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes, and a file stamped with another version
    // goes through Room's upgrade or downgrade handling before validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns and types must stay in step with the expected TableInfo in onValidateSchema. For
        // example, adding a column here but not there makes every open of a newly created file
        // fail validation. Primitive-backed fields are NOT NULL, while challengeId, trackType and
        // the two drop counts are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `challengeId` TEXT, `trackType` TEXT, `timestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `distance` REAL NOT NULL, `positiveDistance` REAL NOT NULL, `negativeDistance` REAL NOT NULL, `maxSpeed` REAL NOT NULL, `meanSpeed` REAL NOT NULL, `lastHeight` REAL NOT NULL, `maxHeight` REAL NOT NULL, `minHeight` REAL NOT NULL, `heightDiff` REAL NOT NULL, `positiveHeightDiff` REAL NOT NULL, `negativeHeightDiff` REAL NOT NULL, `numberOfAscendingDrops` TEXT, `numberOfDescendingDrops` TEXT, `ascendInclineMean` REAL NOT NULL, `descendInclineMean` REAL NOT NULL, `finished` INTEGER NOT NULL, `synchronised` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sub_tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `ascend` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `track_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `subTrackId` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `altitude` REAL NOT NULL, `speed` REAL NOT NULL, `milis` INTEGER NOT NULL, `paused` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `geo_photos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `path` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `synchronised` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `gymkhanas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `challengeId` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
        // The primary key spans resortId and username, so the same pair cannot be stored twice,
        // while one resort may appear once for each username.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_resorts` (`resortId` INTEGER NOT NULL, `username` TEXT NOT NULL, PRIMARY KEY(`resortId`, `username`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `milestones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gymkhanaId` INTEGER NOT NULL, `fitaId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Room's bookkeeping table holds one row, id 42, with the schema's identity hash. INSERT
        // OR REPLACE overwrites that row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must equal the first hash passed to RoomOpenHelper below. On later opens
        // RoomOpenHelper compares the stored value with it and refuses a file whose hash does not
        // match.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffcb7ced1c2b8c1c779e920312b9b629')");
      }

      // Runs when Room rebuilds the schema destructively. The tables are dropped first, then each
      // registered callback receives onDestructiveMigration with the emptied database. IF EXISTS
      // keeps a partly created file from failing here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tracks`");
        db.execSQL("DROP TABLE IF EXISTS `sub_tracks`");
        db.execSQL("DROP TABLE IF EXISTS `track_points`");
        db.execSQL("DROP TABLE IF EXISTS `geo_photos`");
        db.execSQL("DROP TABLE IF EXISTS `gymkhanas`");
        db.execSQL("DROP TABLE IF EXISTS `favourite_resorts`");
        db.execSQL("DROP TABLE IF EXISTS `milestones`");
        // mCallbacks is read into a local once, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards to the registered
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration step.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first so Room's transaction helpers can use it. The tracker is
        // then set up on the same db, and the callbacks run last so they see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any leftover FTS sync triggers before a migration step runs.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty, because nothing is restored after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table on disk with its expected shape in a fixed order and stops at the
      // first mismatch. A false result with its Expected and Found text makes RoomOpenHelper throw
      // instead of opening a schema the DAOs would misread.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity 22 equals the number of tracks columns in createAllTables. Each Column
        // takes a name, SQL type, notNull, primary-key position (0 when the column is not in the
        // key) and default value, so id is NOT NULL and key column 1.
        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(22);
        _columnsTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // challengeId is nullable TEXT in tracks, unlike gymkhanas, where the column of the same
        // name is INTEGER NOT NULL.
        _columnsTracks.put("challengeId", new TableInfo.Column("challengeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("trackType", new TableInfo.Column("trackType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("positiveDistance", new TableInfo.Column("positiveDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("negativeDistance", new TableInfo.Column("negativeDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("meanSpeed", new TableInfo.Column("meanSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("lastHeight", new TableInfo.Column("lastHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("maxHeight", new TableInfo.Column("maxHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("minHeight", new TableInfo.Column("minHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("heightDiff", new TableInfo.Column("heightDiff", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("positiveHeightDiff", new TableInfo.Column("positiveHeightDiff", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("negativeHeightDiff", new TableInfo.Column("negativeHeightDiff", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two drop counts are stored as nullable TEXT, not INTEGER, so the check expects TEXT
        // as well.
        _columnsTracks.put("numberOfAscendingDrops", new TableInfo.Column("numberOfAscendingDrops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("numberOfDescendingDrops", new TableInfo.Column("numberOfDescendingDrops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("ascendInclineMean", new TableInfo.Column("ascendInclineMean", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("descendInclineMean", new TableInfo.Column("descendInclineMean", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("synchronised", new TableInfo.Column("synchronised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so the database itself does not tie track rows
        // to their sub-tracks, points or photos.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        // TableInfo.read collects the real columns, keys and indices of the table as it exists on
        // disk.
        final TableInfo _existingTracks = TableInfo.read(db, "tracks");
        // For example, a file whose tracks table lacks synchronised reads back 21 columns against
        // the 22 expected, so equals fails and validation returns false here.
        if (!_infoTracks.equals(_existingTracks)) {
          // The message names the table and its entity class, then prints both shapes so the
          // differing column can be found.
          return new RoomOpenHelper.ValidationResult(false, "tracks(com.syrivan.core.app.database.model.TrackEntity).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // sub_tracks has four NOT NULL columns, and id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsSubTracks = new HashMap<String, TableInfo.Column>(4);
        _columnsSubTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTracks.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTracks.put("ascend", new TableInfo.Column("ascend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubTracks.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubTracks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubTracks = new TableInfo("sub_tracks", _columnsSubTracks, _foreignKeysSubTracks, _indicesSubTracks);
        final TableInfo _existingSubTracks = TableInfo.read(db, "sub_tracks");
        if (!_infoSubTracks.equals(_existingSubTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_tracks(com.syrivan.core.app.database.model.SubTrackEntity).\n"
                  + " Expected:\n" + _infoSubTracks + "\n"
                  + " Found:\n" + _existingSubTracks);
        }
        // track_points refers to its track and sub-track through plain INTEGER columns, and milis
        // and paused are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsTrackPoints = new HashMap<String, TableInfo.Column>(9);
        _columnsTrackPoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("subTrackId", new TableInfo.Column("subTrackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("milis", new TableInfo.Column("milis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackPoints.put("paused", new TableInfo.Column("paused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackPoints = new TableInfo("track_points", _columnsTrackPoints, _foreignKeysTrackPoints, _indicesTrackPoints);
        final TableInfo _existingTrackPoints = TableInfo.read(db, "track_points");
        if (!_infoTrackPoints.equals(_existingTrackPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "track_points(com.syrivan.core.app.database.TrackPoint).\n"
                  + " Expected:\n" + _infoTrackPoints + "\n"
                  + " Found:\n" + _existingTrackPoints);
        }
        // Mirrors the GeoPhoto entity, where path is the only nullable column, matching its String
        // field.
        final HashMap<String, TableInfo.Column> _columnsGeoPhotos = new HashMap<String, TableInfo.Column>(6);
        _columnsGeoPhotos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoPhotos.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoPhotos.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoPhotos.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoPhotos.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoPhotos.put("synchronised", new TableInfo.Column("synchronised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoPhotos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoPhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoPhotos = new TableInfo("geo_photos", _columnsGeoPhotos, _foreignKeysGeoPhotos, _indicesGeoPhotos);
        final TableInfo _existingGeoPhotos = TableInfo.read(db, "geo_photos");
        if (!_infoGeoPhotos.equals(_existingGeoPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "geo_photos(com.syrivan.core.app.database.GeoPhoto).\n"
                  + " Expected:\n" + _infoGeoPhotos + "\n"
                  + " Found:\n" + _existingGeoPhotos);
        }
        // Mirrors the Gymkhana entity, with both booleans stored as NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsGymkhanas = new HashMap<String, TableInfo.Column>(4);
        _columnsGymkhanas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymkhanas.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymkhanas.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGymkhanas.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGymkhanas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGymkhanas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGymkhanas = new TableInfo("gymkhanas", _columnsGymkhanas, _foreignKeysGymkhanas, _indicesGymkhanas);
        final TableInfo _existingGymkhanas = TableInfo.read(db, "gymkhanas");
        if (!_infoGymkhanas.equals(_existingGymkhanas)) {
          return new RoomOpenHelper.ValidationResult(false, "gymkhanas(com.syrivan.core.app.database.Gymkhana).\n"
                  + " Expected:\n" + _infoGymkhanas + "\n"
                  + " Found:\n" + _existingGymkhanas);
        }
        // Positions 1 and 2 give the order of the composite key, resortId then username. Swapping
        // them would no longer match the CREATE TABLE statement and would fail validation.
        final HashMap<String, TableInfo.Column> _columnsFavouriteResorts = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteResorts.put("resortId", new TableInfo.Column("resortId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteResorts.put("username", new TableInfo.Column("username", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteResorts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteResorts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteResorts = new TableInfo("favourite_resorts", _columnsFavouriteResorts, _foreignKeysFavouriteResorts, _indicesFavouriteResorts);
        final TableInfo _existingFavouriteResorts = TableInfo.read(db, "favourite_resorts");
        if (!_infoFavouriteResorts.equals(_existingFavouriteResorts)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_resorts(com.syrivan.core.app.database.model.FavouriteResortEntity).\n"
                  + " Expected:\n" + _infoFavouriteResorts + "\n"
                  + " Found:\n" + _existingFavouriteResorts);
        }
        // milestones ties a gymkhanaId and a fitaId to a timestamp, all NOT NULL INTEGER, with no
        // declared foreign key.
        final HashMap<String, TableInfo.Column> _columnsMilestones = new HashMap<String, TableInfo.Column>(4);
        _columnsMilestones.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestones.put("gymkhanaId", new TableInfo.Column("gymkhanaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestones.put("fitaId", new TableInfo.Column("fitaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestones.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMilestones = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMilestones = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMilestones = new TableInfo("milestones", _columnsMilestones, _foreignKeysMilestones, _indicesMilestones);
        final TableInfo _existingMilestones = TableInfo.read(db, "milestones");
        if (!_infoMilestones.equals(_existingMilestones)) {
          return new RoomOpenHelper.ValidationResult(false, "milestones(com.syrivan.core.app.database.Milestone).\n"
                  + " Expected:\n" + _infoMilestones + "\n"
                  + " Found:\n" + _existingMilestones);
        }
        // Reached only when all seven tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ffcb7ced1c2b8c1c779e920312b9b629", "ef4338f00b31a533197722dff1747231");
    // The helper is configured with the database name from the builder and the RoomOpenHelper
    // callback above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so whoever built the database chooses the SQLite
    // implementation, not this method.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room uses this to tell observers which tables a write touched, and all seven tables are
  // registered. The maps are empty because no FTS shadow tables or views need mapping.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracks","sub_tracks","track_points","geo_photos","gymkhanas","favourite_resorts","milestones");
  }

  // Deletes every row of all seven tables in one transaction, so either all of them are emptied
  // or, on failure, none are.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracks`");
      _db.execSQL("DELETE FROM `sub_tracks`");
      _db.execSQL("DELETE FROM `track_points`");
      _db.execSQL("DELETE FROM `geo_photos`");
      _db.execSQL("DELETE FROM `gymkhanas`");
      _db.execSQL("DELETE FROM `favourite_resorts`");
      _db.execSQL("DELETE FROM `milestones`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a DELETE throws, and if setTransactionSuccessful has not
      // run, the deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint moves the committed changes into the main file. The returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converters each DAO implementation needs, so a missing converter is
  // reported when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrackDao.class, TrackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubTrackDao.class, SubTrackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackPointDao.class, TrackPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeoPhotosDao.class, GeoPhotosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GymkhanaDao.class, GymkhanaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteResortDao.class, FavouriteResortDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MilestoneDao.class, MilestoneDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is empty, so Room adds no automatic migrations between versions.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path returns the cached DAO without a lock, and otherwise the
  // lock is taken and the field checked again. For example, if two threads both see null, the
  // first to get the lock builds TrackDao_Impl, and the second then finds it set and returns the
  // same object.
  @Override
  public TrackDao trackDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      // Locks on the database instance, so all seven DAO getters share one lock.
      synchronized(this) {
        // Checks again, since another thread may have created the DAO while this one waited for
        // the lock.
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }

  // Same lazy, locked creation as trackDao, for the sub_tracks DAO.
  @Override
  public SubTrackDao subTrackDao() {
    if (_subTrackDao != null) {
      return _subTrackDao;
    } else {
      synchronized(this) {
        if(_subTrackDao == null) {
          _subTrackDao = new SubTrackDao_Impl(this);
        }
        return _subTrackDao;
      }
    }
  }

  // Same pattern, building the track_points DAO at most once.
  @Override
  public TrackPointDao trackPointDao() {
    if (_trackPointDao != null) {
      return _trackPointDao;
    } else {
      synchronized(this) {
        if(_trackPointDao == null) {
          _trackPointDao = new TrackPointDao_Impl(this);
        }
        return _trackPointDao;
      }
    }
  }

  // Same pattern, for the geo_photos DAO.
  @Override
  public GeoPhotosDao geoPhotosDao() {
    if (_geoPhotosDao != null) {
      return _geoPhotosDao;
    } else {
      synchronized(this) {
        if(_geoPhotosDao == null) {
          _geoPhotosDao = new GeoPhotosDao_Impl(this);
        }
        return _geoPhotosDao;
      }
    }
  }

  // Same pattern, for the gymkhanas DAO.
  @Override
  public GymkhanaDao gymkhanaDao() {
    if (_gymkhanaDao != null) {
      return _gymkhanaDao;
    } else {
      synchronized(this) {
        if(_gymkhanaDao == null) {
          _gymkhanaDao = new GymkhanaDao_Impl(this);
        }
        return _gymkhanaDao;
      }
    }
  }

  // Same pattern, for the favourite_resorts DAO.
  @Override
  public FavouriteResortDao favouriteResortDao() {
    if (_favouriteResortDao != null) {
      return _favouriteResortDao;
    } else {
      synchronized(this) {
        if(_favouriteResortDao == null) {
          _favouriteResortDao = new FavouriteResortDao_Impl(this);
        }
        return _favouriteResortDao;
      }
    }
  }

  // Same pattern, for the milestones DAO.
  @Override
  public MilestoneDao milestoneDao() {
    if (_milestoneDao != null) {
      return _milestoneDao;
    } else {
      synchronized(this) {
        if(_milestoneDao == null) {
          _milestoneDao = new MilestoneDao_Impl(this);
        }
        return _milestoneDao;
      }
    }
  }
}
