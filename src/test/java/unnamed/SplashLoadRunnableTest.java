/*
 * Runs SplashLoadRunnable twice against the stub KS load manager. First the receiver gets an ad
 * whose scene carries position 42 from the params; then a queued error reaches onSplashFailed.
 */
package unnamed;

import static org.junit.Assert.*;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashLoadRunnableTest {

    @Test
    public void runLoadsThroughParamsSceneAndDeliversResult() {
        List<Object> results = new ArrayList<>();
        SplashAdParams params = new SplashAdParams(42L, new SplashAdParams.Receiver() {
            @Override public void onSplashLoaded(KsSplashScreenAd ad) { results.add(ad.scene.posId); }
            @Override public void onSplashFailed(int code, String msg) { results.add(code + msg); }
        });
        new SplashLoadRunnable(params).run();
        KsAdSDK.getLoadManager().failNextLoad(40001, "none");
        new SplashLoadRunnable(params).run();
        // Results arrive in run order: the position id, then the code and message joined as
        // 40001none.
        assertEquals(Arrays.asList(42L, "40001none"), results);
    }
}
