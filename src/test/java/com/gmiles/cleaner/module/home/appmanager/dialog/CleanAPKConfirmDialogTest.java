/*
 * Checks the APK confirm dialog's paging. show builds count items named aN.apk of 10 + N bytes,
 * shows the dialog and drains the main looper; assertShown compares the pager's page with the
 * visibility of the previous and next controls.
 */
package com.gmiles.cleaner.module.home.appmanager.dialog;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gmiles.cleaner.R;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanAPKConfirmDialogTest {

    private CleanAPKConfirmDialog show(int count) {
        List<SecondLevelGarbageInfo> apks = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SecondLevelGarbageInfo apk = new SecondLevelGarbageInfo();
            apk.setGarbageName("a" + i + ".apk");
            apk.setGarbageSize(10 + i);
            apks.add(apk);
        }
        CleanAPKConfirmDialog dialog = new CleanAPKConfirmDialog(RuntimeEnvironment.getApplication(), apks);
        dialog.show();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    private static void assertShown(CleanAPKConfirmDialog dialog, int page, int previous, int next) {
        assertEquals(page, ((ViewPager) dialog.findViewById(R.id.apk_pager)).getCurrentItem());
        assertEquals(previous, dialog.previousView.getVisibility());
        // The next control is reached through the static getNextView, the previous one through its
        // field.
        assertEquals(next, CleanAPKConfirmDialog.getNextView(dialog).getVisibility());
    }

    @Test
    public void previousAndNextTurnPagesAndHideAtTheEnds() {
        CleanAPKConfirmDialog dialog = show(3);
        ViewPager pager = dialog.findViewById(R.id.apk_pager);
        // The first page shows the name and size, 10 + 0 bytes for item 0.
        assertEquals("a0.apk: 10 B", ((TextView) pager.getChildAt(0)).getText().toString());
        // With three items, previous is hidden on page 0, next is hidden on page 2, and both are
        // shown on page 1.
        assertShown(dialog, 0, GONE, VISIBLE);
        View next = CleanAPKConfirmDialog.getNextView(dialog);
        next.performClick();
        assertShown(dialog, 1, VISIBLE, VISIBLE);
        next.performClick();
        assertShown(dialog, 2, VISIBLE, GONE);
        dialog.previousView.performClick();
        assertShown(dialog, 1, VISIBLE, VISIBLE);

        // With one item, both controls stay hidden on the only page.
        assertShown(show(1), 0, GONE, GONE);
    }
}
