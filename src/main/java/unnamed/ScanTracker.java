/*
 * Times scans by type: begin stores the elapsed-realtime start under the type, replacing any
 * earlier start, and end removes it and logs the elapsed milliseconds. Holder keeps one shared
 * tracker.
 */
package unnamed;

import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Times each scan type from begin to end and logs it. */
public class ScanTracker {

    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public void begin(String type) {
        starts.put(type, SystemClock.elapsedRealtime());
    }

    public void end(String type) {
        Long start = starts.remove(type);
        // An end with no pending begin logs nothing.
        if (start != null) {
            LogUtils.i("ScanTracker: " + type + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static class Holder {
        public static final ScanTracker tracker = new ScanTracker();
    }
}
