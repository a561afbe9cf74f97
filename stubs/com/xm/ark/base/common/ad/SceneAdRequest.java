// Stand-in for the ad SDK (not rebuilt here): the request for one ad position, kept as given.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }
}
