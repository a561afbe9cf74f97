// Stand-in for the KS SDK (not rebuilt here): loads ads; nothing is fetched.
package com.kwad.sdk.api;

public class KsLoadManager {
    private Integer failCode;
    private String failMsg;

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /** The next load hands the listener no ad but this error. */
    public void failNextLoad(int code, String msg) {
        failCode = code;
        failMsg = msg;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        Integer code = failCode;
        failCode = null;
        if (code != null) {
            listener.onError(code, failMsg);
        } else {
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        }
    }
}
