/*
 * Coordinates a full garbage scan: startScan resets every result list and flag, starts a handler
 * thread and hands a ScanTask to TaskRunner, which fans the work out to background tasks. Each
 * task stores its list in a public field and posts a numbered message to scanHandler; the handler
 * sets the matching done flag on its own thread and calls finishIfAllScanned. The four database
 * range results are first gathered in pendingDbGarbage and grouped by dealGarbageList once all
 * four have arrived. When all six done flags are true, the results are merged into allGarbage, the
 * listener is told and the handler thread is asked to quit.
 */
package com.solberel.base_clean.newclean.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHolder;
import unnamed.DbRecord;
import unnamed.GarbageScanner;
import unnamed.NamedHandlerThread;
import unnamed.PackageRecord;
import unnamed.TaskRunner;
import unnamed.ThreadNames;

public class CleanUtils2 {

    public Context context;
    /**
     * Per-app cache items; finishIfAllScanned wraps them into a single group placed first in
     * dbGarbage.
     */
    public List<SecondLevelGarbageInfo> appCacheGarbage;
    public List<OneLevelGarbageInfo> androidDataGarbage;
    public List<OneLevelGarbageInfo> systemGarbage;
    public List<OneLevelGarbageInfo> apkGarbage;
    public List<OneLevelGarbageInfo> memoryGarbage;
    /**
     * Database-derived groups; after the final merge it also holds the android/data groups,
     * appended or merged in, and the app cache group.
     */
    public List<OneLevelGarbageInfo> dbGarbage;

    public List<DbRecord> dbRecords ;
    /**
     * Final combined result, built in finishIfAllScanned in the order database groups, APK,
     * memory, system.
     */
    public List<OneLevelGarbageInfo> allGarbage=new ArrayList<>();
    public boolean appCacheScanDone;
    public boolean systemScanDone;
    public boolean dbScanDone;
    public boolean processScanDone;
    public boolean apkScanDone;
    public boolean androidDataScanDone;
    /**
     * Set by messages 4 to 7 as each database range reports; dealGarbageList resets all four once
     * it has grouped their results.
     */
    public boolean dbScan1Done=false;
    public boolean dbScan2Done=false;
    public boolean dbScan3Done=false;
    public boolean dbScan4Done=false;
    /**
     * Range results collected by the handler until all four ranges are in; dealGarbageList empties
     * it after grouping.
     */
    public List<SecondLevelGarbageInfo> pendingDbGarbage =new ArrayList<>();
    public List<PackageRecord> dbPackages ;
    public QueryFileUtil queryFileUtil;
    /**
     * Created in startScan on a new handler thread; every scan task posts its completion message
     * here.
     */
    public Handler scanHandler;
    public QueryFileUtil.ScanProgressListener progressListener;

    /**
     * Builds its own QueryFileUtil and gives it the same listener, so file scanning reports
     * progress straight to the caller.
     */
    public CleanUtils2(Context context, QueryFileUtil.ScanProgressListener progressListener) {
        this.progressListener = progressListener;
        queryFileUtil = new QueryFileUtil(AppHolder.Holder.instance.context);
        queryFileUtil.progressListener = progressListener;
        this.context = context;
    }

    /**
     * Leaves queryFileUtil, progressListener and scanHandler unset.
     */
    public CleanUtils2(Context context) {
        this.context = context;
    }


    /**
     * Runs on the handler thread after completion messages; it does nothing until all six scan
     * flags are set, then merges the results.
     */
    public final void finishIfAllScanned() {
        if (appCacheScanDone && dbScanDone && apkScanDone && processScanDone && systemScanDone && androidDataScanDone) {
            if (dbGarbage == null) {
                // Created if missing so the merges below have a list to add to.
                dbGarbage = new ArrayList<>();
            }
            /**android/data下扫描的缓存文件和数据库中读取的文件进行合并，重复的以数据库中读取的为主**/
            if (androidDataGarbage != null && androidDataGarbage.size() > 0) {
                // Package names are compared case-insensitively: if dbGarbage holds
                // com.example.app at 100 bytes and android/data found com.Example.App at 50 bytes,
                // the database group grows to 150 and takes the extra items; an unmatched group is
                // appended instead.
                for (OneLevelGarbageInfo oneLevelGarbageInfo : androidDataGarbage) {
                    {
                        int i = 0;
                        boolean isDupPackage = false;
                        while (i < dbGarbage.size()) {
                            // Null entries and entries without a package name never match, so an
                            // android/data group can only merge into a named database group.
                            if (dbGarbage.get(i) != null && !TextUtils.isEmpty(dbGarbage.get(i).getAppPackageName())) {
                                if (!TextUtils.isEmpty(oneLevelGarbageInfo.getAppPackageName()) && dbGarbage.get(i).getAppPackageName().toLowerCase().equals(oneLevelGarbageInfo.getAppPackageName().toLowerCase())) {
                                    isDupPackage = true;
                                    dbGarbage.get(i).setTotalSize(dbGarbage.get(i).getTotalSize() + oneLevelGarbageInfo.getTotalSize());
                                    dbGarbage.get(i).getSubGarbages().addAll(oneLevelGarbageInfo.getSubGarbages());
                                    break;
                                }
                            }
                            i++;
                        }
                        if (!isDupPackage) {
                            dbGarbage.add(oneLevelGarbageInfo);
                        }
                    }
                }
            }
            /**把原先扫描的系统缓存结果集添加到数据库中当做数据库中垃圾总size中 系统缓存的一部分**/
            if (appCacheGarbage != null && appCacheGarbage.size() > 0) {
                OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                oneLevelGarbageInfo.setSubGarbages(appCacheGarbage);
                // Example: cache items of 300 and 200 bytes give a group size of 500; null items
                // add nothing.
                long totalSize = 0;
                long totalCheckedSize = 0;

                for (SecondLevelGarbageInfo garbageInfo : appCacheGarbage) {
                    if (garbageInfo != null) {
                        totalSize += garbageInfo.getGarbageSize();
                        if (garbageInfo.isChecked()) {
                            totalCheckedSize += garbageInfo.getGarbageSize();
                        }
                        oneLevelGarbageInfo.addSubItem(garbageInfo);
                    }
                }

                oneLevelGarbageInfo.setTotalSize(totalSize);
                oneLevelGarbageInfo.setAppGarbageName("系统缓存");
                oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_CACHE);
                oneLevelGarbageInfo.setAllChecked(true);
                // Index 0 puts the app cache group ahead of every database and android/data group
                // in the final list.
                dbGarbage.add(0,oneLevelGarbageInfo);
            }


            // allGarbage is appended to, not replaced, so it relies on startScan having reset it;
            // the order of these calls sets the order the caller sees.
            if (!CollectionUtils.isEmpty(dbGarbage)) {
                allGarbage.addAll(dbGarbage);
            }
            if (!CollectionUtils.isEmpty(apkGarbage)) {
                allGarbage.addAll(apkGarbage);
            }
            if (!CollectionUtils.isEmpty(memoryGarbage)) {
                allGarbage.addAll(memoryGarbage);
            }
            if (!CollectionUtils.isEmpty(systemGarbage)) {
                allGarbage.addAll(systemGarbage);
            }

            if (progressListener != null) {
                progressListener.onScanFinished();
            }
            // The scan is over, so its handler thread ends once the messages already queued are
            // handled. finishIfAllScanned may also run without startScan, with no handler.
            if (scanHandler != null) {
                scanHandler.getLooper().quitSafely();
            }
        }
    }

    /**
     * Does nothing unless GarbageScanner.isAvailable() returns true. Otherwise it empties every
     * result so each background task scans afresh instead of reusing a non-empty list, then starts
     * the chain.
     */
    public void startScan(final int startIndex) {

        if (GarbageScanner.isAvailable()) {

    /*
    扫描所有的垃圾每次都是从空开始的，重新扫
     */

            dbScanDone = false;
            apkScanDone=false;
            processScanDone=false;
            systemScanDone=false;
            appCacheScanDone = false;
            dbScan1Done=false;
            dbScan2Done=false;
            dbScan3Done=false;
            dbScan4Done=false;
            androidDataScanDone = false;
            allGarbage = new ArrayList<>();
            pendingDbGarbage = new ArrayList<>();
            // The existing list objects are emptied rather than replaced, so any reference to them
            // handed out from an earlier scan also becomes empty.
            if (androidDataGarbage != null) {
                androidDataGarbage.clear();
            } else {
                androidDataGarbage = new ArrayList<>();
            }
            if (memoryGarbage != null) {
                memoryGarbage.clear();
            } else {
                memoryGarbage = new ArrayList<>();
            }
            if (apkGarbage != null) {
                apkGarbage.clear();
            } else {
                apkGarbage = new ArrayList<>();
            }
            if (systemGarbage != null) {
                systemGarbage.clear();
            } else {
                systemGarbage = new ArrayList<>();
            }
            if (appCacheGarbage != null) {
                appCacheGarbage.clear();
            } else {
                appCacheGarbage = new ArrayList<>();
            }
            if (dbGarbage != null) {
                dbGarbage.clear();
            } else {
                dbGarbage = new ArrayList<>();
            }


            // All message handling and the final merge run on this thread, one message at a time,
            // so the done flags are only changed here.
            final NamedHandlerThread handlerThread = new NamedHandlerThread("handler_thread", "\u200bcom.zxly.assist.utils.CleanUtils2");
            handlerThread.setName(ThreadNames.makeName(handlerThread.getName(), "\u200bcom.zxly.assist.utils.CleanUtils2"));
            handlerThread.start();

            // Message codes: 0 APK, 1 process, 2 system, 3 app cache, 4 to 7 database ranges, 8
            // database failed or empty, 9 android/data, 10 database skipped. Codes 8 and 10 set
            // dbScanDone directly, without dealGarbageList.
            scanHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            apkScanDone = true;
                            finishIfAllScanned();
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,apk_scan_finish");
                            break;
                        case 1:
                            processScanDone = true;
                            finishIfAllScanned();
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,process_scan_finish");
                            break;
                        case 2:
                            systemScanDone = true;
                            finishIfAllScanned();
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,system_scan_finish");
                            break;
                        case 3:
                            appCacheScanDone = true;
                            finishIfAllScanned();
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,appcache_scan_finish");
                            break;
                        case 4:
                            // The unchecked cast relies on the range task putting a list of
                            // SecondLevelGarbageInfo in obj; a null or empty list adds nothing.
                            List<SecondLevelGarbageInfo> dbRange1Garbage = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (dbRange1Garbage != null && dbRange1Garbage.size() > 0) {
                                pendingDbGarbage.addAll(dbRange1Garbage);
                            }
                            dbScan1Done = true;
                            // Called after each range, so the grouping happens on whichever of the
                            // four messages arrives last.
                            dealGarbageList(CleanUtils2.this);
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,db1_scan_finish");
                            break;
                        case 5:
                            List<SecondLevelGarbageInfo> dbRange2Garbage = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (dbRange2Garbage != null && dbRange2Garbage.size() > 0) {
                                pendingDbGarbage.addAll(dbRange2Garbage);
                            }
                            dbScan2Done = true;
                            dealGarbageList(CleanUtils2.this);
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,db2_scan_finish");
                            break;
                        case 6:
                            List<SecondLevelGarbageInfo> dbRange3Garbage = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (dbRange3Garbage != null && dbRange3Garbage.size() > 0) {
                                pendingDbGarbage .addAll(dbRange3Garbage);
                            }
                            dbScan3Done = true;
                            dealGarbageList(CleanUtils2.this);
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,db3_scan_finish");
                            break;
                        case 7:
                            List<SecondLevelGarbageInfo> dbRange4Garbage = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (dbRange4Garbage != null && dbRange4Garbage.size() > 0) {
                                pendingDbGarbage .addAll(dbRange4Garbage);
                            }
                            dbScan4Done = true;
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,db4_scan_finish");
                            dealGarbageList(CleanUtils2.this);
                            break;
                        case 8:
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,-226-- 数据库扫描异常或者读取数据库时点击暂停不扫描数据库返回");
                            dbScanDone = true;
                            finishIfAllScanned();
                            break;
                        case 9:
                            androidDataScanDone = true;
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,androiddata_scan_finish");
                            finishIfAllScanned();
                            break;
                        case 10:
                            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = handleMessage ,-393--用后台扫描的缓存");
                            dbScanDone = true;
                            finishIfAllScanned();
                            break;
                        default:
                            break;
                    }
                }

            };

            // Started last so scanHandler is already assigned when the first task posts to it.
            TaskRunner.execute(new ScanTask(this, startIndex));
        }
    }


    /**
     * Static, but it only reads and writes the given instance's fields and runs on that instance's
     * handler thread. It acts only when all four range flags are set. It then groups every pending
     * item into one group named by the literal below, appends it to dbGarbage, sets dbScanDone and
     * tries to finish.
     */
    public static void dealGarbageList(CleanUtils2 cleanUtils2) {
        if (cleanUtils2.dbScan1Done && cleanUtils2.dbScan2Done && cleanUtils2.dbScan3Done && cleanUtils2.dbScan4Done) {
            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = dealGarbageList ,合并数据库垃圾 --start-- " + System.currentTimeMillis());

            // Resetting the flags first means a repeated call cannot group the same results twice.
            cleanUtils2.dbScan1Done=false;
            cleanUtils2.dbScan2Done=false;
            cleanUtils2.dbScan3Done=false;
            cleanUtils2.dbScan4Done=false;
            if(cleanUtils2.dbGarbage==null){
                cleanUtils2.dbGarbage=new ArrayList<>();
            }
            List<OneLevelGarbageInfo> tempDbGarbage = new ArrayList<>();
            List<OneLevelGarbageInfo> tempSecondGarbage = new ArrayList<>();
            // With no package records or no pending items nothing is grouped, but dbScanDone is
            // still set so the overall scan can finish.
            if (cleanUtils2.dbPackages != null && cleanUtils2.pendingDbGarbage != null && cleanUtils2.pendingDbGarbage.size() != 0 && cleanUtils2.dbPackages.size() != 0) {
                if (cleanUtils2.dbPackages.size() > 0) {
                    for (int i = 0; i < cleanUtils2.dbPackages.size(); i++) {
                        if (cleanUtils2.dbPackages.get(i) != null) {
                            OneLevelGarbageInfo tempOneLevelGarbageInfo = new OneLevelGarbageInfo();
                            for (int j = 0; j < cleanUtils2.pendingDbGarbage .size(); j++) {//结果集
                                if ( cleanUtils2.pendingDbGarbage .get(j) != null) {
                                    //isEmpty(null)恒为true，不会走到这里
                                    if (!TextUtils.isEmpty(null)) {
                                        throw null;
                                    }
                                }
                            }

                            if (tempOneLevelGarbageInfo.getTotalSize() >0) {
                                throw null;
                            }
                        }

                    }
                }
                OneLevelGarbageInfo defaultOneLevelGarbageInfo = null;
                /** 把其他垃圾整合到一起**/
                if (cleanUtils2.pendingDbGarbage .size()>0) {
                    for (OneLevelGarbageInfo oneLevelGarbageInfo : tempDbGarbage) {
                        if ("其他垃圾".equals(oneLevelGarbageInfo.getAppGarbageName())) {
                            defaultOneLevelGarbageInfo = oneLevelGarbageInfo;
                            break;
                        }
                    }
                    if(defaultOneLevelGarbageInfo == null ) {
                        defaultOneLevelGarbageInfo = new OneLevelGarbageInfo();
                        defaultOneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_AD);
                        defaultOneLevelGarbageInfo.setAppGarbageName("其他垃圾");
                        defaultOneLevelGarbageInfo.setAllChecked(true);
                    }
                    // Each item adds its size and overwrites the group's package name and type, so
                    // both end up as those of the last item; items of 10 and 20 bytes give a total
                    // of 30.
                    for(SecondLevelGarbageInfo secondLevelGarbageInfo : cleanUtils2.pendingDbGarbage ) {
                        defaultOneLevelGarbageInfo.addSecondGarbage(secondLevelGarbageInfo);
                        /** 更新总共大小*/
                        defaultOneLevelGarbageInfo.setTotalSize(defaultOneLevelGarbageInfo.getTotalSize() + secondLevelGarbageInfo.getGarbageSize());
                        defaultOneLevelGarbageInfo.setAppPackageName(secondLevelGarbageInfo.getPackageName());
                        defaultOneLevelGarbageInfo.setGarbageType(secondLevelGarbageInfo.getGarbageType());
                        LogUtils.i( "Kestrel:Class name = CleanUtils2 ,methodname = dealGarbageList ,garbageType = "+secondLevelGarbageInfo.getGarbageType().toString());
                    }
                    tempDbGarbage.add(defaultOneLevelGarbageInfo);
                    // Cleared so the same items are not added again by a later call.
                    cleanUtils2.pendingDbGarbage .clear();
                }
                cleanUtils2.dbGarbage.addAll(tempDbGarbage);
                cleanUtils2.dbGarbage.addAll(tempSecondGarbage);
                cleanUtils2.dbScanDone = true;
                LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = dealGarbageList ---合并数据库垃圾 --end-- " + System.currentTimeMillis());
                // finishIfAllScanned still waits for the other five flags, so this call alone may
                // not finish the scan.
                cleanUtils2.finishIfAllScanned();
            }else{
                cleanUtils2.dbScanDone = true;
                cleanUtils2.finishIfAllScanned();
            }
        }
    }

}
