/*
 * Tests CleanUtils2's scan with this class as its progress listener, whose onScanFinished sets
 * finished. One test hands finishIfAllScanned pre-built groups to check the merge; the others lay
 * files and DB rows and run a real scan.
 */
package com.solberel.base_clean.newclean.utils;

import static com.gmiles.cleaner.MainActivityTest.db;
import static com.gmiles.cleaner.MainActivityTest.files;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanUtils2Test implements QueryFileUtil.ScanProgressListener {

    /**
     * Volatile, since the test thread polls it while the scan may report from another thread.
     */
    private volatile boolean finished;

    private CleanUtils2 scan() throws InterruptedException {
        CleanUtils2 cleanUtils = new CleanUtils2(RuntimeEnvironment.getApplication(), this);
        cleanUtils.startScan(0);
        // Polls up to 1000 times at 10 ms, stopping early on finish or when scanHandler is null,
        // which is how a scan that never started shows.
        for (int i = 0; i < 1000 && !finished && cleanUtils.scanHandler != null; i++) {
            Thread.sleep(10);
        }
        return cleanUtils;
    }

    private static OneLevelGarbageInfo group(String pkg, long size) {
        OneLevelGarbageInfo group = new OneLevelGarbageInfo();
        group.setAppPackageName(pkg);
        group.setTotalSize(size);
        group.addSecondGarbage(new SecondLevelGarbageInfo());
        return group;
    }

    @Test
    public void androidDataGroupMergesIntoDbGroupOfSamePackageIgnoringCase() {
        CleanUtils2 cleanUtils = new CleanUtils2(RuntimeEnvironment.getApplication());
        // Every done flag is set so finishIfAllScanned goes straight to merging.
        cleanUtils.appCacheScanDone = cleanUtils.dbScanDone = cleanUtils.apkScanDone = true;
        cleanUtils.processScanDone = cleanUtils.systemScanDone = cleanUtils.androidDataScanDone = true;
        cleanUtils.dbGarbage = new ArrayList<>(Arrays.asList(group("COM.A", 5)));
        cleanUtils.androidDataGarbage = Arrays.asList(group("com.a", 3), group("com.b", 2));
        // COM.A's 5 and com.a's 3 make one group of 8 with 2 sub-items; com.b stays a second
        // group.
        cleanUtils.finishIfAllScanned();
        assertEquals(2, cleanUtils.allGarbage.size());
        assertEquals(8, cleanUtils.allGarbage.get(0).getTotalSize());
        assertEquals(2, cleanUtils.allGarbage.get(0).getSubGarbages().size());
        assertEquals("com.b", cleanUtils.allGarbage.get(1).getAppPackageName());
    }

    @Test
    public void fewerThanFourKeptDbRowsAreEachListedOnce() throws Exception {
        files("j/1", 10, "j/2", 20, "j/3/f", 30, "Android/data/com.tencent.mm/x", 40);
        // Five rows; the test expects three to be kept, j/1, j/2 and j/3. The empty path and the
        // Android/data/com.tencent.mm row are dropped, giving 10 + 20 + 30 = 60 bytes.
        db("com.a", "j/1", "", "j/2", "Android/data/com.tencent.mm/x", "j/3");
        CleanUtils2 cleanUtils = scan();
        assertEquals(3, cleanUtils.dbRecords.size());
        assertEquals(1, cleanUtils.allGarbage.size());
        assertEquals(60, cleanUtils.allGarbage.get(0).getTotalSize());
        assertEquals(3, cleanUtils.allGarbage.get(0).getSubGarbages().size());
    }

    @Test
    public void emptyDbAndFailingAppCacheStillFinishButNothingStartsUnmounted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // With storage unmounted no scan handler is made, so scan returns at once.
        assertNull(scan().scanHandler);
        files();
        db("com.a");
        // This app has no storage stats, so scanAppCache throws NameNotFoundException.
        CleanUtils2 cleanUtils = scan();
        // The scan still reports finished, though the app-cache step failed and the DB had no
        // paths.
        assertTrue(finished);
        assertTrue(cleanUtils.allGarbage.isEmpty());
    }

    /**
     * Only completion matters here, so the progress callbacks are left empty.
     */
    @Override
    public void onGarbageSize(long size) {
    }

    @Override
    public void onCheckedGarbageSize(long size) {
    }

    @Override
    public void onDbTotal(int total) {
    }

    @Override
    public void onScanFinished() {
        finished = true;
    }
}
