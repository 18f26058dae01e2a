/*
 * Implements the media-entry DAO on a Room database. One insertion adapter, one deletion adapter
 * and a cached statement for each UPDATE or DELETE query are built once in the constructor and
 * shared by every call. Suspend writes run through CoroutinesRoom.execute inside a transaction.
 * Reads bind a RoomSQLiteQuery and map each cursor row with one converter, and the Flow queries
 * re-run that query whenever the MediaEntry table changes. MediaEntryConverters turns the media
 * type to and from the text stored in its column.
 */
package media.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.galdevia.moremedia.models.MediaEntry;
import com.galdevia.moremedia.models.MediaEntryConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** MediaEntryDao in the form Room 2.6 generates, on the MediaEntry table of AppDatabase_Impl. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaEntryDaoImpl implements MediaEntryDao {
    // The database that every adapter and statement is bound to; it also opens and closes each
    // write's transaction.
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MediaEntry> __insertionAdapterOfMediaEntry;
    private final EntityDeletionOrUpdateAdapter<MediaEntry> __deletionAdapterOfMediaEntry;
    // Turns the media type into the stored string when binding and back again when reading rows;
    // one instance serves both paths.
    private final MediaEntryConverters __mediaEntryConverters = new MediaEntryConverters();
    // Each cached statement reuses one compiled statement from acquire, or a fresh one while that
    // is in use, and gets it back through release.
    private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserTitle;
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastVisitedDate;
    private final SharedSQLiteStatement __preparedStmtOfSetFavorite;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePublicationId;
    private final SharedSQLiteStatement __preparedStmtOfMarkPublicationFetched;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPublicationId;

    public MediaEntryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMediaEntry = new EntityInsertionAdapter<MediaEntry>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT: a row that breaks a table constraint makes the statement fail, so
                // insert throws and its transaction rolls back without adding a row.
                return "INSERT OR ABORT INTO `MediaEntry` (`uid`,`mediaType`,`createDate`,`title`,`url`,`userTitle`,`isFavorite`,`lastVisitedDate`,`publicationId`,`publicationFetchedDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final MediaEntry entity) {
                // Indexes follow the INSERT's column list, from 1 for uid to 10 for
                // publicationFetchedDate; the three nullable columns get bindNull, and the rest
                // are bound directly.
                statement.bindString(1, entity.getUid());
                statement.bindString(2, __mediaEntryConverters.fromMediaType(entity.getMediaType()));
                statement.bindLong(3, entity.getCreateDate());
                statement.bindString(4, entity.getTitle());
                statement.bindString(5, entity.getUrl());
                if (entity.getUserTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUserTitle());
                }
                // isFavorite is stored as 1 or 0, and the row converter reads any nonzero value
                // back as true.
                statement.bindLong(7, entity.isFavorite() ? 1 : 0);
                statement.bindLong(8, entity.getLastVisitedDate());
                if (entity.getPublicationId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPublicationId());
                }
                if (entity.getPublicationFetchedDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getPublicationFetchedDate());
                }
            }
        };
        this.__deletionAdapterOfMediaEntry = new EntityDeletionOrUpdateAdapter<MediaEntry>(__db) {
            @Override
            protected String createQuery() {
                // Deleting matches on uid alone, so no other field of the entry matters; an entry
                // with no stored row deletes nothing and raises no error.
                return "DELETE FROM `MediaEntry` WHERE `uid` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final MediaEntry entity) {
                statement.bindString(1, entity.getUid());
            }
        };
        // Placeholders run value first and uid second; __update binds its arguments in that same
        // order.
        this.__preparedStmtOfUpdateTitle = __statement("UPDATE MediaEntry SET title = ? WHERE uid = ?");
        this.__preparedStmtOfUpdateUserTitle = __statement("UPDATE MediaEntry SET userTitle = ? WHERE uid = ?");
        this.__preparedStmtOfUpdateLastVisitedDate = __statement("UPDATE MediaEntry SET lastVisitedDate = ? WHERE uid = ?");
        this.__preparedStmtOfSetFavorite = __statement("UPDATE MediaEntry SET isFavorite = ? WHERE uid = ?");
        this.__preparedStmtOfUpdatePublicationId = __statement("UPDATE MediaEntry SET publicationId = ? WHERE uid = ?");
        this.__preparedStmtOfMarkPublicationFetched = __statement("UPDATE MediaEntry SET publicationFetchedDate = ? WHERE uid = ?");
        // Removes every entry with the given publicationId in one statement.
        this.__preparedStmtOfDeleteByPublicationId = __statement("DELETE FROM MediaEntry WHERE publicationId = ?");
    }

    // Wraps a fixed SQL string as a SharedSQLiteStatement on this database, so each write query is
    // built in one place.
    private SharedSQLiteStatement __statement(final String _query) {
        return new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return _query;
            }
        };
    }

    @Override
    public Object insert(final MediaEntry entry, final Continuation<? super Unit> $completion) {
        // true runs the callable on Room's transaction executor; the explicit begin and end calls
        // still wrap the insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMediaEntry.insert(entry);
                    // Only reached when insert did not throw; without it, endTransaction rolls the
                    // insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final MediaEntry entry, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the entry's uid and runs the DELETE.
                    __deletionAdapterOfMediaEntry.handle(entry);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateTitle(final String uid, final String title, final Continuation<? super Unit> $completion) {
        // Arguments after the completion bind to the ? marks in order: title first, uid second.
        return __update(__preparedStmtOfUpdateTitle, $completion, title, uid);
    }

    @Override
    public Object updateUserTitle(final String uid, final String userTitle, final Continuation<? super Unit> $completion) {
        return __update(__preparedStmtOfUpdateUserTitle, $completion, userTitle, uid);
    }

    @Override
    public Object updateLastVisitedDate(final String uid, final long date, final Continuation<? super Unit> $completion) {
        // date is boxed as a Long and bound as an integer column value.
        return __update(__preparedStmtOfUpdateLastVisitedDate, $completion, date, uid);
    }

    @Override
    public Object setFavorite(final String uid, final boolean isFavorite, final Continuation<? super Unit> $completion) {
        // SimpleSQLiteQuery.bind binds the Boolean as 1 or 0, matching how insert stores
        // isFavorite.
        return __update(__preparedStmtOfSetFavorite, $completion, isFavorite, uid);
    }

    @Override
    public Object updatePublicationId(final String uid, final String publicationId, final Continuation<? super Unit> $completion) {
        return __update(__preparedStmtOfUpdatePublicationId, $completion, publicationId, uid);
    }

    @Override
    public Object markPublicationFetched(final String uid, final long date, final Continuation<? super Unit> $completion) {
        // Setting publicationFetchedDate takes the entry out of observeWaitingForSync, which lists
        // only rows where it is null.
        return __update(__preparedStmtOfMarkPublicationFetched, $completion, date, uid);
    }

    @Override
    public Object deleteByPublicationId(final String publicationId, final Continuation<? super Unit> $completion) {
        // Only one argument, since this statement has a single placeholder.
        return __update(__preparedStmtOfDeleteByPublicationId, $completion, publicationId);
    }

    // Shared body of every UPDATE and DELETE method. It acquires the cached statement, binds _args
    // to the placeholders in order, runs the statement in a transaction and always releases it. A
    // uid that matches no row updates nothing and raises no error.
    private Object __update(final SharedSQLiteStatement _preparedStmt, final Continuation<? super Unit> $completion, final Object... _args) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
                // bind maps each argument by its Java type; for example, ("New", "u1") binds
                // strings at 1 and 2. An argument of an unsupported type throws.
                SimpleSQLiteQuery.bind(_stmt, _args);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Returning the statement lets the next call reuse it; this runs even when the
                    // update throws.
                    _preparedStmt.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object findByUid(final String uid, final Continuation<? super MediaEntry> $completion) {
        // Acquired from Room's pool before the query runs, and released in the finally below once
        // the cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MediaEntry WHERE uid = ?", 1);
        _statement.bindString(1, uid);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false makes this a plain read, not one on the transaction executor; the cancellation
        // signal lets a cancelled coroutine stop the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MediaEntry>() {
            @Override
            public MediaEntry call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read; a uid with no match gives null.
                    return _cursor.moveToFirst() ? __entityCursorConverter_comGaldeviaMoremediaModelsMediaEntry(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<MediaEntry>> getAll() {
        // No arguments; the most recently visited entries come first.
        return __observe(RoomSQLiteQuery.acquire("SELECT * FROM MediaEntry ORDER BY lastVisitedDate DESC", 0));
    }

    @Override
    public Flow<List<MediaEntry>> observeRecent(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MediaEntry ORDER BY lastVisitedDate DESC LIMIT ?", 1);
        // Bound as an integer: for example, 5 yields the five most recently visited entries, and
        // in SQLite a negative LIMIT returns all rows.
        _statement.bindLong(1, limit);
        return __observe(_statement);
    }

    @Override
    public Flow<List<MediaEntry>> observeByPublicationId(final String publicationId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MediaEntry WHERE publicationId = ? ORDER BY lastVisitedDate DESC", 1);
        _statement.bindString(1, publicationId);
        return __observe(_statement);
    }

    @Override
    public Flow<List<MediaEntry>> observeWithoutPublication() {
        // Complements observeByPublicationId: these are the entries that no publication claims.
        return __observe(RoomSQLiteQuery.acquire("SELECT * FROM MediaEntry WHERE publicationId IS NULL ORDER BY lastVisitedDate DESC", 0));
    }

    @Override
    public Flow<List<MediaEntry>> observeWaitingForSync() {
        // Oldest created first, so entries wait in the order they were added.
        return __observe(RoomSQLiteQuery.acquire("SELECT * FROM MediaEntry WHERE publicationFetchedDate IS NULL ORDER BY createDate", 0));
    }

    // Shared body of every Flow query. The flow runs the query when collected and again each time
    // Room reports a write to the MediaEntry table, emitting a fresh list each time; an empty
    // table emits an empty list.
    private Flow<List<MediaEntry>> __observe(final RoomSQLiteQuery _statement) {
        return CoroutinesRoom.createFlow(__db, false, new String[] {"MediaEntry"}, new Callable<List<MediaEntry>>() {
            @Override
            public List<MediaEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized from the row count so the list does not grow while it fills.
                    final List<MediaEntry> _result = new ArrayList<MediaEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_comGaldeviaMoremediaModelsMediaEntry(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays bound for every re-run, so it is released only when the callable
            // itself is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Builds one entry from the cursor's current row, finding each column by name so column order
    // does not matter; a missing column throws. The three nullable columns are checked with isNull
    // first, since a primitive getLong or a plain read cannot carry null.
    private MediaEntry __entityCursorConverter_comGaldeviaMoremediaModelsMediaEntry(final Cursor _cursor) {
        final int _userTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "userTitle");
        final int _publicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
        final int _fetched = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationFetchedDate");
        return new MediaEntry(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
                __mediaEntryConverters.toMediaType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType"))),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createDate")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
                _cursor.isNull(_userTitle) ? null : _cursor.getString(_userTitle),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")) != 0,
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedDate")),
                _cursor.isNull(_publicationId) ? null : _cursor.getString(_publicationId),
                _cursor.isNull(_fetched) ? null : _cursor.getLong(_fetched));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
