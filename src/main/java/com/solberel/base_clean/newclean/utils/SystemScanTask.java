/*
 * Fills cleanUtils.systemGarbage via queryFileUtil.scanSystem(true) when no earlier result is
 * held, then posts message 2 so the handler marks the system scan done and checks whether all
 * scans have finished.
 */
package com.solberel.base_clean.newclean.utils;

import com.blankj.utilcode.util.LogUtils;

import unnamed.ScanTracker;

/** 获取系统相关的垃圾**/
public class SystemScanTask implements Runnable {
    public final ScanTask scanTask;

    public SystemScanTask(ScanTask scanTask) {
        this.scanTask = scanTask;

    }

    @Override
    public void run() {
        ScanTracker scanTracker = ScanTracker.Holder.tracker;
        scanTracker.begin("type_system");
        scanTracker.end("type_system");//系统扫描开始
        if (scanTask.cleanUtils.systemGarbage==null || scanTask.cleanUtils.systemGarbage.size()==0) {
            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-276-backScanNotHasData-system_scan");
            scanTask.cleanUtils.systemGarbage = scanTask.cleanUtils.queryFileUtil.scanSystem(true);
        }
        // Sent also when the earlier list was reused.
        scanTask.cleanUtils.scanHandler.sendEmptyMessage(2);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-260-- 系统垃圾扫描完毕");
    }
}
