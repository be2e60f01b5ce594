package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsario.allmelo.model.db.Addon;
import com.dalsario.allmelo.model.db.AddonsDao_Impl;
import com.dalsario.allmelo.model.db.Category;

/**
 * INSERT OR REPLACE of one entity row: kind 6 an Addon into table_addon (dao is AddonsDao_Impl,
 * whose converter stores the images list), kind 7 a Category into table_category. An id of 0 binds
 * as NULL, so SQLite assigns the next id.
 */
public final class DaoInsertAdapter extends EntityInsertionAdapter<Object>
{
    private final Object dao;
    private final int kind;

    public DaoInsertAdapter(final Object dao, final RoomDatabase database, final int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    @NonNull
    protected String createQuery() {
        if (this.kind == 6) {
            // nullif(?, 0) turns id 0 into NULL, so SQLite assigns a new id. A nonzero id replaces
            // that row. OR REPLACE also removes any row that already holds the same resource.
            return "INSERT OR REPLACE INTO `table_addon` (`addonId`,`category`,`title`,`preview`,`description`,`images`,`resource`,`rewardedCount`,`isMelmod`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
        // A category with id 0 whose name already exists replaces the old row, and the new row
        // gets a new id.
        return "INSERT OR REPLACE INTO `table_category` (`categoryId`,`name`,`rewardCount`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement, final Object entity) {
        if (this.kind == 6) {
            // The images list is converted to one String before binding.
            bindAddon(statement, (Addon) entity, ((AddonsDao_Impl) this.dao).converter.toList(((Addon) entity).getImages()));
        }
        else {
            final Category category = (Category) entity;
            // Parameter numbers follow the column list of createQuery: id, name, rewardCount.
            statement.bindLong(1, category.getId());
            statement.bindString(2, category.getName());
            statement.bindLong(3, category.getRewardCount());
        }
    }

    /**
     * Binds the nine table_addon columns in declaration order to parameters 1 to 9.
     */
    static void bindAddon(final SupportSQLiteStatement statement, final Addon addon, final String images) {
        // Bound into nullif(?, 0), so 0 means "assign a new id".
        statement.bindLong(1, addon.getId());
        statement.bindString(2, addon.getCategory());
        statement.bindString(3, addon.getTitle());
        statement.bindString(4, addon.getPreview());
        statement.bindString(5, addon.getDescription());
        // The converted string is bound here, not the list held by addon.
        statement.bindString(6, images);
        statement.bindString(7, addon.getResource());
        statement.bindLong(8, addon.getRewardedCount());
        // Booleans become 1 or 0 to fit the INTEGER column isMelmod.
        statement.bindLong(9, addon.isMelmod() ? 1L : 0L);
    }
}
