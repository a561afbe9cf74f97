package unnamed;

import android.content.pm.PackageStats;

import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.solberel.base_clean.newclean.utils.QueryFileUtil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Adds an item for a package with cache bytes to the list, then counts the latch down. */
public class CacheSizeObserver implements PackageStatsObserver {

    private final QueryFileUtil queryFileUtil;
    private final boolean checked;
    private final List<SecondLevelGarbageInfo> list;
    private final int startIndex;
    private final CountDownLatch latch;

    public CacheSizeObserver(QueryFileUtil queryFileUtil, boolean checked, List<SecondLevelGarbageInfo> list,
                             int startIndex, CountDownLatch latch) {
        this.queryFileUtil = queryFileUtil;
        this.checked = checked;
        this.list = list;
        this.startIndex = startIndex;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        if (succeeded && stats.cacheSize > 0) {
            // Items go in from startIndex on (the list is sorted by size afterwards).
            list.add(Math.min(startIndex, list.size()), queryFileUtil.item(stats.packageName, "缓存",
                    stats.packageName, null, stats.cacheSize, 0, GarbageType.TYPE_CACHE, checked));
        }
        latch.countDown();
    }
}
