/*
 * Empties one table: the DAO's shared DELETE statement is acquired, run inside a transaction and
 * then handed back. Kind 3 reads the fields of an AddonsDao_Impl; any other kind reads them as a
 * CategoryDao_Impl.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsario.allmelo.model.db.AddonsDao_Impl;
import com.dalsario.allmelo.model.db.CategoryDao_Impl;

import java.util.concurrent.Callable;

/**
 * Runs a DAO's clear() statement in a transaction: kind 3 on AddonsDao_Impl, kind 4 on
 * CategoryDao_Impl.
 */
public final class ClearCallable implements Callable<Void>
{
    private final Object dao;
    private final int kind;

    public ClearCallable(final Object dao, final int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Void call() {
        final RoomDatabase database;
        final DaoStatement statement;
        if (this.kind == 3) {
            database = ((AddonsDao_Impl) this.dao).database;
            statement = ((AddonsDao_Impl) this.dao).statement;
        }
        else {
            database = ((CategoryDao_Impl) this.dao).database;
            statement = ((CategoryDao_Impl) this.dao).statement;
        }
        // Acquired outside the transaction and released in the outer finally, so the statement
        // goes back to its owner even when the delete or commit throws.
        final SupportSQLiteStatement acquired = statement.acquire();
        try {
            database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // delete back.
                acquired.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            statement.release(acquired);
        }
    }
}
