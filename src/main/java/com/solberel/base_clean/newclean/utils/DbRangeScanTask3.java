/*
 * Scans the third range of cleanUtils.dbRecords, passing chunk * 2 and chunk * 3 as bounds to
 * queryFileUtil.scanDbRange, and posts the result as message 6 for the handler to collect. With
 * chunk 2 the bounds are 4 and 6; with fewer than four records both are 0.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Message;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/** 获取数据库中垃圾——3**/
public class DbRangeScanTask3 implements Runnable {
    public final ScanTask scanTask;
    public final int chunk;

    public DbRangeScanTask3(ScanTask scanTask, int chunk) {
        this.scanTask = scanTask;
        this.chunk = chunk;
    }

    @Override
    public void run() {
        List<SecondLevelGarbageInfo> arrayList = scanTask.cleanUtils.queryFileUtil.scanDbRange(scanTask.cleanUtils.dbRecords, chunk * 2, chunk * 3, chunk);
        Message m3 = scanTask.cleanUtils.scanHandler.obtainMessage();
        m3.obj = arrayList;
        m3.what = 6;
        scanTask.cleanUtils.scanHandler.sendMessage(m3);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run--扫描数据库垃圾线程:3  end-- " + System.currentTimeMillis());
    }
}
