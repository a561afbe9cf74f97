/*
 * Starts the whole scan from a background thread: it launches the APK, memory, system, app cache
 * and android/data tasks, then does the database part itself. It reuses a non-empty dbGarbage.
 * Otherwise it loads the stored records and package records, drops records whose normalized path
 * is empty or ignored, and splits the rest among four range tasks. Each normal path ends with the
 * handler receiving message 8, message 10 or the four range messages, so the database flag can be
 * set.
 */
package com.solberel.base_clean.newclean.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import unnamed.DbHelper;
import unnamed.DbQuery;
import unnamed.DbRecord;
import unnamed.LogText;
import unnamed.PackageRecord;
import unnamed.PathUtils;
import unnamed.QueryExecutor;
import unnamed.ScanTracker;
import unnamed.SessionFactory;
import unnamed.TaskRunner;

/** 获取数据库中垃圾**/
public class ScanTask implements Runnable {
    public final CleanUtils2 cleanUtils;
    /**
     * Handed to the cache observers in AppCacheScanTask; the database part does not use it.
     */
    public final int startIndex;

    public ScanTask(CleanUtils2 cleanUtils,int startIndex) {
        this.cleanUtils = cleanUtils;
        this.startIndex=startIndex;
    }

    @Override
    public void run() {

        TaskRunner.execute(new ApkScanTask(this));

        TaskRunner.execute(new MemoryScanTask(this));

        TaskRunner.execute(new SystemScanTask(this));

        TaskRunner.execute(new AppCacheScanTask(this));

        TaskRunner.execute(new AndroidDataScanTask(this));


        ScanTracker scanTracker = ScanTracker.Holder.tracker;
        scanTracker.begin("type_db");
        scanTracker.end("type_db");//数据库扫描开始

        // A non-empty earlier database result is kept, and message 10 marks the database scan done
        // without rescanning.
        if (cleanUtils.dbGarbage != null && cleanUtils.dbGarbage.size() != 0) {//不扫描数据库文件
            cleanUtils.scanHandler.sendEmptyMessage(10);
            return;
        } else {
            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-313-backScanNotHasData-db_scan");
        }

        try {
            // Creates DbHelper once, checking again inside the lock in case another thread created
            // it meanwhile.
            if (DbHelper.instance == null) {
                synchronized (DbHelper.class) {
                    if (DbHelper.instance == null) {
                        DbHelper.instance = new DbHelper();
                    }
                }
            }
            List packages = null;
            List records;
            //先从数据库中获取数据
            try {
                QueryExecutor executor = SessionFactory.instance.store.open().from(DbRecord.class);
                records = new DbQuery<>(executor).list();
            } catch (Throwable e) {
                e.printStackTrace();
                records = null;
            }
            cleanUtils.dbRecords = records;
            if (cleanUtils.progressListener != null) {
                cleanUtils.progressListener.onDbTotal(cleanUtils.dbRecords.size());
            }
            // Without records there is nothing to split, so message 8 ends the database part.
            if (cleanUtils.dbRecords == null || cleanUtils.dbRecords.size() <= 0) {
                cleanUtils.scanHandler.sendEmptyMessage(8);

                return;
            }

            try {
                QueryExecutor executor = SessionFactory.instance.store.open().from(PackageRecord.class);
                DbQuery query = new DbQuery<>(executor);
                query.field("packageName");
                packages = query.list();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            cleanUtils.dbPackages = packages;

            // Without package records, message 10 ends the database part even though records
            // exist.
            if (cleanUtils.dbPackages == null || cleanUtils.dbPackages.size() == 0) {
                cleanUtils.scanHandler.sendEmptyMessage(10);
                return;
            }
            if (cleanUtils.dbPackages != null && cleanUtils.dbPackages.size() > 0) {
                int i = 0;
                // i advances only when a record is kept, because remove shifts the next record
                // into slot i; when the loop ends, i equals the number of kept records.
                while (i < cleanUtils.dbRecords.size()) {
                    String path = PathUtils.normalizePath(cleanUtils.dbRecords.get(i).path);
                    if (TextUtils.isEmpty(path)) {
                        cleanUtils.dbRecords.remove(i);
                    } else {
                        if (QueryFileUtil.isIgnored(path)) {
                            cleanUtils.dbRecords.remove(i);
                        } else {
                            cleanUtils.dbRecords.get(i).path = path;
                            i++;
                        }
                    }
                }

                if (cleanUtils.dbRecords.size() > 0) {
                    //先把数据库扫描工作分成4份
                    int keptCount = i;

                    // Integer division: 10 records give chunk 2, so the first three tasks get
                    // bounds 0 and 2, 2 and 4, and 4 and 6, while the fourth receives chunk and
                    // keptCount.
                    final int chunk = cleanUtils.dbRecords.size() / 4;

                    TaskRunner.execute(new DbRangeScanTask1(this, chunk, keptCount));
                    TaskRunner.execute(new DbRangeScanTask2(this, chunk));
                    TaskRunner.execute(new DbRangeScanTask3(this, chunk));
                    TaskRunner.execute(new DbRangeScanTask4(this, chunk, keptCount));
                } else {
                    cleanUtils.scanHandler.sendEmptyMessage(8);
                }
            }else{
                cleanUtils.scanHandler.sendEmptyMessage(8);
            }
        } catch (Exception e) {
            cleanUtils.scanHandler.sendEmptyMessage(8);
            LogUtils.i(LogText.appendError(e, LogText.builder("Kestrel:Class name = CleanUtils2 ,methodname = run  ")));
        }
    }
}
