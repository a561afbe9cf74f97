package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The DB of known junk paths: opened or created on construction, then reachable through SessionFactory. */
public class DbHelper extends SQLiteOpenHelper {

    public static DbHelper instance;

    public DbHelper() {
        super(AppHolder.Holder.instance.context, "junk_paths.db", null, 1);
        getWritableDatabase();
        SessionFactory.instance = new SessionFactory(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One table per entity, named after its class, one TEXT column per public field; type is a
        // GarbageType name, TYPE_AD (the DB group's type) when a row gives none.
        db.execSQL("CREATE TABLE DbRecord (path TEXT, packageName TEXT, appName TEXT, garbageName TEXT,"
                + " type TEXT NOT NULL DEFAULT 'TYPE_AD')");
        db.execSQL("CREATE TABLE PackageRecord (packageName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DbAccess open() {
        return new DbAccess(getWritableDatabase());
    }
}
