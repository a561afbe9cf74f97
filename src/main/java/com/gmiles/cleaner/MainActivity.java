/*
 * Runs the junk scan once storage access is settled, and shows progress and the result in one text
 * view. onCreate runs the daily tasks and asks StoragePermissionHelper for access. The runtime
 * permission result (request 250) and the folder picker result (request 251) come back here and
 * are passed on through the helper's stored grantCallback. When access is granted, CleanUtils2 is
 * started with this activity, which implements the scan progress listener. Found sizes add up in
 * an atomic total, and onScanFinished lists each group in cleanUtils.allGarbage.
 */
package com.gmiles.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.utils.CleanUtils2;
import com.solberel.base_clean.newclean.utils.QueryFileUtil;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import unnamed.SpConfigHelper;
import unnamed.StoragePermissionHelper;

/** The start: asks for storage access, then runs the junk scan and lists what it found. */
public class MainActivity extends Activity implements QueryFileUtil.ScanProgressListener {

    /**
     * Running total of bytes found. It is atomic because onGarbageSize is called from scan
     * Runnables, such as the android/data task, rather than only from the UI thread.
     */
    private final AtomicLong foundSize = new AtomicLong();
    private TextView scanText;
    private CleanUtils2 cleanUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        scanText = findViewById(R.id.scan_text);
        SpConfigHelper.runDailyTasks();
        StoragePermissionHelper.requestStoragePermission(this, granted -> {
            if (granted) {
                cleanUtils = new CleanUtils2(this, this);
                cleanUtils.startScan(0);
            } else {
                scanText.setText(R.string.permission_denied);
            }
            // The callback is a Kotlin function that returns Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 250) {
            return;
        }
        // An empty grantResults counts as denied; otherwise every entry must be granted, so
        // {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // Asks again: with the runtime grants in place it goes on to the folder picker or the callback.
            StoragePermissionHelper.requestStoragePermission(this, StoragePermissionHelper.grantCallback);
        } else {
            StoragePermissionHelper.grantCallback.invoke(false);
            // Cleared once it has had its answer, so the activity does not keep holding the
            // callback.
            StoragePermissionHelper.grantCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 251) {
            return;
        }
        // The picked tree URI is persisted only on success with data. The callback below still
        // gets hasDataTreePermission's answer either way, so a cancelled picker reports whatever
        // access was already held.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        StoragePermissionHelper.grantCallback.invoke(StoragePermissionHelper.hasDataTreePermission(this));
        StoragePermissionHelper.grantCallback = null;
    }

    @Override
    public void onGarbageSize(long size) {
        // addAndGet returns the new total, and it is captured in a local so the posted text shows
        // that value: reports of 100 then 50 display 100, then 150.
        long found = foundSize.addAndGet(size);
        runOnUiThread(() -> scanText.setText(getString(R.string.scanning, found)));
    }

    @Override
    public void onCheckedGarbageSize(long size) {
    }

    @Override
    public void onDbTotal(int total) {
    }

    @Override
    public void onScanFinished() {
        StringBuilder text = new StringBuilder();
        long total = 0;
        // Each group gets one line with its size in bytes and is added to the total, so groups of
        // 300 and 200 give two lines and a total of 500.
        for (OneLevelGarbageInfo group : cleanUtils.allGarbage) {
            text.append(group.getAppGarbageName()).append(": ").append(group.getTotalSize()).append(" B\n");
            total += group.getTotalSize();
        }
        text.append(getString(R.string.scan_total, total));
        runOnUiThread(() -> scanText.setText(text));
    }
}
