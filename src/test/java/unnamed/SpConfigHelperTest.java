/*
 * Checks SpConfigHelper's stored settings under Robolectric. The tests cover three things: saved
 * values reach the preference file on disk, daily tasks reset counters only once a day, and the
 * image restoration number is created once and then kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SpConfigHelperTest {

    @Test
    public void savedValueIsWrittenToTheAppsStore() throws Exception {
        SpConfigHelper.saveJunkCleanPage(7);
        SpConfigHelper.saveWallpaperSet(true);
        assertEquals(7, SpConfigHelper.getJunkCleanPage());
        assertTrue(SpConfigHelper.isWallpaperSet());
        // What a new start of the app reads: the store's file on disk.
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getDataDir(), "shared_prefs/sp_storage.xml");
        // Runs pending main-looper work before the file is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        String xml = new String(Files.readAllBytes(file.toPath()));
        assertTrue(xml, xml.contains("name=\"KEY_JUNK_CLEAN_PAGE\" value=\"7\""));
    }

    @Test
    public void dailyTasksResetCountersOncePerDay() {
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        // Dates the last run one day back, so the next runDailyTasks counts as a new day.
        SpStorage.INSTANCE.putLong("kfoatid_dkcvdffalsldf", yesterday);
        SpConfigHelper.saveAdShowNum(4);
        SpConfigHelper.saveQuickenPage(2);
        SpConfigHelper.runDailyTasks();
        assertEquals(0, SpConfigHelper.getAdShowNum());
        assertEquals(0, SpConfigHelper.getQuickenPage());
        // The time of this run is stored, and it is later than the one set above.
        long firstRun = SpConfigHelper.getConfigTable().getLong("kfoat_dkqweqfkdkdf", 0L);
        assertTrue(firstRun > yesterday);

        SpConfigHelper.saveAdShowNum(3);
        // A second run on the same day keeps the counter at 3 and leaves the stored time as it
        // was.
        SpConfigHelper.runDailyTasks();
        assertEquals(3, SpConfigHelper.getAdShowNum());
        assertEquals(firstRun, SpConfigHelper.getConfigTable().getLong("kfoat_dkqweqfkdkdf", 0L));
    }

    @Test
    public void imageRestorationPhotoKeepsItsFirstNumber() {
        int first = SpConfigHelper.getOrCreateImageRestorationPhoto();
        // The number is drawn from 20 to 500 inclusive.
        assertTrue(first >= 20 && first <= 500);
        assertEquals(first, SpConfigHelper.getOrCreateImageRestorationPhoto());
    }
}
