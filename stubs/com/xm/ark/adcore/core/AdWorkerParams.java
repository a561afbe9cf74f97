// Stand-in for the ad SDK (not rebuilt here): the options of one ad worker, kept as given.
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private StyleRenderFactory styleRenderFactory;
    private ViewGroup bannerContainer;

    public void setCusStyleRenderFactory(StyleRenderFactory styleRenderFactory) {
        this.styleRenderFactory = styleRenderFactory;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
