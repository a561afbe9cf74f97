/*
 * Runs the main screen's junk scan end to end under Robolectric and holds fixtures that other
 * tests reuse: files lays sized files on mounted storage, db fills a fresh junk-path DB, and app
 * registers a package's cache bytes. The test stages each kind of junk plus a running process,
 * grants access, waits for the Total line, then checks each group and the sum.
 */
package com.gmiles.cleaner;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Mounts external storage and makes the files (path, size, ...) on it. */
    public static void files(Object... pathsAndSizes) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int i = 0; i < pathsAndSizes.length; i += 2) {
            File f = new File(Environment.getExternalStorageDirectory(), (String) pathsAndSizes[i]);
            f.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
                // setLength gives the file its exact length without writing data, so the size a
                // scan reports equals the number given.
                out.setLength((Integer) pathsAndSizes[i + 1]);
            }
        }
    }

    /** A new junk-path DB holding the package and a row per path. */
    public static void db(String pkg, String... paths) {
        DbHelper.instance = new DbHelper();
        DbHelper.instance.getWritableDatabase().execSQL("INSERT INTO PackageRecord VALUES (?)", new Object[]{pkg});
        for (String path : paths) {
            DbHelper.instance.getWritableDatabase().execSQL("INSERT INTO DbRecord (path, packageName) VALUES (?, ?)",
                    new Object[]{path, pkg});
        }
    }

    static void app(String pkg, String label, long cache) {
        Application ctx = RuntimeEnvironment.getApplication();
        // A null label skips installing, for the app under test, which needs only storage stats.
        if (label != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = label;
            info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
            shadowOf(ctx.getPackageManager()).installPackage(info);
        }
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cache;
        shadowOf(ctx.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    @Test
    public void scanListsTheDevicesJunk() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        files("android/data/com.a/cache/x", 100, "android/data/com.a/files/img/y", 50, "android/data/com.b/cache/z", 70,
                "Download/p.apk", 40, "logs/l.log", 20, "t.tmp", 10, "junk/d", 30);
        app(ctx.getPackageName(), null, 0);
        // com.a's 700 cache bytes become the system-cache group; com.b has none.
        app("com.a", "A", 700);
        app("com.b", "B", 0);
        // com.a runs under this JVM's pid, so the running-memory figure is this process's own and
        // is read from the text rather than fixed.
        shadowOf(ctx.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.a", (int) ProcessHandle.current().pid(), null)));
        // An upper-case package with one path, junk/d (30 B), so the DB group meets com.a's
        // Android/data group only through a case-insensitive match.
        db("COM.A", "junk/d");

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(ctx).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Results of 0 equal PERMISSION_GRANTED, so the request is answered as if both permissions
        // were allowed.
        activity.onRequestPermissionsResult(250, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        // Answers the activity started for result with the tree primary:Android/data, as a user
        // picking that folder would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")));
        TextView view = activity.findViewById(R.id.scan_text);
        // The scan runs off the main thread: the loop drains the main looper and sleeps 10 ms, up
        // to 1000 rounds (about 10 s), until Total appears.
        for (int i = 0; i < 1000 && !view.getText().toString().contains("Total"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Cache group first; the DB group took in com.a's /android/data group; memory is this JVM's.
        String text = view.getText().toString();
        // The fifth line holds the memory size; stripping the non-digits leaves its byte count.
        long memory = Long.parseLong(text.split("\n")[4].replaceAll("\\D", ""));
        assertTrue(memory > 0);
        // Sums: other junk is 100 + 50 + 30 = 180, B is com.b's 70, and 700 + 180 + 70 + 40 + 20 +
        // 10 = 1020, plus memory, gives Total.
        assertEquals("系统缓存: 700 B\n其他垃圾: 180 B\nB: 70 B\n安装包: 40 B\n运行内存: " + memory
                + " B\n日志文件: 20 B\n临时文件: 10 B\nTotal: " + (1020 + memory) + " B", text);
    }
}
