package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A query on one table: the fields to read (all when none is named), then list(). */
public class DbQuery<T> {

    private final QueryExecutor<T> executor;
    private final List<String> fields = new ArrayList<>();

    public DbQuery(QueryExecutor<T> executor) {
        this.executor = executor;
    }

    public DbQuery<T> field(String name) {
        fields.add(name);
        return this;
    }

    /** The rows, in a list the caller may change. */
    public List<T> list() throws ReflectiveOperationException {
        return executor.query(fields.isEmpty() ? null : fields.toArray(new String[0]));
    }
}
