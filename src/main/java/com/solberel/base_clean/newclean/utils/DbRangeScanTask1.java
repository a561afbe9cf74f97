/*
 * Scans the first range of cleanUtils.dbRecords by passing 0 and chunk as bounds to
 * queryFileUtil.scanDbRange, with keptCount as the last argument. It then posts the result as
 * message 4, which the handler adds to pendingDbGarbage. With 10 records chunk is 2, so the bounds
 * are 0 and 2.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Message;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/** 获取数据库中垃圾——1**/
public class DbRangeScanTask1 implements Runnable {
    public final ScanTask scanTask;
    public final int chunk;
    public final int keptCount;

    public DbRangeScanTask1(ScanTask scanTask, int chunk, int keptCount) {
        this.scanTask = scanTask;
        this.chunk = chunk;
        this.keptCount = keptCount;
    }


    @Override
    public void run() {
        List<SecondLevelGarbageInfo> arrayList = scanTask.cleanUtils.queryFileUtil.scanDbRange(scanTask.cleanUtils.dbRecords, 0, chunk, keptCount);
        Message m1 = scanTask.cleanUtils.scanHandler.obtainMessage();
        m1.obj = arrayList;
        m1.what = 4;
        scanTask.cleanUtils.scanHandler.sendMessage(m1);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run  --扫描数据库垃圾线程:1  end-- " + System.currentTimeMillis());
    }
}
