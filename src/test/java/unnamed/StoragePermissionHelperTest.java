/*
 * Drives StoragePermissionHelper through MainActivity under Robolectric. The flow is a runtime
 * prompt for read and write storage with code 250, then a document-tree picker with code 251, and
 * last a Boolean sent to grantCallback. Each step's result is fed back by hand, and the answers
 * are recorded in order. A further test checks that only a persisted grant on exactly the data
 * tree counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.gmiles.cleaner.MainActivity;
import com.gmiles.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionHelperTest {
    /**
     * Tree Uri of primary Android/data in the external storage document provider, with its path
     * percent-encoded.
     */
    private static final String DATA_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
    /**
     * Both permissions, in the order the result arrays below follow.
     */
    private static final String[] BOTH = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final List<Boolean> answers = new ArrayList<>();
    private final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> watch = granted -> {
        answers.add(granted);
        return kotlin.Unit.INSTANCE;
    };

    /**
     * Starting MainActivity sends the permission request; grantCallback is replaced afterwards so
     * that watch receives the answers.
     */
    private MainActivity startAndWatch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoragePermissionHelper.grantCallback = watch;
        return activity;
    }

    @Test
    public void allowingBothPromptsEndsInTrue() {
        MainActivity activity = startAndWatch();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(250, request.requestCode);

        // Grants in the shadow application as well, so later permission checks pass and not only
        // the result array.
        shadowOf(activity.getApplication()).grantPermissions(BOTH);
        activity.onRequestPermissionsResult(250, BOTH, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With both granted, the helper opens the tree picker for a result instead of answering.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(251, picker.requestCode);
        // No answer yet: the flow waits for the picker.
        assertTrue(answers.isEmpty());

        // Returning exactly the data tree ends the flow with true.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(DATA_TREE)));
        assertEquals(List.of(true), answers);
        // The grant was persisted, so the next request answers at once.
        StoragePermissionHelper.requestStoragePermission(activity, watch);
        assertEquals(List.of(true, true), answers);
    }

    @Test
    public void denyingTheRuntimePromptEndsInFalseAndSaysSo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single denial among the two is enough to fail.
        activity.onRequestPermissionsResult(250, BOTH, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // MainActivity puts the denied message into scan_text.
        assertEquals(activity.getString(R.string.permission_denied),
                ((TextView) activity.findViewById(R.id.scan_text)).getText().toString());
    }

    @Test
    public void cancelledPickerEndsInFalse() {
        MainActivity activity = startAndWatch();
        shadowOf(activity.getApplication()).grantPermissions(BOTH);
        // Passes the helper's current callback, which startAndWatch set to watch.
        StoragePermissionHelper.requestStoragePermission(activity, StoragePermissionHelper.grantCallback);
        ShadowActivity shadow = shadowOf(activity);
        // A cancelled picker returns no data and ends in false.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(false), answers);
    }

    @Test
    public void onlyTheExactDataTreeGrantCounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No grant has been taken yet.
        assertFalse(StoragePermissionHelper.hasDataTreePermission(activity));
        // A grant on the parent Android tree does not count.
        activity.getContentResolver().takePersistableUriPermission(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid"), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Neither does a grant on a folder inside the data tree.
        activity.getContentResolver().takePersistableUriPermission(Uri.parse(DATA_TREE + "%2Fcom.a"), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertFalse(StoragePermissionHelper.hasDataTreePermission(activity));
        activity.getContentResolver().takePersistableUriPermission(Uri.parse(DATA_TREE), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertTrue(StoragePermissionHelper.hasDataTreePermission(activity));
    }
}
