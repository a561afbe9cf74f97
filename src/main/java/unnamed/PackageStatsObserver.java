package unnamed;

import android.content.pm.PackageStats;

/** Receives one package's sizes from PackageManager's getPackageSizeInfo (before API 26). */
public interface PackageStatsObserver {

    void onGetStatsCompleted(PackageStats stats, boolean succeeded);
}
