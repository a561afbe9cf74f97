/*
 * Drives the shared AdUnifiedManager instance against the stub ad SDK, in which each load reports
 * loaded and each show reports shown at once. Every tag the manager hands to the callback is
 * collected, so a test checks which events fired and in what order. Delayed shows and timeouts are
 * checked by advancing the main looper's clock with idle. Private static fields are read by
 * reflection through field. setUp clears the two flags and tearDown resets the stub's static eCPM,
 * because state on the shared instance and in statics outlives a single test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.gmiles.base.ad.style.VideoAdWorker;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUnifiedManagerTest {
    private final AdUnifiedManager m = AdUnifiedManager.INSTANCE;
    /**
     * Every tag passed to call, in arrival order; the assertions compare whole lists or sizes
     * against it.
     */
    private final List<String> tags = new ArrayList<>();
    private final Function1<String, Unit> call = tag -> {
        tags.add(tag);
        return Unit.INSTANCE;
    };
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // setFlag(true) would make loadAdPair skip creating workers, as
        // setFlagSkipsLoadingButNotTheTimeout shows, so each test starts with it off.
        m.setFlag(false);
        m.setShowedFlag(false);
    }

    @After
    public void tearDown() {
        // The stub AdWorker copies this static into each worker it loads, so a value set by one
        // test would otherwise reach the loads of later tests.
        AdWorker.loadEcpm = 0.0;
    }

    private static void idle(long seconds) {
        // Runs every main-looper task that falls due within the given time; successive calls add
        // up, so idle(14) followed by idle(1) reaches the 15-second mark.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * get(null) works only for static fields, which is how the manager's fields are read here.
     */
    private static Object field(String name) throws Exception {
        Field f = AdUnifiedManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void loadBannerHandsTagsToCallAndShowsOnce15sLater() {
        m.loadBanner(activity, "34013", new FrameLayout(activity), true, call);
        // The stub reports the load at once, so onAdLoaded is already present before any idle.
        assertEquals(List.of("onAdLoaded"), tags);
        idle(14);
        // At 14 seconds the delayed show has not yet run; the next idle(1) reaches 15 seconds and
        // it does.
        assertEquals(1, tags.size());
        idle(1);
        assertEquals(List.of("onAdLoaded", "onAdShowed"), tags);

        // The reported show blocks a second show, delayed or through showWorker.
        m.showDelayedAd(activity, "34013");
        // The listener feeds the same callback, so a show that got through would add a tag.
        m.showWorker(activity, new AdWorker(activity, new SceneAdRequest("x"), new AdWorkerParams(),
                new CallbackAdListener(call, "x")));
        assertEquals(2, tags.size());

        // A new banner clears the flag, so its delayed show happens.
        m.loadBanner(activity, "34013", new FrameLayout(activity), false, call);
        // The delayed show is due at 15 seconds, the same delay as in the first banner.
        idle(15);
        // Index 3 is the fourth tag: the show lands there only if it came after the new load's
        // report and was not blocked.
        assertEquals("onAdShowed", tags.get(3));
    }

    @Test
    public void loadVideoAdRecordsLoadedAndEcpm() throws Exception {
        // Cleared first, so the assertion below proves that loadVideoAd set it.
        m.setBannerLoaded(false);
        // On load, the stub worker copies this value into its eCPM, which the test expects to find
        // in loadedEcpm.
        AdWorker.loadEcpm = 12.5;
        m.loadVideoAd("40013");
        assertTrue(m.getBannerLoaded());
        assertEquals(12.5, (double) field("loadedEcpm"), 0.0);
    }

    @Test
    public void loadAdPairLoadsWorkersOfEachOrientationAndALoadStopsTheTimeout() throws Exception {
        // A 3-second overtime keeps the timeout check below short.
        m.setOvertimeFour(3);
        m.setBannerLoaded(false);
        m.loadAdPair("1815", "1825", 0, call);
        assertNotNull(m.getInterstitialWorker());
        assertNotNull(field("bannerWorker"));
        assertTrue(m.getBannerLoaded());
        // By 3 seconds the timeout has come due, yet no Timeout tag appears because the loads
        // finished first.
        idle(3);
        assertTrue(tags.isEmpty());

        // Orientation 1 leaves no interstitial worker and loads three video workers instead.
        m.loadAdPair("40013", "40006", 1, call);
        assertNull(m.getInterstitialWorker());
        // For these two ids the expected current id is 40014.
        assertEquals("40014", field("currentAdId"));
        assertNotNull(((VideoAdWorker) field("videoWorkerTwo")).getAdInfo());
        assertNotNull(((VideoAdWorker) field("videoWorkerThree")).getAdInfo());
        assertNotNull(m.getVideoWorker().getAdInfo());
    }

    @Test
    public void setFlagSkipsLoadingButNotTheTimeout() {
        m.setFlag(true);
        m.loadAdPair("1815", "1825", 0, call);
        assertNull(m.getInterstitialWorker());
        assertNull(m.getVideoWorker());
        // 30 seconds covers the default overtime four of 30, which overtimesDefaultAndPersist
        // shows.
        idle(30);
        // Timeout still fires even though the flag stopped every load.
        assertEquals(List.of("Timeout"), tags);
    }

    @Test
    public void loadAdWithTimeoutDeliversTagsAndShowsAfterBothDelays() {
        // Overtime one (2 s) and overtime two (4 s) set the times of the two shows traced below.
        m.setOvertimeOne(2);
        m.setOvertimeTwo(4);
        m.loadAdPair("1815", "1825", 0, call);
        m.loadAdWithTimeout(activity, 0, 0, call);
        m.loadVideoAd("1825");
        // idle(0) runs only the tasks already due; the load report arrives then.
        idle(0);
        assertEquals(List.of("onAdLoaded"), tags);
        idle(1);
        assertEquals(1, tags.size());
        // 2 seconds in total, which is overtime one.
        idle(1); // AdShowTask shows interstitialWorker
        assertEquals(List.of("onAdLoaded", "onAdShowed"), tags);
        // Still false, because the flag is set by the banner show and not by the interstitial one.
        assertFalse(m.getInterstitialShown());
        // 4 seconds in total, which is overtime two; this adds the third tag.
        idle(2); // showAdByType shows bannerWorker
        assertTrue(m.getInterstitialShown());
        assertEquals(3, tags.size());

        // interstitialShown blocks a second show of bannerWorker.
        m.showAdByType(activity, 0);
        // Lets any posted show run before the tags are counted.
        idle(0);
        assertEquals(3, tags.size());
    }

    @Test
    public void aShownVideoBlocksTheVideoFallback() {
        m.loadAdPair("40013", "40006", 1, call);
        m.loadAdWithTimeout(activity, 1, 1, call);
        // The direct show reports onAdShowed and sets the video flag.
        m.getVideoWorker().show(activity);
        idle(0);
        assertTrue(m.getVideoFlag());
        m.showAdByType(activity, 1);
        idle(0);
        // Only the direct show's tag is present: showAdByType for type 1 added nothing.
        assertEquals(List.of("onAdShowed"), tags);
    }

    @Test
    public void finishingActivityGetsNothing() {
        m.loadAdPair("1815", "1825", 0, call);
        // finish() marks the activity as finishing, and both calls below check that.
        activity.finish();
        m.loadAdWithTimeout(activity, 0, 0, call);
        // No LiveData is created for a finishing activity.
        assertNull(m.getLiveData());
        m.showAdByType(activity, 0);
        assertFalse(m.getInterstitialShown());
    }

    @Test
    public void overtimesDefaultAndPersist() {
        // Defaults for overtimes one to four, in seconds, the unit that idle uses above.
        assertEquals(List.of(5, 8, 30, 30),
                List.of(m.getOvertimeOne(), m.getOvertimeTwo(), m.getOvertimeThree(), m.getOvertimeFour()));
        m.setOvertimeOne(1);
        m.setOvertimeTwo(2);
        m.setOvertimeThree(3);
        m.setOvertimeFour(4);
        // A new table over the same store name reads back what the setters wrote, which shows the
        // values reached storage.
        SpConfigHelper.SpTable fresh = new SpConfigHelper.SpTable("sp_table_config");
        for (int i = 1; i <= 4; i++) {
            assertEquals(i, fresh.getInt("KEY_AD_CONFIG_OVERTIME_" + i, 0));
        }
        assertEquals(List.of(1, 2, 3, 4),
                List.of(m.getOvertimeOne(), m.getOvertimeTwo(), m.getOvertimeThree(), m.getOvertimeFour()));
    }

    @Test
    public void positionIdsFollowTheFirst24HoursAfterStart() throws Exception {
        long now = System.currentTimeMillis();
        // A start one hour ago (3,600,000 ms) falls inside the first 24 hours.
        SpStorage.INSTANCE.putLong("THE_APP_START_TIMES_2", now - 3_600_000L);
        assertEquals("1815", m.getInterstitialPosition());
        assertEquals("1825", m.getAdPositionId());
        // Within the first day these ids give 40011.
        m.loadAdPair("1815", "40004", 1, call);
        assertEquals("40011", field("currentAdId"));

        // 25 hours ago is past the first day, so both position getters switch and the same load
        // gives 40012.
        SpStorage.INSTANCE.putLong("THE_APP_START_TIMES_2", now - 25 * 3_600_000L);
        assertEquals("30032", m.getInterstitialPosition());
        assertEquals("30031", m.getAdPositionId());
        m.loadAdPair("1815", "40004", 1, call);
        assertEquals("40012", field("currentAdId"));
    }
}
