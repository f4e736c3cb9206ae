package app.listeners;

/** Room DAO of the history table; HistoryDaoImpl implements it. */
public interface HistoryDao {
}
