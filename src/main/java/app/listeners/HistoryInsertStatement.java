/*
 * Supplies the insert SQL for history rows. nullif stores NULL instead of an id of 0, and OR
 * IGNORE drops a conflicting row instead of failing.
 */
package app.listeners;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Shared SQLite insert statement for history rows. */
public final class HistoryInsertStatement extends SharedSQLiteStatement {
    public HistoryInsertStatement(RoomDatabase database) {
        super(database);
    }

    @Override public final String createQuery() {
        return "INSERT OR IGNORE INTO `HistoryModel` (`id`,`word`,`translate`) VALUES (nullif(?, 0),?,?)";
    }
}
