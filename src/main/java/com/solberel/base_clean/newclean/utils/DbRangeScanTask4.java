/*
 * Runs on a worker thread as the last of four range scans that ScanTask starts over its trimmed
 * dbRecords list. It scans the rows from 3*chunk to the end through scanDbRange and passes the
 * found items to scanHandler in a single message.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Message;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/** 获取数据库中垃圾——4**/
public class DbRangeScanTask4 implements Runnable {
    public final ScanTask scanTask;
    public final int chunk;
    /**
     * Passed on to scanDbRange, where it does not change the result.
     */
    public final int keptCount;

    public DbRangeScanTask4(ScanTask scanTask, int chunk, int keptCount) {
        this.scanTask = scanTask;
        this.chunk = chunk;
        this.keptCount = keptCount;
    }

    /**
     * Last part: from 3*chunk to dbRecords.size(), so it takes the remainder rows, e.g. bounds 6
     * and 10 for 10 records with chunk 2. Posts code 7.
     */
    @Override
    public void run() {
        List<SecondLevelGarbageInfo> arrayList = scanTask.cleanUtils.queryFileUtil.scanDbRange(scanTask.cleanUtils.dbRecords, chunk * 3, scanTask.cleanUtils.dbRecords.size(), keptCount);
        // obtainMessage takes a pooled Message already targeted at scanHandler, so sendMessage
        // delivers it on that handler's thread.
        Message m4 = scanTask.cleanUtils.scanHandler.obtainMessage();
        m4.obj = arrayList;
        m4.what = 7;
        scanTask.cleanUtils.scanHandler.sendMessage(m4);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run--扫描数据库垃圾线程:4  end-- " + System.currentTimeMillis());
    }
}
