package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsario.allmelo.model.db.Addon;
import com.dalsario.allmelo.model.db.AddonsDao_Impl;

/**
 * The @Update(REPLACE) statement of AddonsDao: rewrites every column of the row with the addon's
 * id; a row that does not exist is left alone.
 */
public final class AddonChangeAdapter extends EntityDeletionOrUpdateAdapter<Addon>
{
    private final AddonsDao_Impl dao;

    public AddonChangeAdapter(final AddonsDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    protected String createQuery() {
        // Nine SET values come first and the tenth is the WHERE id. OR REPLACE deletes any other
        // row a unique clash hits.
        return "UPDATE OR REPLACE `table_addon` SET `addonId` = ?,`category` = ?,`title` = ?,`preview` = ?,`description` = ?,`images` = ?,`resource` = ?,`rewardedCount` = ?,`isMelmod` = ? WHERE `addonId` = ?";
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement, final Addon addon) {
        // Binds places 1 to 9, with images stored as the converter's string.
        DaoInsertAdapter.bindAddon(statement, addon, this.dao.converter.toList(addon.getImages()));
        // Place 10 is the WHERE id.
        statement.bindLong(10, addon.getId());
    }
}
