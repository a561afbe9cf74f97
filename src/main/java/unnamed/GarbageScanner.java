package unnamed;

import android.os.Environment;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;

/** Measures junk on external storage. */
public class GarbageScanner {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Files count and total bytes under the folder (or of the file itself); the flag is the item's checked state. */
    public static SecondLevelGarbageInfo scanFolder(FileTarget target, boolean checked) {
        SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
        info.setChecked(checked);
        add(info, target);
        return info;
    }

    private static void add(SecondLevelGarbageInfo info, File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(info, child);
            }
        } else if (file.isFile()) {
            info.setFilesCount(info.getFilesCount() + 1);
            info.setGarbageSize(info.getGarbageSize() + file.length());
        }
    }
}
