/*
 * Each write runs between beginTransaction and endTransaction, and setTransactionSuccessful is
 * reached only when the adapter call returns, so a thrown exception rolls the write back. Kind 6
 * takes the Addon path; any other kind is a category insert, with kind 7 passing arg as a single
 * entity and every other kind casting it to an Iterable.
 */
package unnamed;

import com.dalsario.allmelo.model.db.Addon;
import com.dalsario.allmelo.model.db.AddonsDao_Impl;
import com.dalsario.allmelo.model.db.CategoryDao_Impl;

import java.util.concurrent.Callable;

/**
 * A DAO write in one transaction: kind 6 updates an Addon (AddonsDao_Impl), kind 7 inserts one
 * Category and kind 8 a list of them (CategoryDao_Impl).
 */
public final class DaoWriteCallable implements Callable<Void>
{
    private final int kind;
    private final Object dao;
    private final Object arg;

    public DaoWriteCallable(final int kind, final Object dao, final Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public Void call() {
        if (this.kind == 6) {
            final AddonsDao_Impl addons = (AddonsDao_Impl) this.dao;
            addons.database.beginTransaction();
            try {
                addons.updateAdapter.handle((Addon) this.arg);
                addons.database.setTransactionSuccessful();
                return null;
            }
            finally {
                addons.database.endTransaction();
            }
        }
        final CategoryDao_Impl categories = (CategoryDao_Impl) this.dao;
        categories.database.beginTransaction();
        try {
            if (this.kind == 7) {
                categories.insertionAdapter.insert(this.arg);
            }
            else {
                // One transaction covers the whole list, so either all rows are committed or none.
                categories.insertionAdapter.insert((Iterable<?>) this.arg);
            }
            categories.database.setTransactionSuccessful();
            return null;
        }
        finally {
            categories.database.endTransaction();
        }
    }
}
