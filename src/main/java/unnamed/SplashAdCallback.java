package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * The KS splash listener: hands the loaded ad or the error to the receiver the params name.
 */
public final class SplashAdCallback implements KsLoadManager.SplashScreenAdListener {
    private final SplashAdParams params;

    public SplashAdCallback(SplashAdParams params) {
        this.params = params;
    }

    @Override
    public void onError(int code, String msg) {
        params.receiver.onSplashFailed(code, msg);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        params.receiver.onSplashLoaded(ad);
    }
}
