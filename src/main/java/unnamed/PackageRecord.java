package unnamed;

/** A package the junk-path DB has paths for. */
public class PackageRecord {
    public String packageName;
}
