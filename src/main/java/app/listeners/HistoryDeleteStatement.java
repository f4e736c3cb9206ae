package app.listeners;

/** Shared SQLite delete statement for history rows. */
public final class HistoryDeleteStatement extends z0.d_2 {
    public HistoryDeleteStatement(z0.o_2 database) {
        super(database, 0);
    }

    @Override public final String a() {
        // Removes at most one row, because id is the table key.
        return "DELETE FROM `HistoryModel` WHERE `id` = ?";
    }
}
