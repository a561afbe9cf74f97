/*
 * Does the actual scanning for the scan tasks. APK, log and temp files come from walking external
 * storage. Process memory is read from /proc, per-app cache from StorageStatsManager, and
 * DB-listed folders are sized by GarbageScanner. Every entry found is built by item(), which also
 * feeds its size to progressListener, so the listener's totals grow on whatever threads run the
 * scans. The file and memory scans wrap their items in groups through addGroup, which drops empty
 * groups. The cache and DB scans return flat item lists.
 */
package com.solberel.base_clean.newclean.utils;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;

import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.DbRecord;
import unnamed.FileTarget;
import unnamed.GarbageScanner;
import unnamed.SizeComparator;

/** The scans behind CleanUtils2's tasks. The boolean each scan takes is the checked state of the items it finds. */
public class QueryFileUtil {

    /**
     * item() calls only the first two methods; onDbTotal and onScanFinished are left to callers
     * outside this class.
     */
    public interface ScanProgressListener {
        void onGarbageSize(long size);

        void onCheckedGarbageSize(long size);

        void onDbTotal(int total);

        void onScanFinished();
    }

    // Paths inside the data folders that the /android/data scan leaves out too.
    private static final String[] IGNORED = {"/android/data/com.tencent.mm/", "/android/data/com.tencent.mobileqq/"};

    /**
     * May stay null, in which case item() reports nothing.
     */
    public ScanProgressListener progressListener;
    /** Lists the running processes whose memory scanMem reports. */
    public ActivityManager memorySource;
    public Method getPackageSizeInfoMethod;
    private final Context context;

    public QueryFileUtil(Context context) {
        this.context = context;
        memorySource = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * A slash is appended before the substring test, so a path naming an ignored folder itself,
     * without a trailing slash, still matches. Only the path is lowercased; the entries are
     * already lower case.
     */
    public static boolean isIgnored(String path) {
        String lower = path.toLowerCase() + "/";
        for (String dir : IGNORED) {
            if (lower.contains(dir)) {
                return true;
            }
        }
        return false;
    }

    public List<OneLevelGarbageInfo> scanApk(boolean checked) {
        List<OneLevelGarbageInfo> groups = new ArrayList<>();
        addFileGroup(groups, "安装包", GarbageType.TYPE_APK, ".apk", checked);
        return groups;
    }

    public List<OneLevelGarbageInfo> scanSystem(boolean checked) {
        List<OneLevelGarbageInfo> groups = new ArrayList<>();
        // Each addFileGroup call walks all of external storage again, so this scan walks it twice,
        // once per suffix.
        addFileGroup(groups, "日志文件", GarbageType.TYPE_LOG, ".log", checked);
        addFileGroup(groups, "临时文件", GarbageType.TYPE_TEMP, ".tmp", checked);
        return groups;
    }

    /** Each running process but this app's, sized by its resident memory (VmRSS in /proc/pid/status). */
    public List<OneLevelGarbageInfo> scanMemApi24(ActivityManager source, boolean checked) throws IOException {
        List<SecondLevelGarbageInfo> items = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo process : source.getRunningAppProcesses()) {
            File status = new File("/proc/" + process.pid + "/status");
            // This app's own process is left out, and so is any process whose status file cannot
            // be read; neither yields an item.
            if (process.processName.equals(context.getPackageName()) || !status.canRead()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(status))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // VmRSS is given in kB. For "VmRSS:   12345 kB", removing every non-digit
                    // leaves 12345, and multiplying by 1024 gives 12641280 bytes.
                    if (line.startsWith("VmRSS:")) {
                        items.add(item(process.processName, process.processName, process.processName,
                                status.getParent(), Long.parseLong(line.replaceAll("\\D", "")) * 1024, 0,
                                GarbageType.TYPE_MEMORY, checked));
                    }
                }
            }
        }
        List<OneLevelGarbageInfo> groups = new ArrayList<>();
        addGroup(groups, "运行内存", GarbageType.TYPE_MEMORY, items, checked);
        return groups;
    }

    // Before API 24 the same process list and /proc figures are read.
    public List<OneLevelGarbageInfo> scanMem(boolean checked) throws IOException {
        return scanMemApi24(memorySource, checked);
    }

    /** The cache bytes of each installed non-system app that has some, largest first. */
    public List<SecondLevelGarbageInfo> scanAppCache(boolean checked) throws IOException, PackageManager.NameNotFoundException {
        // Exceptions from queryStatsForPackage are not caught here, so one failing package ends
        // the whole scan without a list.
        StorageStatsManager stats = context.getSystemService(StorageStatsManager.class);
        PackageManager pm = context.getPackageManager();
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Only apps without the FLAG_SYSTEM bit are measured; updated system apps still carry
            // the bit and are skipped.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                long cache = stats.queryStatsForPackage(app.storageUuid, app.packageName, Process.myUserHandle()).getCacheBytes();
                if (cache > 0) {
                    list.add(item(app.loadLabel(pm).toString(), "缓存", app.packageName, null, cache, 0, GarbageType.TYPE_CACHE, checked));
                }
            }
        }
        Collections.sort(list, new SizeComparator(this));
        return list;
    }

    // The last argument (the chunk or the kept-row count, by caller) does not change the result.
    public List<SecondLevelGarbageInfo> scanDbRange(List<DbRecord> records, int from, int to, int unused) {
        List<SecondLevelGarbageInfo> items = new ArrayList<>();
        // from is inclusive and to is exclusive, so adjacent ranges such as 0-2 and 2-4 never scan
        // the same row.
        for (int i = from; i < to; i++) {
            DbRecord record = records.get(i);
            SecondLevelGarbageInfo found = GarbageScanner.scanFolder(new FileTarget(record.path), true);
            // Only folders with a positive size become items, and every DB item is created
            // checked, whatever the caller chooses.
            if (found.getGarbageSize() > 0) {
                // GarbageType.valueOf throws for a type string that is no constant name, or for
                // null; the table default 'TYPE_AD' covers rows inserted without a type.
                items.add(item(record.appName, record.garbageName, record.packageName, record.path, found.getGarbageSize(),
                        found.getFilesCount(), GarbageType.valueOf(record.type), true));
            }
        }
        return items;
    }

    // Maps each subfolder's path to its name; the flag leaves out hidden ones (names starting with '.').
    public void collectFolders(HashMap<String, String> folders, FileTarget dir, boolean skipHidden) {
        // A null listing counts as no subfolders.
        File[] children = dir.listFiles(File::isDirectory);
        for (File child : children == null ? new File[0] : children) {
            if (!(skipHidden && child.isHidden())) {
                // Keys are full paths, so repeated calls into one map overwrite an entry with the
                // same path instead of duplicating it.
                folders.put(child.getPath(), child.getName());
            }
        }
    }

    /** A found item, reported to the listener as found and, when checked, as checked size. */
    public SecondLevelGarbageInfo item(String appName, String name, String packageName, String path, long size,
                                       int filesCount, GarbageType type, boolean checked) {
        SecondLevelGarbageInfo item = new SecondLevelGarbageInfo();
        item.setAppGarbageName(appName);
        item.setGarbageName(name);
        item.setPackageName(packageName);
        item.setFilecatalog(path);
        item.setGarbageSize(size);
        item.setFilesCount(filesCount);
        item.setGarbageType(type);
        item.setChecked(checked);
        if (progressListener != null) {
            progressListener.onGarbageSize(size);
            if (checked) {
                // An unchecked item adds only to the found total, so the checked total stays at or
                // below it.
                progressListener.onCheckedGarbageSize(size);
            }
        }
        return item;
    }

    private void addFileGroup(List<OneLevelGarbageInfo> groups, String name, GarbageType type, String suffix, boolean checked) {
        List<File> files = new ArrayList<>();
        findFiles(Environment.getExternalStorageDirectory(), suffix, files);
        List<SecondLevelGarbageInfo> items = new ArrayList<>();
        for (File file : files) {
            // The group name doubles as each item's app name, and each item counts as one file.
            items.add(item(name, file.getName(), null, file.getPath(), file.length(), 1, type, checked));
        }
        addGroup(groups, name, type, items, checked);
    }

    private static void findFiles(File dir, String suffix, List<File> out) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                findFiles(child, suffix, out);
            } else if (child.getName().toLowerCase().endsWith(suffix)) {
                out.add(child);
            }
        }
    }

    /** Adds a group of the items unless there are none; its size is their sum. */
    private static void addGroup(List<OneLevelGarbageInfo> groups, String name, GarbageType type,
                                 List<SecondLevelGarbageInfo> items, boolean checked) {
        // Callers may therefore get an empty list; for example, scanApk returns [] when no APK is
        // found.
        if (items.isEmpty()) {
            return;
        }
        OneLevelGarbageInfo group = new OneLevelGarbageInfo();
        group.setAppGarbageName(name);
        group.setGarbageType(type);
        group.setAllChecked(checked);
        for (SecondLevelGarbageInfo item : items) {
            group.addSecondGarbage(item);
            // Each item's size is added to the running total, so items of 100 and 50 bytes raise
            // it by 150.
            group.setTotalSize(group.getTotalSize() + item.getGarbageSize());
        }
        groups.add(group);
    }
}
