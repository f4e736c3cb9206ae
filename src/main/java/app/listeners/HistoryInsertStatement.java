package app.listeners;

/** Shared SQLite insert statement for history rows. */
public final class HistoryInsertStatement extends z0.d_2 {
    public HistoryInsertStatement(z0.o_2 database) {
        // The second argument separates this insert statement from the delete statement, which
        // passes 0.
        super(database, 1);
    }

    @Override public final String a() {
        // An id of 0 is turned into NULL so SQLite assigns a new row id; rows whose key already
        // exists are skipped, not replaced.
        return "INSERT OR IGNORE INTO `HistoryModel` (`id`,`word`,`translate`) VALUES (nullif(?, 0),?,?)";
    }
}
