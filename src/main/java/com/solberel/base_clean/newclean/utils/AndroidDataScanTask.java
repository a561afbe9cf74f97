/*
 * Builds per-app cache groups from each installed app's folders under external storage's
 * android/data directory, unless cleanUtils.androidDataGarbage already holds an earlier result.
 * For each package it scans the app's cache folder as one item, and each folder collected under
 * its files folder as a separate item. It adds their sizes into a group, reports every size to the
 * progress listener and keeps only groups with at least one item. The finished list replaces
 * androidDataGarbage, then message 9 is posted to scanHandler so CleanUtils2 can mark this scan
 * done.
 */
package com.solberel.base_clean.newclean.utils;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppHolder;
import unnamed.FileTarget;
import unnamed.GarbageScanner;
import unnamed.ScanTracker;

/** 获取/android/data相关垃圾**/
public class AndroidDataScanTask implements Runnable {
    /**
     * Shared context of the whole scan; only its cleanUtils is used here, for the result list, the
     * file helper and the handler.
     */
    public final ScanTask scanTask;

    public AndroidDataScanTask(ScanTask scanTask) {
        this.scanTask = scanTask;

    }

    @Override
    public void run() {

        ScanTracker scanTracker = ScanTracker.Holder.tracker;
        scanTracker.begin("type_androidData");//android/data下扫描开始
        scanTracker.end("type_androidData");
        // A non-empty earlier result is reused as is; only a null or empty list leads to a fresh
        // scan.
        if (scanTask.cleanUtils.androidDataGarbage==null || scanTask.cleanUtils.androidDataGarbage.size()==0) {
            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-322-backScanNotHasData-androidData_scan");
            CleanUtils2 cleanUtils = scanTask.cleanUtils;
            QueryFileUtil queryFileUtil = cleanUtils.queryFileUtil;
            ArrayList<OneLevelGarbageInfo> garbageList = new ArrayList<>();
            String dataPath = "";
            List<PackageInfo> installedPackages;
            // A failure while getting the storage path or the package list leaves
            // installedPackages null, which yields an empty result list instead of an aborted
            // scan.
            try {
                dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                installedPackages = AppHolder.Holder.instance.context.getPackageManager().getInstalledPackages(0);
            } catch (Exception e) {
                installedPackages = null;
            }
            if (installedPackages != null && installedPackages.size() != 0) {
                for (PackageInfo packageInfo : installedPackages) {
                    // Empty package names and the two package names listed here are skipped
                    // entirely, so those apps never get a group.
                    if (!TextUtils.isEmpty(packageInfo.packageName) && !"com.tencent.mm".equals(packageInfo.packageName)
                            && !"com.tencent.mobileqq".equals(packageInfo.packageName)) {
                        FileTarget cacheDir = new FileTarget(dataPath + packageInfo.packageName + "/cache");
                        FileTarget filesDir = new FileTarget(dataPath + packageInfo.packageName + "/files");
                        // Every group starts all checked and typed as cache, and its total grows
                        // by each accepted item's size: a 4096-byte cache folder plus files
                        // folders of 1000 and 2000 bytes gives 7096.
                        OneLevelGarbageInfo appGarbage = new OneLevelGarbageInfo();
                        appGarbage.setAllChecked(true);
                        GarbageType type = GarbageType.TYPE_CACHE;
                        appGarbage.setGarbageType(type);
                        appGarbage.setAppPackageName(packageInfo.packageName);
                        String appName = packageInfo.applicationInfo.loadLabel(AppHolder.Holder.instance.context
                                .getPackageManager()).toString();
                        appGarbage.setAppGarbageName(appName);
                        // A package whose lowercased name contains the literal below has its cache
                        // folder skipped, but its files folders are still scanned.
                        if (cacheDir.exists() && !packageInfo.packageName.toLowerCase().contains("com.smile.gifmaker")) {
                            SecondLevelGarbageInfo cacheGarbage = GarbageScanner.scanFolder(cacheDir, false);
                            // Folders with no files or a zero total size are dropped, so an
                            // existing but empty cache folder adds nothing.
                            if (cacheGarbage.getFilesCount() > 0 && cacheGarbage.getGarbageSize() > 0L) {
                                cacheGarbage.setFilecatalog(cacheDir.getPath());
                                cacheGarbage.setChecked(true);
                                cacheGarbage.setAppGarbageName(appName);
                                cacheGarbage.setGarbageName("缓存");
                                cacheGarbage.setPackageName(packageInfo.packageName);
                                cacheGarbage.setGarbageType(type);
                                appGarbage.addSecondGarbage(cacheGarbage);
                                appGarbage.setTotalSize(appGarbage.getTotalSize() + cacheGarbage.getGarbageSize());
                                QueryFileUtil.ScanProgressListener listener = queryFileUtil.progressListener;
                                if (listener != null) {
                                    listener.onGarbageSize(cacheGarbage.getGarbageSize());
                                    // The item was just marked checked, so whenever a listener is
                                    // set both the found total and the checked total receive this
                                    // size.
                                    if (cacheGarbage.isChecked()) {
                                        queryFileUtil.progressListener.onCheckedGarbageSize(cacheGarbage.getGarbageSize());
                                    }
                                }
                            }
                        }
                        if (filesDir.exists()) {
                            HashMap<String, String> folders = new HashMap<>();
                            // collectFolders fills the map with folder path as key and display
                            // name as value; the path becomes the item's catalog and the name its
                            // label.
                            queryFileUtil.collectFolders(folders, filesDir, true);
                            for (Map.Entry<String, String> entry : folders.entrySet()) {
                                SecondLevelGarbageInfo filesGarbage = GarbageScanner.scanFolder(new FileTarget(entry.getKey()), false);
                                if (filesGarbage.getFilesCount() > 0 && filesGarbage.getGarbageSize() > 0L) {
                                    filesGarbage.setAppGarbageName(appName);
                                    filesGarbage.setGarbageName(entry.getValue());
                                    filesGarbage.setFilecatalog(entry.getKey());
                                    filesGarbage.setChecked(true);
                                    filesGarbage.setPackageName(packageInfo.packageName);
                                    filesGarbage.setGarbageType(GarbageType.TYPE_CACHE);
                                    appGarbage.addSecondGarbage(filesGarbage);
                                    appGarbage.setTotalSize(appGarbage.getTotalSize() + filesGarbage.getGarbageSize());
                                    QueryFileUtil.ScanProgressListener listener = queryFileUtil.progressListener;
                                    if (listener != null) {
                                        listener.onGarbageSize(filesGarbage.getGarbageSize());
                                        if (filesGarbage.isChecked()) {
                                            queryFileUtil.progressListener.onCheckedGarbageSize(filesGarbage.getGarbageSize());
                                        }
                                    }
                                }
                            }
                        }
                        // Groups with no accepted items are left out, so an app whose folders are
                        // all empty does not appear.
                        if (appGarbage.getSubGarbages() != null && appGarbage.getSubGarbages().size() > 0) {
                            garbageList.add(appGarbage);
                        }
                    }
                }
            }
            // Stored even when empty; finishIfAllScanned skips the merge for an empty list.
            cleanUtils.androidDataGarbage = garbageList;
        }

        // Posted whether the scan ran or an earlier result was reused, because the handler needs
        // message 9 before it can finish.
        scanTask.cleanUtils.scanHandler.sendEmptyMessage(9);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-278-- /android/data/扫描完毕");
    }
}
