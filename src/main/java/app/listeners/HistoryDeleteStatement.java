/*
 * Supplies the SQL that deletes a single HistoryModel row; the one placeholder is bound to that
 * row's id.
 */
package app.listeners;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Shared SQLite delete statement for history rows. */
public final class HistoryDeleteStatement extends SharedSQLiteStatement {
    public HistoryDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override public final String createQuery() {
        return "DELETE FROM `HistoryModel` WHERE `id` = ?";
    }
}
