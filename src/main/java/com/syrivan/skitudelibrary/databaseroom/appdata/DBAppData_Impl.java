/*
 * Implements the app-data Room database over seventeen tables. It supplies the open helper that
 * creates, drops and validates those tables, the change tracker that watches them, a bulk clear,
 * and seventeen lazily built DAOs. On open, RoomOpenHelper drives the anonymous delegate. A new
 * file gets createAllTables and then onCreate. A schema-version change gets onPreMigrate, the
 * migrations, onValidateSchema and onPostMigrate. onOpen runs last in both cases. The same table
 * names are repeated in the CREATE statements, the DROP statements, the validation blocks, the
 * tracker list and the DELETE run, so a table change has to be mirrored in all five places or
 * opening, observing or clearing will disagree with the file.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AppActivationPoisDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AppActivationPoisDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AppFlagsDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AppFlagsDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AuthorizedDomainsDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AuthorizedDomainsDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_BannersDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_BannersDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ContactPhonesDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ContactPhonesDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_CountriesDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_CountriesDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_FitesDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_FitesDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_FitesLangDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_FitesLangDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_GimcanaConfigDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_GimcanaConfigDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_GimcanaLangsDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_GimcanaLangsDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_MetadataDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_MetadataDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_PagesDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_PagesDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ResortConditionsSummaryDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ResortConditionsSummaryDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ScreenNamesDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ScreenNamesDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_SkitudeChallengesDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_SkitudeChallengesDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_TrackTypesDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_TrackTypesDao_Impl;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_VersionsDao;
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_VersionsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete DBAppData whose DAO accessors each cache their instance in a matching volatile field.
 * The Room base class calls createOpenHelper and createInvalidationTracker while the database
 * object is being set up, so both must work before any accessor is used. Every DAO built here
 * receives this object, and so shares its open helper and tracker.
 */
@SuppressWarnings("unchecked")
public final class DBAppData_Impl extends DBAppData {
  /**
   * Cache for the activation-POI DAO and the pattern for the sixteen fields below it. Each starts
   * null and is assigned once, inside synchronized(this), by its accessor. Being volatile, a
   * thread that reads it on the unlocked fast path sees a fully constructed object rather than a
   * half-published reference. Nothing in this class ever resets these fields to null, so one DAO
   * instance lives as long as this database object.
   */
  private volatile AppData_AppActivationPoisDao _appDataAppActivationPoisDao;

  private volatile AppData_AppFlagsDao _appDataAppFlagsDao;

  private volatile AppData_ContactPhonesDao _appDataContactPhonesDao;

  private volatile AppData_MetadataDao _appDataMetadataDao;

  private volatile AppData_PagesDao _appDataPagesDao;

  private volatile AppData_ResortConditionsSummaryDao _appDataResortConditionsSummaryDao;

  private volatile AppData_SkitudeChallengesDao _appDataSkitudeChallengesDao;

  private volatile AppData_TrackTypesDao _appDataTrackTypesDao;

  private volatile AppData_VersionsDao _appDataVersionsDao;

  private volatile AppData_BannersDao _appDataBannersDao;

  private volatile AppData_FitesDao _appDataFitesDao;

  private volatile AppData_GimcanaConfigDao _appDataGimcanaConfigDao;

  private volatile AppData_FitesLangDao _appDataFitesLangDao;

  private volatile AppData_GimcanaLangsDao _appDataGimcanaLangsDao;

  private volatile AppData_ScreenNamesDao _appDataScreenNamesDao;

  private volatile AppData_CountriesDao _appDataCountriesDao;

  private volatile AppData_AuthorizedDomainsDao _appDataAuthorizedDomainsDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room opens the file through. The RoomOpenHelper
   * callback bundles this schema's create, drop, migrate and validation hooks with its version and
   * hashes. The helper itself comes from the factory held in the configuration, so the underlying
   * SQLite implementation is chosen by whoever built the configuration, not here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1604 is the schema version handed to the delegate; RoomOpenHelper compares it with the
    // version stored in the file to choose between creating, upgrading or just opening. The first
    // string after the delegate is the same value createAllTables writes into room_master_table.
    // On open, RoomOpenHelper accepts the file only if the stored value equals that string or the
    // second one, so a schema edited without a version change is rejected instead of being read
    // with the wrong layout.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1604) {
      // Runs on a brand-new database, and again after dropAllTables when the file is rebuilt
      // destructively. IF NOT EXISTS on every statement keeps a partly present schema from
      // aborting the run. Each table's column names, types and NOT NULL flags must line up exactly
      // with its TableInfo block in onValidateSchema, because that check reads back these very
      // tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by the text id alone. lat, lon and radious are NOT NULL, so a point cannot be
        // stored without coordinates and a radius, while every descriptive and scheduling column,
        // from reference through url, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_activation_pois` (`id` TEXT NOT NULL, `reference` TEXT, `name_poi` TEXT, `poi_name` TEXT, `type` TEXT, `resort_id` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `timestamp` TEXT, `radious` INTEGER NOT NULL, `message_group` TEXT, `description` TEXT, `freq` TEXT, `week_days` TEXT, `publishstart` TEXT, `publishend` TEXT, `timezone` TEXT, `defaultlang` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // Only id is NOT NULL; the key/value pair, language and the three openlink columns are all
        // nullable, so a flag row can exist with no value at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_flags` (`id` INTEGER NOT NULL, `key` TEXT, `value` TEXT, `language` TEXT, `source` TEXT, `url` TEXT, `openlink_action` TEXT, `openlink_category` TEXT, `openlink_tag` TEXT, PRIMARY KEY(`id`))");
        // Four-column key. Two rows clash only when internal_order, language, timeofyear and title
        // are all equal, so the same title in another language or timeofyear is a separate row.
        // All four key columns are NOT NULL, along with is_sos, while id_resort and phone may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_phones` (`internal_order` INTEGER NOT NULL, `id_resort` TEXT, `language` TEXT NOT NULL, `phone` TEXT, `title` TEXT NOT NULL, `is_sos` INTEGER NOT NULL, `timeofyear` TEXT NOT NULL, PRIMARY KEY(`internal_order`, `language`, `timeofyear`, `title`))");
        // Plain key/value store: at most one row per text key, with a nullable value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appdata_metadata` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // One row per referencia per idioma, so each page can hold one title and description for
        // each language. default_language is a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`referencia` TEXT NOT NULL, `titol` TEXT, `descripcio` TEXT, `idioma` TEXT NOT NULL, `default_language` INTEGER NOT NULL, PRIMARY KEY(`referencia`, `idioma`))");
        // One row per integer id. open, the three alert columns and lat/lng are NOT NULL.
        // Temperatures, wind speeds, percent_skiable and the take_me_there coordinates are
        // nullable TEXT rather than numbers, so any arithmetic on them has to parse the text
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resort_conditions_summary` (`id` INTEGER NOT NULL, `open` INTEGER NOT NULL, `snow_type` TEXT, `weather` TEXT, `weather_symbol` TEXT, `weather_temperature` TEXT, `weather_temperature_fahrenheit` TEXT, `wind_alert` INTEGER NOT NULL, `wind_speed` TEXT, `wind_speed_imperial` TEXT, `recent_snowfall_alert` INTEGER NOT NULL, `future_snowfall_alert` INTEGER NOT NULL, `percent_skiable` TEXT, `summary` TEXT, `summary_symbol` TEXT, `uuid` TEXT, `name` TEXT, `country_code` TEXT, `avatar` TEXT, `avatar_322x250` TEXT, `cover_625x250` TEXT, `cover_625x250_summer` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `tw_account` TEXT, `take_me_there_lat` TEXT, `take_me_there_lng` TEXT, `timeofyear` TEXT, PRIMARY KEY(`id`))");
        // Keyed by internal_order, not by id. id is NOT NULL but outside the key, so the schema
        // allows two rows with the same id as long as their internal_order differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skitude_challenges` (`internal_order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `uuid` TEXT, `title` TEXT, `activity` TEXT, `startdate` TEXT, `enddate` TEXT, `type` TEXT, `thumbnail` TEXT, `shortdescription` TEXT, `place` TEXT, `sponsor` TEXT, `prize` TEXT, `timeofyear` TEXT, `automatic_enrollment` INTEGER NOT NULL, `sponsored` TEXT, `status` TEXT, `publish_result` TEXT, `description` TEXT, `participants` TEXT, `language` TEXT, `scope` TEXT, `sponsor_link` TEXT, `sponsortermlink` TEXT, PRIMARY KEY(`internal_order`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track_types` (`_id` TEXT NOT NULL, `name` TEXT, `timeofyear` TEXT, `sortorder` TEXT, `type` TEXT, `layout` TEXT, PRIMARY KEY(`_id`))");
        // One row per integer id. Both minimum major-version columns are NOT NULL integers, while
        // is_devel is nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `versions` (`id` INTEGER NOT NULL, `min_major_version_ios` INTEGER NOT NULL, `min_major_version_android` INTEGER NOT NULL, `is_devel` TEXT, PRIMARY KEY(`id`))");
        // Four-column key of reference, language, image and production, all NOT NULL. The same
        // banner reference can therefore appear once per language, image and production value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`reference` TEXT NOT NULL, `language` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT, `uuid` TEXT, `production` TEXT NOT NULL, `screenshot` TEXT, `width` TEXT, `height` TEXT, `impression_frequency` TEXT, PRIMARY KEY(`reference`, `language`, `image`, `production`))");
        // Keyed by id. id_challenge here is an INTEGER NOT NULL, and lat, lon and internal_order
        // are NOT NULL as well; image_url and qr may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_gimcana_fites` (`id` INTEGER NOT NULL, `id_challenge` INTEGER NOT NULL, `image_url` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `internal_order` INTEGER NOT NULL, `qr` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the integer fites_ordered, so the table holds at most one row per fites_ordered
        // value. id_challenge here is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_gimcana_configurations` (`fites_ordered` INTEGER NOT NULL, `id_challenge` TEXT, PRIMARY KEY(`fites_ordered`))");
        // Keyed only by id_challenge_gimcana_fites; languages is an ordinary column, so the table
        // holds at most one text row per fite id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_gimcana_fites_langs` (`id_challenge_gimcana_fites` INTEGER NOT NULL, `languages` TEXT, `name` TEXT, `description` TEXT, `qr_text` TEXT, PRIMARY KEY(`id_challenge_gimcana_fites`))");
        // Keyed by a TEXT NOT NULL id_challenge, with nullable languages and final_text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_gimcana_langs` (`id_challenge` TEXT NOT NULL, `languages` TEXT, `final_text` TEXT, PRIMARY KEY(`id_challenge`))");
        // Both columns form the key, so the table is a set of distinct (internal_name,
        // screen_name) pairs. One internal name may map to several screen names, and the reverse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screennames` (`internal_name` TEXT NOT NULL, `screen_name` TEXT NOT NULL, PRIMARY KEY(`internal_name`, `screen_name`))");
        // One row per text country code; name and short_name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`code` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, PRIMARY KEY(`code`))");
        // One row per integer id; domain and login_method are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `authorized_domains` (`id` INTEGER NOT NULL, `domain` TEXT, `login_method` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is created after the app tables, and dropAllTables never drops it, so
        // it survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the single fixed row id means a rerun overwrites the stored hash
        // rather than adding a second row. The string must stay equal to the first hash passed to
        // RoomOpenHelper below, or the next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '943ad744da608a6cf75c47f81223d6a1')");
      }

      // Used by RoomOpenHelper when it rebuilds the file instead of migrating it. All seventeen
      // app tables are dropped, but room_master_table is kept; the next createAllTables overwrites
      // its hash. Only after the drops are the registered callbacks told through
      // onDestructiveMigration, so a listener never sees half of the tables gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_activation_pois`");
        _db.execSQL("DROP TABLE IF EXISTS `app_flags`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_phones`");
        _db.execSQL("DROP TABLE IF EXISTS `appdata_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `pages`");
        _db.execSQL("DROP TABLE IF EXISTS `resort_conditions_summary`");
        _db.execSQL("DROP TABLE IF EXISTS `skitude_challenges`");
        _db.execSQL("DROP TABLE IF EXISTS `track_types`");
        _db.execSQL("DROP TABLE IF EXISTS `versions`");
        _db.execSQL("DROP TABLE IF EXISTS `banners`");
        _db.execSQL("DROP TABLE IF EXISTS `challenge_gimcana_fites`");
        _db.execSQL("DROP TABLE IF EXISTS `challenge_gimcana_configurations`");
        _db.execSQL("DROP TABLE IF EXISTS `challenge_gimcana_fites_langs`");
        _db.execSQL("DROP TABLE IF EXISTS `challenge_gimcana_langs`");
        _db.execSQL("DROP TABLE IF EXISTS `screennames`");
        _db.execSQL("DROP TABLE IF EXISTS `countries`");
        _db.execSQL("DROP TABLE IF EXISTS `authorized_domains`");
        // mCallbacks is the base class's callback list and is null when none were registered. The
        // indexed loop calls them in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file, so each callback's onCreate already sees all
      // seventeen tables. It only forwards to the callbacks and writes no rows itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised and before callbacks run. Both
        // need this connection: the tracker sets up its change-tracking state on it, and callbacks
        // may query it straight away.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any FTS content-sync triggers before the migrations run. This schema declares no
      // FTS tables, as the empty shadow-table map in createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // With no FTS tables in this schema there is nothing to recreate after migrations, so this
      // hook is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the schema actually on disk with the one this class expects, table by table, in
      // the same order as createAllTables. For each table it builds an expected TableInfo from
      // column specs and reads the real one with TableInfo.read. It returns a failure on the first
      // mismatch, naming the table and its entity class. It succeeds only if all seventeen match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity equals the column count, 19 here. Each TableInfo.Column gives the
        // name, the declared type, whether the column is NOT NULL, its 1-based position in the
        // primary key (0 for columns outside the key), a default value (none here) and where the
        // definition came from.
        final HashMap<String, TableInfo.Column> _columnsAppActivationPois = new HashMap<String, TableInfo.Column>(19);
        _columnsAppActivationPois.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("name_poi", new TableInfo.Column("name_poi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("poi_name", new TableInfo.Column("poi_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("resort_id", new TableInfo.Column("resort_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // radious is compared as INTEGER NOT NULL; changing its type or nullability in the CREATE
        // statement without changing it here makes validation fail on the next upgrade.
        _columnsAppActivationPois.put("radious", new TableInfo.Column("radious", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("message_group", new TableInfo.Column("message_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("freq", new TableInfo.Column("freq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("week_days", new TableInfo.Column("week_days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("publishstart", new TableInfo.Column("publishstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("publishend", new TableInfo.Column("publishend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("defaultlang", new TableInfo.Column("defaultlang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppActivationPois.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices. An index or foreign key added to
        // the CREATE statement must also be added to these sets, or the comparison with the table
        // read from disk will differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppActivationPois = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppActivationPois = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppActivationPois = new TableInfo("app_activation_pois", _columnsAppActivationPois, _foreignKeysAppActivationPois, _indicesAppActivationPois);
        // TableInfo.read inspects the live table. If the table is missing, the result has no
        // columns, so equals fails and the error message shows an empty "Found" section.
        final TableInfo _existingAppActivationPois = TableInfo.read(_db, "app_activation_pois");
        // Checks stop at the first differing table, so the message reports only that table even if
        // later ones also differ.
        if (!_infoAppActivationPois.equals(_existingAppActivationPois)) {
          // The message reads as "table(entity class).", then "Expected:" with the spec built
          // above, then "Found:" with what is on disk. Comparing the two parts line by line shows
          // which column differs.
          return new RoomOpenHelper.ValidationResult(false, "app_activation_pois(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AppActivationPois).\n"
                  + " Expected:\n" + _infoAppActivationPois + "\n"
                  + " Found:\n" + _existingAppActivationPois);
        }
        // Nine columns, with only the key column id marked NOT NULL, matching the CREATE
        // statement's single NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAppFlags = new HashMap<String, TableInfo.Column>(9);
        _columnsAppFlags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("openlink_action", new TableInfo.Column("openlink_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("openlink_category", new TableInfo.Column("openlink_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppFlags.put("openlink_tag", new TableInfo.Column("openlink_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppFlags = new TableInfo("app_flags", _columnsAppFlags, _foreignKeysAppFlags, _indicesAppFlags);
        final TableInfo _existingAppFlags = TableInfo.read(_db, "app_flags");
        if (!_infoAppFlags.equals(_existingAppFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "app_flags(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AppFlags).\n"
                  + " Expected:\n" + _infoAppFlags + "\n"
                  + " Found:\n" + _existingAppFlags);
        }
        // Key positions follow the PRIMARY KEY clause, not column order. title is the fifth column
        // but key position 4, and timeofyear is the seventh column but key position 3, because the
        // clause lists internal_order, language, timeofyear, title. Swapping any two positions
        // would make validation fail even though the columns are unchanged.
        final HashMap<String, TableInfo.Column> _columnsContactPhones = new HashMap<String, TableInfo.Column>(7);
        _columnsContactPhones.put("internal_order", new TableInfo.Column("internal_order", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhones.put("id_resort", new TableInfo.Column("id_resort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhones.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhones.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhones.put("title", new TableInfo.Column("title", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhones.put("is_sos", new TableInfo.Column("is_sos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhones.put("timeofyear", new TableInfo.Column("timeofyear", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactPhones = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactPhones = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactPhones = new TableInfo("contact_phones", _columnsContactPhones, _foreignKeysContactPhones, _indicesContactPhones);
        final TableInfo _existingContactPhones = TableInfo.read(_db, "contact_phones");
        if (!_infoContactPhones.equals(_existingContactPhones)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_phones(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ContactPhones).\n"
                  + " Expected:\n" + _infoContactPhones + "\n"
                  + " Found:\n" + _existingContactPhones);
        }
        // Two columns: key at key position 1 and NOT NULL, value nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsMetadata.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadata = new TableInfo("appdata_metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata);
        final TableInfo _existingMetadata = TableInfo.read(_db, "appdata_metadata");
        if (!_infoMetadata.equals(_existingMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "appdata_metadata(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Metadata).\n"
                  + " Expected:\n" + _infoMetadata + "\n"
                  + " Found:\n" + _existingMetadata);
        }
        // referencia takes key position 1 and idioma position 2, in the same order as PRIMARY
        // KEY(referencia, idioma). default_language is NOT NULL but outside the key.
        final HashMap<String, TableInfo.Column> _columnsPages = new HashMap<String, TableInfo.Column>(5);
        _columnsPages.put("referencia", new TableInfo.Column("referencia", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("titol", new TableInfo.Column("titol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("descripcio", new TableInfo.Column("descripcio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("idioma", new TableInfo.Column("idioma", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("default_language", new TableInfo.Column("default_language", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPages = new TableInfo("pages", _columnsPages, _foreignKeysPages, _indicesPages);
        final TableInfo _existingPages = TableInfo.read(_db, "pages");
        if (!_infoPages.equals(_existingPages)) {
          return new RoomOpenHelper.ValidationResult(false, "pages(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Pages).\n"
                  + " Expected:\n" + _infoPages + "\n"
                  + " Found:\n" + _existingPages);
        }
        // Twenty-eight columns. Only id carries a key position. open, wind_alert,
        // recent_snowfall_alert, future_snowfall_alert, lat and lng are the NOT NULL non-key
        // columns.
        final HashMap<String, TableInfo.Column> _columnsResortConditionsSummary = new HashMap<String, TableInfo.Column>(28);
        _columnsResortConditionsSummary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("snow_type", new TableInfo.Column("snow_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("weather_symbol", new TableInfo.Column("weather_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("weather_temperature", new TableInfo.Column("weather_temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("weather_temperature_fahrenheit", new TableInfo.Column("weather_temperature_fahrenheit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("wind_alert", new TableInfo.Column("wind_alert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("wind_speed", new TableInfo.Column("wind_speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("wind_speed_imperial", new TableInfo.Column("wind_speed_imperial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("recent_snowfall_alert", new TableInfo.Column("recent_snowfall_alert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("future_snowfall_alert", new TableInfo.Column("future_snowfall_alert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("percent_skiable", new TableInfo.Column("percent_skiable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("summary_symbol", new TableInfo.Column("summary_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("avatar_322x250", new TableInfo.Column("avatar_322x250", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("cover_625x250", new TableInfo.Column("cover_625x250", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("cover_625x250_summer", new TableInfo.Column("cover_625x250_summer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("tw_account", new TableInfo.Column("tw_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("take_me_there_lat", new TableInfo.Column("take_me_there_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("take_me_there_lng", new TableInfo.Column("take_me_there_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResortConditionsSummary.put("timeofyear", new TableInfo.Column("timeofyear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResortConditionsSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResortConditionsSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResortConditionsSummary = new TableInfo("resort_conditions_summary", _columnsResortConditionsSummary, _foreignKeysResortConditionsSummary, _indicesResortConditionsSummary);
        final TableInfo _existingResortConditionsSummary = TableInfo.read(_db, "resort_conditions_summary");
        if (!_infoResortConditionsSummary.equals(_existingResortConditionsSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "resort_conditions_summary(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ResortConditionsSummary).\n"
                  + " Expected:\n" + _infoResortConditionsSummary + "\n"
                  + " Found:\n" + _existingResortConditionsSummary);
        }
        // Twenty-four columns. internal_order is key position 1, while id is NOT NULL with
        // position 0. This is what lets the schema hold repeated id values across rows.
        final HashMap<String, TableInfo.Column> _columnsSkitudeChallenges = new HashMap<String, TableInfo.Column>(24);
        _columnsSkitudeChallenges.put("internal_order", new TableInfo.Column("internal_order", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("activity", new TableInfo.Column("activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("startdate", new TableInfo.Column("startdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("enddate", new TableInfo.Column("enddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("shortdescription", new TableInfo.Column("shortdescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("sponsor", new TableInfo.Column("sponsor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("prize", new TableInfo.Column("prize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("timeofyear", new TableInfo.Column("timeofyear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("automatic_enrollment", new TableInfo.Column("automatic_enrollment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("sponsored", new TableInfo.Column("sponsored", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("publish_result", new TableInfo.Column("publish_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("participants", new TableInfo.Column("participants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("sponsor_link", new TableInfo.Column("sponsor_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkitudeChallenges.put("sponsortermlink", new TableInfo.Column("sponsortermlink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkitudeChallenges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkitudeChallenges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkitudeChallenges = new TableInfo("skitude_challenges", _columnsSkitudeChallenges, _foreignKeysSkitudeChallenges, _indicesSkitudeChallenges);
        final TableInfo _existingSkitudeChallenges = TableInfo.read(_db, "skitude_challenges");
        if (!_infoSkitudeChallenges.equals(_existingSkitudeChallenges)) {
          return new RoomOpenHelper.ValidationResult(false, "skitude_challenges(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_SkitudeChallenges).\n"
                  + " Expected:\n" + _infoSkitudeChallenges + "\n"
                  + " Found:\n" + _existingSkitudeChallenges);
        }
        // The key column is named _id with a leading underscore and is TEXT, unlike the integer id
        // keys in most other tables here.
        final HashMap<String, TableInfo.Column> _columnsTrackTypes = new HashMap<String, TableInfo.Column>(6);
        _columnsTrackTypes.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackTypes.put("timeofyear", new TableInfo.Column("timeofyear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackTypes.put("sortorder", new TableInfo.Column("sortorder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackTypes.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackTypes.put("layout", new TableInfo.Column("layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackTypes = new TableInfo("track_types", _columnsTrackTypes, _foreignKeysTrackTypes, _indicesTrackTypes);
        final TableInfo _existingTrackTypes = TableInfo.read(_db, "track_types");
        if (!_infoTrackTypes.equals(_existingTrackTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "track_types(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_TrackTypes).\n"
                  + " Expected:\n" + _infoTrackTypes + "\n"
                  + " Found:\n" + _existingTrackTypes);
        }
        // Four columns: the integer id key, two NOT NULL integer minimums and the nullable
        // is_devel text.
        final HashMap<String, TableInfo.Column> _columnsVersions = new HashMap<String, TableInfo.Column>(4);
        _columnsVersions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersions.put("min_major_version_ios", new TableInfo.Column("min_major_version_ios", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersions.put("min_major_version_android", new TableInfo.Column("min_major_version_android", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersions.put("is_devel", new TableInfo.Column("is_devel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersions = new TableInfo("versions", _columnsVersions, _foreignKeysVersions, _indicesVersions);
        final TableInfo _existingVersions = TableInfo.read(_db, "versions");
        if (!_infoVersions.equals(_existingVersions)) {
          return new RoomOpenHelper.ValidationResult(false, "versions(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Versions).\n"
                  + " Expected:\n" + _infoVersions + "\n"
                  + " Found:\n" + _existingVersions);
        }
        // Key positions run reference 1, language 2, image 3 and production 4. url and uuid sit
        // between image and production in column order, but their position stays 0.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(10);
        _columnsBanners.put("reference", new TableInfo.Column("reference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("image", new TableInfo.Column("image", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("production", new TableInfo.Column("production", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("screenshot", new TableInfo.Column("screenshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("impression_frequency", new TableInfo.Column("impression_frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(_db, "banners");
        if (!_infoBanners.equals(_existingBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Banners).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        // id is the only key column. id_challenge, lat, lon and internal_order are NOT NULL with
        // position 0, so the schema places no uniqueness on internal_order within a challenge.
        final HashMap<String, TableInfo.Column> _columnsChallengeGimcanaFites = new HashMap<String, TableInfo.Column>(7);
        _columnsChallengeGimcanaFites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFites.put("id_challenge", new TableInfo.Column("id_challenge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFites.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFites.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFites.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFites.put("internal_order", new TableInfo.Column("internal_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFites.put("qr", new TableInfo.Column("qr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeGimcanaFites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeGimcanaFites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeGimcanaFites = new TableInfo("challenge_gimcana_fites", _columnsChallengeGimcanaFites, _foreignKeysChallengeGimcanaFites, _indicesChallengeGimcanaFites);
        final TableInfo _existingChallengeGimcanaFites = TableInfo.read(_db, "challenge_gimcana_fites");
        if (!_infoChallengeGimcanaFites.equals(_existingChallengeGimcanaFites)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_gimcana_fites(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Fites).\n"
                  + " Expected:\n" + _infoChallengeGimcanaFites + "\n"
                  + " Found:\n" + _existingChallengeGimcanaFites);
        }
        // fites_ordered is INTEGER key position 1. id_challenge is TEXT with notNull false,
        // matching the CREATE statement that leaves it nullable.
        final HashMap<String, TableInfo.Column> _columnsChallengeGimcanaConfigurations = new HashMap<String, TableInfo.Column>(2);
        _columnsChallengeGimcanaConfigurations.put("fites_ordered", new TableInfo.Column("fites_ordered", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaConfigurations.put("id_challenge", new TableInfo.Column("id_challenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeGimcanaConfigurations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeGimcanaConfigurations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeGimcanaConfigurations = new TableInfo("challenge_gimcana_configurations", _columnsChallengeGimcanaConfigurations, _foreignKeysChallengeGimcanaConfigurations, _indicesChallengeGimcanaConfigurations);
        final TableInfo _existingChallengeGimcanaConfigurations = TableInfo.read(_db, "challenge_gimcana_configurations");
        if (!_infoChallengeGimcanaConfigurations.equals(_existingChallengeGimcanaConfigurations)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_gimcana_configurations(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_GimcanaConfig).\n"
                  + " Expected:\n" + _infoChallengeGimcanaConfigurations + "\n"
                  + " Found:\n" + _existingChallengeGimcanaConfigurations);
        }
        // Only id_challenge_gimcana_fites carries a key position. The four text columns, including
        // languages, are nullable.
        final HashMap<String, TableInfo.Column> _columnsChallengeGimcanaFitesLangs = new HashMap<String, TableInfo.Column>(5);
        _columnsChallengeGimcanaFitesLangs.put("id_challenge_gimcana_fites", new TableInfo.Column("id_challenge_gimcana_fites", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFitesLangs.put("languages", new TableInfo.Column("languages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFitesLangs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFitesLangs.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaFitesLangs.put("qr_text", new TableInfo.Column("qr_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeGimcanaFitesLangs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeGimcanaFitesLangs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeGimcanaFitesLangs = new TableInfo("challenge_gimcana_fites_langs", _columnsChallengeGimcanaFitesLangs, _foreignKeysChallengeGimcanaFitesLangs, _indicesChallengeGimcanaFitesLangs);
        final TableInfo _existingChallengeGimcanaFitesLangs = TableInfo.read(_db, "challenge_gimcana_fites_langs");
        if (!_infoChallengeGimcanaFitesLangs.equals(_existingChallengeGimcanaFitesLangs)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_gimcana_fites_langs(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_FitesLang).\n"
                  + " Expected:\n" + _infoChallengeGimcanaFitesLangs + "\n"
                  + " Found:\n" + _existingChallengeGimcanaFitesLangs);
        }
        // id_challenge is TEXT, NOT NULL and the sole key column here. Its declared type differs
        // from the INTEGER id_challenge in challenge_gimcana_fites, and each table is checked
        // against its own declared type.
        final HashMap<String, TableInfo.Column> _columnsChallengeGimcanaLangs = new HashMap<String, TableInfo.Column>(3);
        _columnsChallengeGimcanaLangs.put("id_challenge", new TableInfo.Column("id_challenge", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaLangs.put("languages", new TableInfo.Column("languages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeGimcanaLangs.put("final_text", new TableInfo.Column("final_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeGimcanaLangs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeGimcanaLangs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeGimcanaLangs = new TableInfo("challenge_gimcana_langs", _columnsChallengeGimcanaLangs, _foreignKeysChallengeGimcanaLangs, _indicesChallengeGimcanaLangs);
        final TableInfo _existingChallengeGimcanaLangs = TableInfo.read(_db, "challenge_gimcana_langs");
        if (!_infoChallengeGimcanaLangs.equals(_existingChallengeGimcanaLangs)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_gimcana_langs(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_GimcanaLangs).\n"
                  + " Expected:\n" + _infoChallengeGimcanaLangs + "\n"
                  + " Found:\n" + _existingChallengeGimcanaLangs);
        }
        // Both columns are NOT NULL, at key positions 1 and 2. That matches PRIMARY
        // KEY(internal_name, screen_name), where the pair rather than either column alone must be
        // unique.
        final HashMap<String, TableInfo.Column> _columnsScreenNames = new HashMap<String, TableInfo.Column>(2);
        _columnsScreenNames.put("internal_name", new TableInfo.Column("internal_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenNames.put("screen_name", new TableInfo.Column("screen_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenNames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenNames = new TableInfo("screennames", _columnsScreenNames, _foreignKeysScreenNames, _indicesScreenNames);
        final TableInfo _existingScreenNames = TableInfo.read(_db, "screennames");
        if (!_infoScreenNames.equals(_existingScreenNames)) {
          return new RoomOpenHelper.ValidationResult(false, "screennames(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ScreenNames).\n"
                  + " Expected:\n" + _infoScreenNames + "\n"
                  + " Found:\n" + _existingScreenNames);
        }
        // code is TEXT key position 1; name and short_name are nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(3);
        _columnsCountries.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(_db, "countries");
        if (!_infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "countries(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Countries).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // Last table checked, mirroring the last CREATE statement. Any table added to the schema
        // needs its own block like this before the final success return.
        final HashMap<String, TableInfo.Column> _columnsAuthorizedDomains = new HashMap<String, TableInfo.Column>(3);
        _columnsAuthorizedDomains.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorizedDomains.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorizedDomains.put("login_method", new TableInfo.Column("login_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorizedDomains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorizedDomains = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorizedDomains = new TableInfo("authorized_domains", _columnsAuthorizedDomains, _foreignKeysAuthorizedDomains, _indicesAuthorizedDomains);
        final TableInfo _existingAuthorizedDomains = TableInfo.read(_db, "authorized_domains");
        if (!_infoAuthorizedDomains.equals(_existingAuthorizedDomains)) {
          return new RoomOpenHelper.ValidationResult(false, "authorized_domains(com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AuthorizedDomains).\n"
                  + " Expected:\n" + _infoAuthorizedDomains + "\n"
                  + " Found:\n" + _existingAuthorizedDomains);
        }
        // Reached only when none of the seventeen comparisons above returned early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "943ad744da608a6cf75c47f81223d6a1", "5389f35dba1ae5a8c5c52c7e100002ed");
    // The configuration passes through the Android context and file name from Room's
    // configuration, and attaches the RoomOpenHelper callback. That callback is how the create,
    // upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configured factory, so the SQLite implementation that actually
    // opens the file is decided by whoever built the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that records writes to these tables so observers of them can be told about
   * changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no database views. Every
    // tracked name below is therefore a real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The seventeen names must match the tables created above. Observers can only name tables in
    // this list, and a table left out would not report changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_activation_pois","app_flags","contact_phones","appdata_metadata","pages","resort_conditions_summary","skitude_challenges","track_types","versions","banners","challenge_gimcana_fites","challenge_gimcana_configurations","challenge_gimcana_fites_langs","challenge_gimcana_langs","screennames","countries","authorized_domains");
  }

  /**
   * Deletes every row from the seventeen app tables but keeps the tables and room_master_table, so
   * the schema and its stored hash survive.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // since the deletes, checkpoint and VACUUM below can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so a failure partway leaves every table as it was
      // instead of half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_activation_pois`");
      _db.execSQL("DELETE FROM `app_flags`");
      _db.execSQL("DELETE FROM `contact_phones`");
      _db.execSQL("DELETE FROM `appdata_metadata`");
      _db.execSQL("DELETE FROM `pages`");
      _db.execSQL("DELETE FROM `resort_conditions_summary`");
      _db.execSQL("DELETE FROM `skitude_challenges`");
      _db.execSQL("DELETE FROM `track_types`");
      _db.execSQL("DELETE FROM `versions`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `challenge_gimcana_fites`");
      _db.execSQL("DELETE FROM `challenge_gimcana_configurations`");
      _db.execSQL("DELETE FROM `challenge_gimcana_fites_langs`");
      _db.execSQL("DELETE FROM `challenge_gimcana_langs`");
      _db.execSQL("DELETE FROM `screennames`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `authorized_domains`");
      // This is reached only if all seventeen DELETEs succeed. If any execSQL throws, this is
      // skipped and endTransaction rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally so it is closed even when a DELETE threw; without the
      // success mark it rolls back.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written into the main database file. The
      // returned cursor is closed immediately because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, it is still active after the inner endTransaction, so the file is not
      // compacted here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation says it needs. The base
   * class uses this to check that each listed converter was supplied when the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppData_AppActivationPoisDao.class, AppData_AppActivationPoisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_AppFlagsDao.class, AppData_AppFlagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_ContactPhonesDao.class, AppData_ContactPhonesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_MetadataDao.class, AppData_MetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_PagesDao.class, AppData_PagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_ResortConditionsSummaryDao.class, AppData_ResortConditionsSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_SkitudeChallengesDao.class, AppData_SkitudeChallengesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_TrackTypesDao.class, AppData_TrackTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_VersionsDao.class, AppData_VersionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_BannersDao.class, AppData_BannersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_FitesDao.class, AppData_FitesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_GimcanaConfigDao.class, AppData_GimcanaConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_FitesLangDao.class, AppData_FitesLangDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_GimcanaLangsDao.class, AppData_GimcanaLangsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_ScreenNamesDao.class, AppData_ScreenNamesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_CountriesDao.class, AppData_CountriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppData_AuthorizedDomainsDao.class, AppData_AuthorizedDomainsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so the set is empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no automatic migrations. Any schema-version change therefore depends on migrations
   * supplied through the configuration, or on destructive rebuilding if the configuration permits
   * it.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO once it exists.
   * Otherwise the field is checked again under the lock on this database object, because another
   * thread may have created the DAO while this one waited. Only the thread that still sees null
   * constructs the DAO, passing this database to it.
   */
  @Override
  public AppData_AppActivationPoisDao activationPoisDao() {
    if (_appDataAppActivationPoisDao != null) {
      return _appDataAppActivationPoisDao;
    } else {
      synchronized(this) {
        if(_appDataAppActivationPoisDao == null) {
          _appDataAppActivationPoisDao = new AppData_AppActivationPoisDao_Impl(this);
        }
        return _appDataAppActivationPoisDao;
      }
    }
  }

  /**
   * Same lazy pattern for the flags DAO. All seventeen accessors lock the same object, so the
   * first creation of one DAO briefly blocks first creation of any other.
   */
  @Override
  public AppData_AppFlagsDao flagsDao() {
    if (_appDataAppFlagsDao != null) {
      return _appDataAppFlagsDao;
    } else {
      synchronized(this) {
        if(_appDataAppFlagsDao == null) {
          _appDataAppFlagsDao = new AppData_AppFlagsDao_Impl(this);
        }
        return _appDataAppFlagsDao;
      }
    }
  }

  /**
   * Lazy contact-phones DAO: once the field is set, later calls skip the lock entirely.
   */
  @Override
  public AppData_ContactPhonesDao contactPhonesDao() {
    if (_appDataContactPhonesDao != null) {
      return _appDataContactPhonesDao;
    } else {
      synchronized(this) {
        if(_appDataContactPhonesDao == null) {
          _appDataContactPhonesDao = new AppData_ContactPhonesDao_Impl(this);
        }
        return _appDataContactPhonesDao;
      }
    }
  }

  /**
   * Lazy metadata DAO. The second null check inside the block is what stops two racing callers
   * from each building an instance.
   */
  @Override
  public AppData_MetadataDao appDataMetadataDao() {
    if (_appDataMetadataDao != null) {
      return _appDataMetadataDao;
    } else {
      synchronized(this) {
        if(_appDataMetadataDao == null) {
          _appDataMetadataDao = new AppData_MetadataDao_Impl(this);
        }
        return _appDataMetadataDao;
      }
    }
  }

  /**
   * Lazy pages DAO, cached in _appDataPagesDao for the life of this database object.
   */
  @Override
  public AppData_PagesDao pagesDao() {
    if (_appDataPagesDao != null) {
      return _appDataPagesDao;
    } else {
      synchronized(this) {
        if(_appDataPagesDao == null) {
          _appDataPagesDao = new AppData_PagesDao_Impl(this);
        }
        return _appDataPagesDao;
      }
    }
  }

  /**
   * Lazy resort-conditions DAO. The returned instance is the same object on every call after the
   * first.
   */
  @Override
  public AppData_ResortConditionsSummaryDao resortConditionsSummaryDao() {
    if (_appDataResortConditionsSummaryDao != null) {
      return _appDataResortConditionsSummaryDao;
    } else {
      synchronized(this) {
        if(_appDataResortConditionsSummaryDao == null) {
          _appDataResortConditionsSummaryDao = new AppData_ResortConditionsSummaryDao_Impl(this);
        }
        return _appDataResortConditionsSummaryDao;
      }
    }
  }

  /**
   * Lazy challenges DAO, created at most once under the shared lock.
   */
  @Override
  public AppData_SkitudeChallengesDao skitudeChallengesDao() {
    if (_appDataSkitudeChallengesDao != null) {
      return _appDataSkitudeChallengesDao;
    } else {
      synchronized(this) {
        if(_appDataSkitudeChallengesDao == null) {
          _appDataSkitudeChallengesDao = new AppData_SkitudeChallengesDao_Impl(this);
        }
        return _appDataSkitudeChallengesDao;
      }
    }
  }

  /**
   * Lazy track-types DAO. The volatile field lets the fast path skip synchronisation without
   * seeing a partly built object.
   */
  @Override
  public AppData_TrackTypesDao trackTypesDao() {
    if (_appDataTrackTypesDao != null) {
      return _appDataTrackTypesDao;
    } else {
      synchronized(this) {
        if(_appDataTrackTypesDao == null) {
          _appDataTrackTypesDao = new AppData_TrackTypesDao_Impl(this);
        }
        return _appDataTrackTypesDao;
      }
    }
  }

  /**
   * Lazy versions DAO, same double-checked creation as the accessors above.
   */
  @Override
  public AppData_VersionsDao versionsDao() {
    if (_appDataVersionsDao != null) {
      return _appDataVersionsDao;
    } else {
      synchronized(this) {
        if(_appDataVersionsDao == null) {
          _appDataVersionsDao = new AppData_VersionsDao_Impl(this);
        }
        return _appDataVersionsDao;
      }
    }
  }

  /**
   * Lazy banners DAO, built with this database and cached in _appDataBannersDao.
   */
  @Override
  public AppData_BannersDao bannersDao() {
    if (_appDataBannersDao != null) {
      return _appDataBannersDao;
    } else {
      synchronized(this) {
        if(_appDataBannersDao == null) {
          _appDataBannersDao = new AppData_BannersDao_Impl(this);
        }
        return _appDataBannersDao;
      }
    }
  }

  /**
   * Lazy fites DAO. The return inside the synchronized block hands back whichever instance won the
   * race.
   */
  @Override
  public AppData_FitesDao fitesDao() {
    if (_appDataFitesDao != null) {
      return _appDataFitesDao;
    } else {
      synchronized(this) {
        if(_appDataFitesDao == null) {
          _appDataFitesDao = new AppData_FitesDao_Impl(this);
        }
        return _appDataFitesDao;
      }
    }
  }

  /**
   * Lazy gimcana-config DAO, created once and then returned from the unlocked path.
   */
  @Override
  public AppData_GimcanaConfigDao gimcanaConfigDao() {
    if (_appDataGimcanaConfigDao != null) {
      return _appDataGimcanaConfigDao;
    } else {
      synchronized(this) {
        if(_appDataGimcanaConfigDao == null) {
          _appDataGimcanaConfigDao = new AppData_GimcanaConfigDao_Impl(this);
        }
        return _appDataGimcanaConfigDao;
      }
    }
  }

  /**
   * Lazy fites-lang DAO, using the same lock as every other accessor here.
   */
  @Override
  public AppData_FitesLangDao fitesLangDao() {
    if (_appDataFitesLangDao != null) {
      return _appDataFitesLangDao;
    } else {
      synchronized(this) {
        if(_appDataFitesLangDao == null) {
          _appDataFitesLangDao = new AppData_FitesLangDao_Impl(this);
        }
        return _appDataFitesLangDao;
      }
    }
  }

  /**
   * Lazy gimcana-langs DAO, cached in its volatile field after the first call.
   */
  @Override
  public AppData_GimcanaLangsDao gimcanaLangsDao() {
    if (_appDataGimcanaLangsDao != null) {
      return _appDataGimcanaLangsDao;
    } else {
      synchronized(this) {
        if(_appDataGimcanaLangsDao == null) {
          _appDataGimcanaLangsDao = new AppData_GimcanaLangsDao_Impl(this);
        }
        return _appDataGimcanaLangsDao;
      }
    }
  }

  /**
   * Lazy screen-names DAO. Repeated calls return the one cached instance.
   */
  @Override
  public AppData_ScreenNamesDao screenNamesDao() {
    if (_appDataScreenNamesDao != null) {
      return _appDataScreenNamesDao;
    } else {
      synchronized(this) {
        if(_appDataScreenNamesDao == null) {
          _appDataScreenNamesDao = new AppData_ScreenNamesDao_Impl(this);
        }
        return _appDataScreenNamesDao;
      }
    }
  }

  /**
   * Lazy countries DAO, built under the shared lock only while its field is still null.
   */
  @Override
  public AppData_CountriesDao countriesDao() {
    if (_appDataCountriesDao != null) {
      return _appDataCountriesDao;
    } else {
      synchronized(this) {
        if(_appDataCountriesDao == null) {
          _appDataCountriesDao = new AppData_CountriesDao_Impl(this);
        }
        return _appDataCountriesDao;
      }
    }
  }

  /**
   * Lazy authorized-domains DAO, the last of the seventeen. A new DAO needs its own volatile
   * field, an accessor like this, and an entry in getRequiredTypeConverters.
   */
  @Override
  public AppData_AuthorizedDomainsDao authorizedDomainsDao() {
    if (_appDataAuthorizedDomainsDao != null) {
      return _appDataAuthorizedDomainsDao;
    } else {
      synchronized(this) {
        if(_appDataAuthorizedDomainsDao == null) {
          _appDataAuthorizedDomainsDao = new AppData_AuthorizedDomainsDao_Impl(this);
        }
        return _appDataAuthorizedDomainsDao;
      }
    }
  }
}
