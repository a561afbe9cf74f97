package unnamed;

public class ThreadNames {

    /** The name tagged with its owner, e.g. "handler_thread#owner"; a name already tagged stays as it is. */
    public static String makeName(String name, String owner) {
        return name.endsWith("#" + owner) ? name : name + "#" + owner;
    }
}
