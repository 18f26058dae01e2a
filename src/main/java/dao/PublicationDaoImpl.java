/*
 * Stores Publication rows in SQLite through Room and exposes them as suspend calls and one Flow.
 * The constructor builds three reusable helpers around the same database: an insertion adapter, a
 * deletion adapter and a shared UPDATE statement. Writes run inside a transaction through
 * CoroutinesRoom.execute. findById reads once, while getAll re-runs its query whenever the
 * Publication table changes. Every read turns cursor rows into Publication objects through one
 * private converter, so the columns in the SQL and in that converter must agree.
 */
package dao;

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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.galdevia.moremedia.models.Publication;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import media.db.PublicationDao;

/** PublicationDao in the form Room 2.6 generates, on the Publication table of AppDatabase_Impl. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicationDaoImpl implements PublicationDao {
    // The database that every adapter and statement here runs against; it is set once and never
    // replaced.
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Publication> __insertionAdapterOfPublication;
    private final EntityDeletionOrUpdateAdapter<Publication> __deletionAdapterOfPublication;
    // Compiled once and reused: acquire hands the statement out and release returns it, so every
    // use must pair the two, as updateLastVisitedDate does.
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastVisitedDate;

    public PublicationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPublication = new EntityInsertionAdapter<Publication>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert with an existing id overwrite that row, so insert
                // also serves as a full update; the five placeholders are bound in this column
                // order below.
                return "INSERT OR REPLACE INTO `Publication` (`id`,`title`,`coverImageUrl`,`url`,`lastVisitedDate`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Publication entity) {
                // id and title are bound with no null check, so both must be non-null. bindString
                // does not take null, which is why the two nullable columns use bindNull.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getTitle());
                if (entity.getCoverImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCoverImageUrl());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }
                // The same long that getAll sorts by.
                statement.bindLong(5, entity.getLastVisitedDate());
            }
        };
        this.__deletionAdapterOfPublication = new EntityDeletionOrUpdateAdapter<Publication>(__db) {
            @Override
            protected String createQuery() {
                // Only the primary key is bound, so every other field of the passed Publication is
                // ignored; an id with no row deletes nothing and does not fail.
                return "DELETE FROM `Publication` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Publication entity) {
                statement.bindString(1, entity.getId());
            }
        };
        this.__preparedStmtOfUpdateLastVisitedDate = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // Touches one column only; the row's title and URLs stay as they are.
                return "UPDATE Publication SET lastVisitedDate = ? WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(final Publication publication, final Continuation<? super Unit> $completion) {
        // true runs the callable in Room's transaction context; the call suspends, and the Object
        // return is how the suspend function appears to Java.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPublication.insert(publication);
                    // Reached only when the insert did not throw; without it endTransaction rolls
                    // back, so a failed insert leaves the table unchanged.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Publication publication, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfPublication.handle(publication);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateLastVisitedDate(final String id, final long date, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the transaction and released in the outer finally,
                // so it goes back for reuse even when the update or the transaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastVisitedDate.acquire();
                _stmt.bindLong(1, date);
                _stmt.bindString(2, id);
                try {
                    __db.beginTransaction();
                    try {
                        // An id with no row updates zero rows; the count is not read, so that case
                        // ends without error.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateLastVisitedDate.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object findById(final String id, final Continuation<? super Publication> $completion) {
        // A pooled query with one argument; the finally below releases it, so each findById call
        // acquires a fresh one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Publication WHERE id = ?", 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false makes this a plain read outside a transaction; the cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Publication>() {
            @Override
            public Publication call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read; with no matching id the result is null, not an
                    // exception.
                    return _cursor.moveToFirst() ? __entityCursorConverter_comGaldeviaMoremediaModelsPublication(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<Publication>> getAll() {
        // Newest visit first: a row with lastVisitedDate 200 comes before one with 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Publication ORDER BY lastVisitedDate DESC", 0);
        // Room watches the Publication table and re-runs this callable after each change, emitting
        // a fresh list, so every insert, delete or date update here leads to a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"Publication"}, new Callable<List<Publication>>() {
            @Override
            public List<Publication> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front; an empty table gives an empty list, not
                    // null.
                    final List<Publication> _result = new ArrayList<Publication>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_comGaldeviaMoremediaModelsPublication(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every re-run uses the same query object, so it cannot be released after one read; it
            // is freed only when the callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Looks up every column index by name on each call; getColumnIndexOrThrow throws
    // IllegalArgumentException when a column is absent, so a result missing any of the five fails
    // at once.
    private Publication __entityCursorConverter_comGaldeviaMoremediaModelsPublication(final Cursor _cursor) {
        final int _cover = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageUrl");
        final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        // The argument order must match Publication's constructor: id, title, cover URL, URL,
        // date.
        return new Publication(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.isNull(_cover) ? null : _cursor.getString(_cover),
                _cursor.isNull(_url) ? null : _cursor.getString(_url),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitedDate")));
    }

    // Empty because every column maps directly to String or long, so no type converter is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
