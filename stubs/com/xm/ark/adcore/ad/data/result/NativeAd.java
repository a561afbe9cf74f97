// Stand-in for the ad SDK (not rebuilt here): one loaded native ad; showing it draws nothing and reports shown.
package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;

public class NativeAd {
    private IAdListener adListener;

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
