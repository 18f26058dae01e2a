package com.galdevia.moremedia.db;

import media.db.MediaEntryDao;
import media.db.MediaEntryDaoImpl;
import media.db.PublicationDao;
import dao.PublicationDaoImpl;
import i2.g_2;
import i2.t_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.h_2;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile MediaEntryDao _mediaEntryDaoImpl;
    private volatile PublicationDao _publicationDaoImpl;

    @Override
    public MediaEntryDao mediaDao() {
        MediaEntryDao mediaEntryDao;
        // Double-checked locking. The field is volatile, so other threads see a DAO built under
        // the lock fully constructed, and only one instance is created per database.
        if (this._mediaEntryDaoImpl != null) {
            return this._mediaEntryDaoImpl;
        }
        synchronized (this) {
            if (this._mediaEntryDaoImpl == null) {
                this._mediaEntryDaoImpl = new MediaEntryDaoImpl(this);
            }
            mediaEntryDao = this._mediaEntryDaoImpl;
        }
        return mediaEntryDao;
    }

    @Override
    public PublicationDao historyDao() {
        PublicationDao publicationDao;
        // Same lazy single-instance pattern as mediaDao().
        if (this._publicationDaoImpl != null) {
            return this._publicationDaoImpl;
        }
        synchronized (this) {
            if (this._publicationDaoImpl == null) {
                this._publicationDaoImpl = new PublicationDaoImpl(this);
            }
            publicationDao = this._publicationDaoImpl;
        }
        return publicationDao;
    }

    @Override
    protected androidx.room.d_2 g() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // These table names must match the tables created in a() and validated in g().
        return new androidx.room.d_2(this, hashMap, hashMap2, "MediaEntry", "Publication");
    }

    @Override
    protected h_2 h(g_2 configuration) {
        // Version 4 must equal the target version of Migration3To4.
        t_2 openHelper = new t_2(configuration, new t_2.b_2(4) {
            @Override
            public void a(m2.g_2 db) {
                // Schema for a fresh database. Any change here must also be made in g() and in a
                // migration, or validation fails for fresh or upgraded databases.
                db.F("CREATE TABLE IF NOT EXISTS `MediaEntry` (`uid` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `userTitle` TEXT, `isFavorite` INTEGER NOT NULL, `lastVisitedDate` INTEGER NOT NULL, `publicationId` TEXT, `publicationFetchedDate` INTEGER, PRIMARY KEY(`uid`))");
                db.F("CREATE TABLE IF NOT EXISTS `Publication` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImageUrl` TEXT, `url` TEXT, `lastVisitedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to the helper below.
                db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6596e40eab6cd8042b7fb04f0cc153ab')");
            }

            @Override
            public void b(m2.g_2 db) {
                // Only the entity tables are dropped; room_master_table is kept.
                db.F("DROP TABLE IF EXISTS `MediaEntry`");
                db.F("DROP TABLE IF EXISTS `Publication`");
                List list = AppDatabase_Impl.this.h;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void c(m2.g_2 db) {
                List list = AppDatabase_Impl.this.h;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void d(m2.g_2 db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.w(db);
                List list = AppDatabase_Impl.this.h;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void e(m2.g_2 db) {
            }

            @Override
            public void f(m2.g_2 db) {
                k2.b_2.b(db);
            }

            // Compares the expected table layouts with the ones found in the database.
            @Override
            public t_2.c_2 g(m2.g_2 db) {
                HashMap hashMap = new HashMap(10);
                // The boolean is true exactly for NOT NULL columns. The following int is 1 only
                // for the primary key column, as in the CREATE TABLE statement.
                hashMap.put("uid", new k2.d_2.a_2("uid", "TEXT", true, 1, null, 1));
                hashMap.put("mediaType", new k2.d_2.a_2("mediaType", "TEXT", true, 0, null, 1));
                hashMap.put("createDate", new k2.d_2.a_2("createDate", "INTEGER", true, 0, null, 1));
                hashMap.put("title", new k2.d_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap.put("url", new k2.d_2.a_2("url", "TEXT", true, 0, null, 1));
                hashMap.put("userTitle", new k2.d_2.a_2("userTitle", "TEXT", false, 0, null, 1));
                hashMap.put("isFavorite", new k2.d_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("lastVisitedDate", new k2.d_2.a_2("lastVisitedDate", "INTEGER", true, 0, null, 1));
                hashMap.put("publicationId", new k2.d_2.a_2("publicationId", "TEXT", false, 0, null, 1));
                hashMap.put("publicationFetchedDate", new k2.d_2.a_2("publicationFetchedDate", "INTEGER", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                k2.d_2 expectedMediaEntry = new k2.d_2("MediaEntry", hashMap, hashSet, hashSet2);
                k2.d_2 foundMediaEntry = k2.d_2.a(db, "MediaEntry");
                if (!expectedMediaEntry.equals(foundMediaEntry)) {
                    return new t_2.c_2(false, "MediaEntry(com.galdevia.moremedia.models.MediaEntry).\n Expected:\n" + expectedMediaEntry + "\n Found:\n" + foundMediaEntry);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new k2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                hashMap2.put("title", new k2.d_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap2.put("coverImageUrl", new k2.d_2.a_2("coverImageUrl", "TEXT", false, 0, null, 1));
                hashMap2.put("url", new k2.d_2.a_2("url", "TEXT", false, 0, null, 1));
                hashMap2.put("lastVisitedDate", new k2.d_2.a_2("lastVisitedDate", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                k2.d_2 expectedPublication = new k2.d_2("Publication", hashMap2, hashSet3, hashSet4);
                k2.d_2 foundPublication = k2.d_2.a(db, "Publication");
                if (expectedPublication.equals(foundPublication)) {
                    return new t_2.c_2(true, null);
                }
                return new t_2.c_2(false, "Publication(com.galdevia.moremedia.models.Publication).\n Expected:\n" + expectedPublication + "\n Found:\n" + foundPublication);
            }
        }, "6596e40eab6cd8042b7fb04f0cc153ab", "b8a1eea3d4c5b67d3c30f0fc87f74b9f");
        h_2.b_2 helperConfiguration = h_2.b_2.a(configuration.a).c(configuration.b).b(openHelper).a();
        return configuration.c.a(helperConfiguration);
    }

    @Override
    public List j(Map map) {
        List list = new ArrayList();
        list.add(new Migration3To4());
        return list;
    }

    @Override
    public Set p() {
        return new HashSet();
    }

    @Override
    protected Map q() {
        HashMap hashMap = new HashMap();
        hashMap.put(MediaEntryDao.class, MediaEntryDaoImpl.emptyList());
        hashMap.put(PublicationDao.class, PublicationDaoImpl.emptyList());
        return hashMap;
    }
}
