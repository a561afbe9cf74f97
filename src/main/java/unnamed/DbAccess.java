package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** One open session on the junk-path DB. */
public class DbAccess {

    private final SQLiteDatabase db;

    public DbAccess(SQLiteDatabase db) {
        this.db = db;
    }

    public <T> QueryExecutor<T> from(Class<T> entity) {
        return new QueryExecutor<>(db, entity);
    }
}
