package unnamed;

/** A known junk path (relative to external storage) with the app it belongs to, its names and GarbageType name. */
public class DbRecord {
    public String path;
    public String packageName;
    public String appName;
    public String garbageName;
    public String type;
}
