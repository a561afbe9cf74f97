package unnamed;

import java.io.File;

/** A file or folder path that the scans look at. */
public class FileTarget extends File {

    public FileTarget(String path) {
        super(path);
    }
}
