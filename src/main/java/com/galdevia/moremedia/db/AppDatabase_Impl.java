/*
 * Implements the app's Room database over two tables, MediaEntry and Publication, and hands out
 * one lazily built DAO for each. createOpenHelper builds a RoomOpenHelper whose delegate creates
 * the tables on a fresh file, drops them for a destructive migration and checks their layout after
 * opening or upgrading. Migration3To4 is supplied through getAutoMigrations to move version-3
 * files to this delegate's version 4. onOpen stores the opened database and starts the
 * invalidation tracker, whose table list must name the same tables that createAllTables makes.
 * Both DAO getters lock on this instance, and clearAllTables empties both tables in one
 * transaction.
 */
package com.galdevia.moremedia.db;

import media.db.MediaEntryDao;
import media.db.MediaEntryDaoImpl;
import media.db.PublicationDao;
import dao.PublicationDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO stored under the lock is seen fully built by threads that take the
     * unlocked fast path in the getter. It stays null until the DAO is first requested.
     */
    private volatile MediaEntryDao _mediaEntryDaoImpl;
    private volatile PublicationDao _publicationDaoImpl;

    @Override
    public MediaEntryDao mediaDao() {
        MediaEntryDao mediaEntryDao;
        // Fast path: once the DAO exists, callers return it without taking the lock.
        if (this._mediaEntryDaoImpl != null) {
            return this._mediaEntryDaoImpl;
        }
        synchronized (this) {
            // This second null check stops two threads that both missed the fast path from
            // building two DAOs, and both return the single stored instance.
            if (this._mediaEntryDaoImpl == null) {
                this._mediaEntryDaoImpl = new MediaEntryDaoImpl(this);
            }
            mediaEntryDao = this._mediaEntryDaoImpl;
        }
        return mediaEntryDao;
    }

    @Override
    public PublicationDao publicationDao() {
        PublicationDao publicationDao;
        if (this._publicationDaoImpl != null) {
            return this._publicationDaoImpl;
        }
        // Uses the same double-checked pattern as mediaDao on the same monitor, so building one
        // DAO briefly blocks first-time callers of the other.
        synchronized (this) {
            if (this._publicationDaoImpl == null) {
                this._publicationDaoImpl = new PublicationDaoImpl(this);
            }
            publicationDao = this._publicationDaoImpl;
        }
        return publicationDao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the two named
        // tables are tracked.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These table names must match the tables created in createAllTables() and validated in
        // onValidateSchema().
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "MediaEntry", "Publication");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 4 is the schema that this delegate creates and validates, and a version-3 file
        // reaches it through Migration3To4.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Schema for a fresh database. Any change here must also be made in onValidateSchema() and in a
                // migration, or validation fails for fresh or upgraded databases.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MediaEntry` (`uid` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `userTitle` TEXT, `isFavorite` INTEGER NOT NULL, `lastVisitedDate` INTEGER NOT NULL, `publicationId` TEXT, `publicationFetchedDate` INTEGER, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Publication` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImageUrl` TEXT, `url` TEXT, `lastVisitedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The hash written into room_master_table is the same literal as the first hash
                // passed to RoomOpenHelper below, so the two must be changed together.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6596e40eab6cd8042b7fb04f0cc153ab')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped here. Callbacks are told about the
                // destructive migration only after both drops have run.
                db.execSQL("DROP TABLE IF EXISTS `MediaEntry`");
                db.execSQL("DROP TABLE IF EXISTS `Publication`");
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored before the tracker is initialised and before any
                // callback runs.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Before migrations run, FTS sync triggers are dropped through the library helper.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columnsMediaEntry = new HashMap(10);
                // The arguments are name, type, notNull, primary-key position, default and origin.
                // Only uid has key position 1. notNull mirrors the NOT NULL constraints in
                // createAllTables, so userTitle, publicationId and publicationFetchedDate are the
                // nullable columns.
                columnsMediaEntry.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                columnsMediaEntry.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, 1));
                columnsMediaEntry.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
                columnsMediaEntry.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columnsMediaEntry.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columnsMediaEntry.put("userTitle", new TableInfo.Column("userTitle", "TEXT", false, 0, null, 1));
                columnsMediaEntry.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                columnsMediaEntry.put("lastVisitedDate", new TableInfo.Column("lastVisitedDate", "INTEGER", true, 0, null, 1));
                columnsMediaEntry.put("publicationId", new TableInfo.Column("publicationId", "TEXT", false, 0, null, 1));
                columnsMediaEntry.put("publicationFetchedDate", new TableInfo.Column("publicationFetchedDate", "INTEGER", false, 0, null, 1));
                HashSet foreignKeysMediaEntry = new HashSet(0);
                HashSet indicesMediaEntry = new HashSet(0);
                TableInfo expectedMediaEntry = new TableInfo("MediaEntry", columnsMediaEntry, foreignKeysMediaEntry, indicesMediaEntry);
                // TableInfo.equals compares columns, foreign keys and indices. An extra column or
                // index in the file therefore fails validation, even though none is expected here.
                TableInfo foundMediaEntry = TableInfo.read(db, "MediaEntry");
                // The method returns on the first mismatch, so a broken MediaEntry table hides any
                // problem in Publication.
                if (!expectedMediaEntry.equals(foundMediaEntry)) {
                    return new RoomOpenHelper.ValidationResult(false, "MediaEntry(com.galdevia.moremedia.models.MediaEntry).\n Expected:\n" + expectedMediaEntry + "\n Found:\n" + foundMediaEntry);
                }
                HashMap columnsPublication = new HashMap(5);
                columnsPublication.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columnsPublication.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columnsPublication.put("coverImageUrl", new TableInfo.Column("coverImageUrl", "TEXT", false, 0, null, 1));
                columnsPublication.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                columnsPublication.put("lastVisitedDate", new TableInfo.Column("lastVisitedDate", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysPublication = new HashSet(0);
                HashSet indicesPublication = new HashSet(0);
                TableInfo expectedPublication = new TableInfo("Publication", columnsPublication, foreignKeysPublication, indicesPublication);
                TableInfo foundPublication = TableInfo.read(db, "Publication");
                // Validation reports success only when both tables match.
                if (expectedPublication.equals(foundPublication)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Publication(com.galdevia.moremedia.models.Publication).\n Expected:\n" + expectedPublication + "\n Found:\n" + foundPublication);
            }
        }, "6596e40eab6cd8042b7fb04f0cc153ab", "b8a1eea3d4c5b67d3c30f0fc87f74b9f");
        // The RoomOpenHelper becomes the callback of the platform helper built by the configured
        // factory, so opening the file drives the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Rejects a call on the main thread before any rows are deleted.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `MediaEntry`");
            db.execSQL("DELETE FROM `Publication`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in finally, so they run even when a delete throws. The full
            // checkpoint writes the WAL back into the main file before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open after endTransaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // Only the 3-to-4 step is listed. The specs map is ignored, and
        // getRequiredAutoMigrationSpecs returns an empty set to match.
        List autoMigrations = new ArrayList();
        autoMigrations.add(new Migration3To4());
        return autoMigrations;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes that its implementation reports.
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(MediaEntryDao.class, MediaEntryDaoImpl.getRequiredConverters());
        typeConvertersMap.put(PublicationDao.class, PublicationDaoImpl.getRequiredConverters());
        return typeConvertersMap;
    }
}
