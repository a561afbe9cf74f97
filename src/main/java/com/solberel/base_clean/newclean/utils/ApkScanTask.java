/*
 * Fills cleanUtils.apkGarbage by calling queryFileUtil.scanApk(true) when no earlier result is
 * held, then posts message 0 so the handler marks the APK scan done and checks whether every scan
 * has finished.
 */
package com.solberel.base_clean.newclean.utils;

import com.blankj.utilcode.util.LogUtils;

import unnamed.ScanTracker;

/** 获取apk安装包相关垃圾**/
public class ApkScanTask implements Runnable {
    public final ScanTask scanTask;

    public ApkScanTask(ScanTask scanTask) {
        this.scanTask = scanTask;

    }

    @Override
    public void run() {

        ScanTracker scanTracker = ScanTracker.Holder.tracker;
        scanTracker.begin("type_apk");
        scanTracker.end("type_apk");
        if (scanTask.cleanUtils.apkGarbage==null ||scanTask.cleanUtils.apkGarbage.size()==0) {
            LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-238-backScanNotHasData-apk_scan");
            scanTask.cleanUtils.apkGarbage = scanTask.cleanUtils.queryFileUtil.scanApk(true);
        }
        // Sent also when the earlier list was reused.
        scanTask.cleanUtils.scanHandler.sendEmptyMessage(0);
        LogUtils.i("Kestrel:Class name = CleanUtils2 ,methodname = run-242-- apk扫描完毕");
    }
}
