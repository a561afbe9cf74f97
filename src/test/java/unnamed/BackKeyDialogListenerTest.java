package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackKeyDialogListenerTest {

    @Test
    public void dialogStaysOpenOnBackAndPassesOtherKeys() {
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        dialog.setOnKeyListener(new BackKeyDialogListener());
        dialog.show();
        // Attaches the window, whose key state lets the dialog see back as pressed and released.
        shadowOf(getMainLooper()).idle();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        // Not consumed: the key goes on to the dialog, which has no use for it.
        assertFalse(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
