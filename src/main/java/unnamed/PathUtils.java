package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class PathUtils {

    /** A DB row's path, relative to external storage, as an absolute path; empty stays empty. */
    public static String normalizePath(String path) {
        return TextUtils.isEmpty(path) ? path : new File(Environment.getExternalStorageDirectory(), path).getPath();
    }
}
