/*
 * Runs a prepared Room query on the DAO's database and turns the cursor into a count, a list or
 * one Addon, depending on kind. Kinds 0 and 1 run inside a transaction that commits only once the
 * cursor has been fully read. readAddon maps columns by name and rebuilds images through the DAO's
 * converter.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalsario.allmelo.model.db.Addon;
import com.dalsario.allmelo.model.db.AddonsDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The query behind one of AddonsDao's Single reads: 0 countByCategory and 4 count give an Integer,
 * 1 getRanged and 2 getAllByCategory a List of Addon, 3 getById one Addon or null when no row
 * matches. RxRoom runs it on each subscription, so the query is released only with this object.
 */
public final class AddonQueryCallable<T> implements Callable<T>
{
    private final AddonsDao_Impl dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public AddonQueryCallable(final AddonsDao_Impl dao, final RoomSQLiteQuery query, final int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        // countByCategory and getRanged are @Transaction queries.
        final boolean transaction = this.kind == 0 || this.kind == 1;
        // Without setTransactionSuccessful, the endTransaction in finally rolls back, so a failure
        // while reading commits nothing.
        if (transaction) {
            this.dao.database.beginTransaction();
        }
        try {
            final Object result;
            // The cursor is closed in the inner finally whether or not reading succeeds.
            final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                if (this.kind == 0 || this.kind == 4) {
                    // An empty result or a NULL in the first column gives null instead of 0.
                    result = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
                }
                else {
                    // Sized from the row count so the list does not grow while filling.
                    final List<Addon> list = new ArrayList<Addon>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(readAddon(cursor));
                    }
                    // getById keeps only the first row and ignores any others; no rows gives null.
                    result = this.kind == 3 ? (list.isEmpty() ? null : list.get(0)) : list;
                }
            }
            finally {
                cursor.close();
            }
            if (transaction) {
                // Reached only after the cursor has been read and closed without an exception.
                this.dao.database.setTransactionSuccessful();
            }
            // Unchecked: the T a caller asks for must match what its kind produces, or the error
            // shows up where the result is used.
            return (T) result;
        }
        finally {
            if (transaction) {
                this.dao.database.endTransaction();
            }
        }
    }

    /**
     * getColumnIndexOrThrow throws when a column is missing. isMelmod is stored as an integer, and
     * any nonzero value reads as true.
     */
    private Addon readAddon(final Cursor cursor) {
        return new Addon(
            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "addonId")),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "category")),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "preview")),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
            this.dao.converter.fromList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "images"))),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "resource")),
            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "rewardedCount")),
            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isMelmod")) != 0);
    }

    @Override
    protected void finalize() {
        // The query is released only when this object is finalized, since each subscription runs
        // it again.
        this.query.release();
    }
}
