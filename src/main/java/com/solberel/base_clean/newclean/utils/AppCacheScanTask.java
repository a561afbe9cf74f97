/*
 * Collects per-app cache sizes into cleanUtils.appCacheGarbage when no earlier result is held. On
 * Android O and later it delegates to queryFileUtil.scanAppCache. On older versions it calls the
 * package manager's getPackageSizeInfo by reflection for each non-system app, one at a time, and
 * sorts the collected list with SizeComparator. Message 3 is then posted so the handler marks the
 * cache scan done.
 */
package com.solberel.base_clean.newclean.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.AppHolder;
import unnamed.CacheSizeObserver;
import unnamed.LogText;
import unnamed.PackageStatsObserver;
import unnamed.ScanTracker;
import unnamed.SizeComparator;

/** 获取应用缓存的垃圾**/
public class AppCacheScanTask implements Runnable {
    public final ScanTask scanTask;

    public AppCacheScanTask(ScanTask scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public void run() {
        ScanTracker scanTracker = ScanTracker.Holder.tracker;
        scanTracker.begin("type_appCache");//缓存扫描开始
        scanTracker.end("type_appCache");
        if (scanTask.cleanUtils.appCacheGarbage==null || scanTask.cleanUtils.appCacheGarbage.size()==0) {
            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-295-backScanNotHasData-appCache_scan");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    scanTask.cleanUtils.appCacheGarbage =scanTask.cleanUtils.queryFileUtil.scanAppCache(true);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                CleanUtils2 cleanUtils = scanTask.cleanUtils;
                QueryFileUtil queryFileUtil = cleanUtils.queryFileUtil;
                ArrayList list;
                try {
                    List<ApplicationInfo> installedApplications = AppHolder.Holder.instance.context
                            .getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                    list = new ArrayList<>();
                    if (installedApplications != null && installedApplications.size() > 0) {
                        //去掉系统应用
                        for (int i = 0; i < installedApplications.size(); i++) {
                            // Removing at i shifts the next app into slot i, so i is stepped back
                            // to check that app too; for system, system, user both system entries
                            // are removed and only the user app remains.
                            if ((installedApplications.get(i).flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                                installedApplications.remove(i);
                                i--;
                            }
                        }
                        queryFileUtil.getPackageSizeInfoMethod = AppHolder.Holder.instance.context.getPackageManager().getClass()
                                .getMethod("getPackageSizeInfo", String.class, PackageStatsObserver.class);
                        for (ApplicationInfo info : installedApplications) {
                            // A fresh latch per package makes the loop wait until that package's
                            // observer counts it down, so sizes are added to list one package at a
                            // time; if the observer never counts down, await blocks this thread.
                            CountDownLatch latch = new CountDownLatch(1);
                            queryFileUtil.getPackageSizeInfoMethod.invoke(AppHolder.Holder.instance.context.getPackageManager(),
                                    info.packageName, new CacheSizeObserver(queryFileUtil, false, list, scanTask.startIndex, latch));
                            latch.await();
                        }
                        LogUtils.i("Kestrel:Class name = QueryFileUtil ,methodname = getAppCache ,-953-- ");
                        try {
                            // A failed sort is only logged, leaving the list in arrival order.
                            Collections.sort(list, new SizeComparator(queryFileUtil));
                        } catch (Exception e) {
                            LogUtils.i("Kestrel:Class name = QueryFileUtil ,methodname = sort ,  " + e.toString());
                        }
                    } else {
                        list = null;
                    }
                } catch (Exception e) {
                    LogUtils.i(LogText.appendFailure(e,
                            LogText.builder("Kestrel:Class name = QueryFileUtil ,methodname = getAppCache , -end-catch-- ")));
                    list = null;
                }
                cleanUtils.appCacheGarbage = list;
            }
        }
        scanTask.cleanUtils.scanHandler.sendEmptyMessage(3);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-271-- 应用缓存扫描完毕");
    }
}
