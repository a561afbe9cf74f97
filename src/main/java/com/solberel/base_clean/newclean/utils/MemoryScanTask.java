/*
 * Runs on a worker thread started by ScanTask and gathers the memory of running processes as one
 * garbage group. It fills cleanUtils.memoryGarbage only when no earlier scan left entries there,
 * then reports completion to scanHandler with code 1.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import unnamed.ScanTracker;

/** 获取内存相关的垃圾**/
public class MemoryScanTask implements Runnable {
    public final ScanTask scanTask;

    public MemoryScanTask(ScanTask scanTask) {
        this.scanTask = scanTask;
    }

    /**
     * Rescans only when memoryGarbage is empty, using scanMemApi24 on API 24 and later. Code 1 is
     * sent even after an IOException, so processScanDone is always set on that path.
     */
    @Override
    public void run() {
        ScanTracker scanTracker = ScanTracker.Holder.tracker;
        scanTracker.begin("type_memory");
        scanTracker.end("type_memory");//内存扫描开始
        if (scanTask.cleanUtils.memoryGarbage==null || scanTask.cleanUtils.memoryGarbage.size()==0) {
            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-257-backScanNotHasData-memory_scan");
            try {
                CleanUtils2 cleanUtils = scanTask.cleanUtils;
                QueryFileUtil queryFileUtil = cleanUtils.queryFileUtil;
                // Items are created checked, so each process's size also adds to the listener's
                // checked total.
                cleanUtils.memoryGarbage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? queryFileUtil.scanMemApi24(queryFileUtil.memorySource, true)
                        : queryFileUtil.scanMem(true);
            } catch (IOException e) {
                // A failure leaves memoryGarbage with its earlier null or empty value, and the
                // step is still reported done below.
                e.printStackTrace();
            }
        }
        scanTask.cleanUtils.scanHandler.sendEmptyMessage(1);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run251-- 运存扫描完毕");
    }
}
