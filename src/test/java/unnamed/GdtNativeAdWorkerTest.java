/*
 * Checks GdtNativeAdWorker against GDT stubs, in which loadData returns ready ads unless
 * failNextLoad queued an error. Each listener callback is recorded as a string, so the tests
 * compare the callback sequence and the fields the worker set.
 */
package unnamed;

import static org.junit.Assert.*;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.xm.ark.adcore.ad.source.AdSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GdtNativeAdWorkerTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a worker for position p1 and source gdt with the given muted config; its listener
     * fills events.
     */
    private GdtNativeAdWorker worker(int mutedConfig) {
        PositionConfigItem item = new PositionConfigItem();
        item.setAdId("p1");
        item.setMutedConfig(mutedConfig);
        return new GdtNativeAdWorker(RuntimeEnvironment.getApplication(), new AdSource("gdt"), item,
                new AdShowListener(null, null) {
                    @Override public void onAdLoaded() { events.add("loaded"); }
                    @Override public void onAdFailed(String msg) { events.add("failed" + msg); }
                    @Override public void onAdShowed() { events.add("showed"); }
                    @Override public void onAdShowFailed() { events.add("showFailed"); }
                }, null, "s1");
    }

    @Test
    public void loadWithAdKeepsItAndTellsListener() {
        GdtNativeAdWorker w = worker(0);
        w.loadAd();
        // nativeAdData wraps the loaded ad, and its fields show what the worker passed on.
        NativeAdImpl ad = (NativeAdImpl) w.nativeAdData;
        assertSame(w.mAdData, ad.adData);
        assertEquals("gdt", ad.sourceType);
        // Muted config 0 builds no VideoOption.
        assertNull(ad.videoOption);
        // The stub eCPM is -1, so this checks that the value is copied across.
        assertEquals(w.mAdData.getECPM(), w.ecpm);
        assertTrue(w.loadSucceed);
        assertEquals(Arrays.asList("loaded"), events);
    }

    @Test
    public void loadWithoutAdRecordsFailureAndHandsOn() {
        GdtNativeAdWorker w = worker(0);
        NativeUnifiedAD.failNextLoad(new AdError(5004, "none"));
        w.loadAd();
        // The fail message is the code followed by the text: 5004 and none give 5004none.
        assertEquals(3, w.loadResultStatus);
        assertEquals("5004none", w.loadFailMessage);
        assertFalse(w.loadSucceed);
        // The listener hears failed with no message appended.
        assertEquals(Arrays.asList("failed"), events);

        GdtNativeAdWorker next = worker(0);
        // With a next worker set, a failed load hands over to it; that worker loads, so loaded
        // replaces failed.
        w.nextWorker = next;
        events.clear();
        NativeUnifiedAD.failNextLoad(new AdError(5004, "none"));
        w.loadAd();
        assertTrue(next.loadSucceed);
        assertEquals(Arrays.asList("loaded"), events);
    }

    @Test
    public void mutedConfigReachesVideoOption() {
        for (int config = 1; config <= 2; config++) {
            GdtNativeAdWorker w = worker(config);
            w.loadAd();
            VideoOption option = ((NativeAdImpl) w.nativeAdData).videoOption;
            // Config 1 mutes both autoplay and the detail page; config 2 leaves both unmuted.
            assertEquals(config == 1, option.autoPlayMuted);
            assertEquals(config == 1, option.detailPageMuted);
        }
    }

    @Test
    public void showRendersToListener() {
        GdtNativeAdWorker w = worker(0);
        w.doShow(null);
        w.loadAd();
        w.doShow(null);
        // A show before loading fails; after loading it reports showed.
        assertEquals(Arrays.asList("showFailed", "loaded", "showed"), events);
    }

    @Test
    public void biddingAndLifecycleReachTheAd() {
        GdtNativeAdWorker w = worker(0);
        w.loadAd();
        NativeUnifiedADData ad = w.mAdData;
        w.winPrice = 120;
        w.reportWin();
        // The loss report passes the price and the rival source, and the ad is expected to get
        // reason 1.
        w.reportLoss("ks", 150);
        w.onResume();
        // onDestroy also clears nativeAdData, which is why the ad was kept in a local first.
        w.onDestroy();
        assertEquals(120, ad.winPrice);
        assertEquals(150, ad.lossPrice);
        assertEquals(1, ad.lossReason);
        assertEquals("ks", ad.lossAdnId);
        assertTrue(ad.resumed);
        assertTrue(ad.destroyed);
        assertNull(w.nativeAdData);
    }
}
