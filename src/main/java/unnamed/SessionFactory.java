package unnamed;

/** Hands out access to the junk-path DB; DbHelper sets instance once the DB is open. */
public class SessionFactory {

    public static SessionFactory instance;

    public final DbHelper store;

    public SessionFactory(DbHelper store) {
        this.store = store;
    }
}
