package com.gmiles.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import unnamed.FileTarget;
import unnamed.GarbageScanner;

/**
 * Starts the app under Robolectric as its host: mounts external storage (laying the folder given in
 * -Dstart.folder onto it first), installs each package that has a folder under android/data, answers
 * StorageStatsManager for every installed app, launches the manifest's launcher activity, answers the permission
 * prompt and the folder picker as a user tapping "allow", and prints what the screen shows.
 * Run: mvn -q test -Dtest=StartApp [-Dstart.folder=DIR]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String folder = System.getProperty("start.folder", "");
        if (!folder.isEmpty()) {
            Path from = Paths.get(folder);
            Path to = Environment.getExternalStorageDirectory().toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = to.resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(file, target);
                    }
                }
            }
        }
        String own = RuntimeEnvironment.getApplication().getPackageName();
        String data = Environment.getExternalStorageDirectory() + "/android/data/";
        // An app's cache bytes are the files under its cache folders: android/data/<pkg>/cache, and this app's internal one.
        MainActivityTest.app(own, null, bytes(data + own + "/cache")
                + bytes(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        String[] packages = new File(data).list();
        for (String pkg : packages == null ? new String[0] : packages) {
            if (!pkg.equals(own)) {
                MainActivityTest.app(pkg, pkg, bytes(data + pkg + "/cache"));
            }
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        if (picker != null && Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.intent.getAction())) {
            // The user keeps the folder the picker opens at, Android/data, and taps "allow".
            Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
            shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        }
        // The scan runs on its own threads: wait until the screen stays the same for 2 s (60 s at most).
        String now = "";
        for (int i = 0, same = 0; i < 300 && same < 10; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            String shown = screenText(activity.getWindow().getDecorView());
            same = shown.equals(now) ? same + 1 : 0;
            now = shown;
        }
        System.out.println(now);
    }

    private static long bytes(String folder) {
        return GarbageScanner.scanFolder(new FileTarget(folder), false).getGarbageSize();
    }

    private static String screenText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
