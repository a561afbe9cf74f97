package unnamed;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * What one KS splash load needs: the position to load for and who receives the result.
 */
public final class SplashAdParams {

    public interface Receiver {
        void onSplashLoaded(KsSplashScreenAd ad);

        void onSplashFailed(int code, String msg);
    }

    public final long posId;
    public final Receiver receiver;

    public SplashAdParams(long posId, Receiver receiver) {
        this.posId = posId;
        this.receiver = receiver;
    }

    public KsScene.Builder newSceneBuilder() {
        return new KsScene.Builder(posId);
    }
}
