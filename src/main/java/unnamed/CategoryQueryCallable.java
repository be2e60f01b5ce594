package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dalsario.allmelo.model.db.Category;
import com.dalsario.allmelo.model.db.CategoryDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The query behind CategoryDao's Single reads: kind 0 getAll gives the List of Category (columns
 * id, name, rewardCount in that order), kind 1 count an Integer. The query is released only with
 * this object, since RxRoom runs it again on each subscription.
 */
public final class CategoryQueryCallable<T> implements Callable<T>
{
    private final CategoryDao_Impl dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public CategoryQueryCallable(final CategoryDao_Impl dao, final RoomSQLiteQuery query, final int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        // false: the cursor is not copied, and there is no cancellation signal.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (this.kind == 1) {
                // No row, or a NULL first column, gives null rather than 0.
                return (T) (cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null);
            }
            // getCount sizes the list exactly. Columns are read by position, so the query must
            // select id, name and rewardCount in that order.
            final List<Category> list = new ArrayList<Category>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new Category(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
            }
            return (T) list;
        }
        finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Releasing the query after call would break the next subscription's run.
        this.query.release();
    }
}
