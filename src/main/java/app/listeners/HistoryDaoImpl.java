package app.listeners;

/** Room DAO implementation for history table operations. */
public final class HistoryDaoImpl implements HistoryDao {

    /**
     * Building both statements ties them to this database; they are not kept in fields.
     */
    public HistoryDaoImpl(z0.o_2 roomDatabase) {
        new HistoryInsertStatement(roomDatabase);
        new HistoryDeleteStatement(roomDatabase);
    }
}
