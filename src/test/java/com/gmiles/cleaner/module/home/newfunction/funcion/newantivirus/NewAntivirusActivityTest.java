/*
 * Checks that the antivirus screen plays its scan-line animation through during setup and finishes
 * itself about a second afterwards.
 */
package com.gmiles.cleaner.module.home.newfunction.funcion.newantivirus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.gmiles.cleaner.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewAntivirusActivityTest {

    @Test
    public void finishesOneSecondAfterTheScanAnimationEnds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAntivirusActivity.class);
        // getActivityInfo throws when the activity is missing from the manifest, so this check
        // guards the setup below.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0));
        // Robolectric runs the animation's frames while the activity is set up, moving the clock along.
        NewAntivirusActivity activity = Robolectric.buildActivity(NewAntivirusActivity.class, intent).setup().get();
        // A rotation of 720, two full turns, shows that the animation reached its end.
        assertEquals(720f, activity.findViewById(R.id.scan_line).getRotation(), 0f);
        assertTrue(SystemClock.uptimeMillis() >= NewAntivirusActivity.SCAN_MILLIS);

        // 900 ms after setup the activity is still open; 200 ms later, 1100 ms in all, it is
        // finishing, so the delay falls between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
