/*
 * Supplies only the SQL; SharedSQLiteStatement compiles it once and reuses it across calls. Kind 1
 * picks table_addon and any other kind table_category.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' clear() statement: kind 1 empties table_addon, kind 2 table_category.
 */
public final class DaoStatement extends SharedSQLiteStatement
{
    private final int kind;

    public DaoStatement(final Object dao, final RoomDatabase database, final int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    @NonNull
    protected String createQuery() {
        return this.kind == 1 ? "DELETE FROM table_addon" : "DELETE FROM table_category";
    }
}
