package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows of one entity's table (named after its class) into new entities. */
public class QueryExecutor<T> {

    private final SQLiteDatabase db;
    private final Class<T> entity;

    public QueryExecutor(SQLiteDatabase db, Class<T> entity) {
        this.db = db;
        this.entity = entity;
    }

    /** The given columns (all when null) of every row, each column set on the public field of its name. */
    public List<T> query(String[] columns) throws ReflectiveOperationException {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(entity.getSimpleName(), columns, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                T row = entity.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    entity.getField(cursor.getColumnName(i)).set(row, cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
