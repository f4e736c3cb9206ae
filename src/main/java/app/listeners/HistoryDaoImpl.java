package app.listeners;

import androidx.room.RoomDatabase;

/** Room DAO implementation for history table operations. */
public final class HistoryDaoImpl implements HistoryDao {

    /**
     * Building both statements ties them to this database; they are not kept in fields.
     */
    public HistoryDaoImpl(RoomDatabase roomDatabase) {
        new HistoryInsertStatement(roomDatabase);
        new HistoryDeleteStatement(roomDatabase);
    }
}
