/*
 * Scans the second range of cleanUtils.dbRecords, passing chunk and chunk * 2 as bounds to
 * queryFileUtil.scanDbRange, and posts the result as message 5 for the handler to collect. With
 * chunk 2 the bounds are 2 and 4; with fewer than four records chunk is 0 and both bounds are 0.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Message;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/** 获取数据库中垃圾——2**/
public class DbRangeScanTask2 implements Runnable {
    public final ScanTask scanTask;
    public final int chunk;

    public DbRangeScanTask2(ScanTask scanTask, int chunk) {
        this.scanTask = scanTask;
        this.chunk = chunk;
    }

    @Override
    public void run() {
        List<SecondLevelGarbageInfo> arrayList = scanTask.cleanUtils.queryFileUtil.scanDbRange(scanTask.cleanUtils.dbRecords, chunk, chunk * 2, chunk);
        Message m2 = scanTask.cleanUtils.scanHandler.obtainMessage();
        m2.obj = arrayList;
        m2.what = 5;
        scanTask.cleanUtils.scanHandler.sendMessage(m2);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run --扫描数据库垃圾线程:2  end-- " + System.currentTimeMillis());
    }
}
