// Stand-in for the KS SDK (not rebuilt here): one loaded splash ad, with the scene it was loaded for.
package com.kwad.sdk.api;

public class KsSplashScreenAd {
    public final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }
}
