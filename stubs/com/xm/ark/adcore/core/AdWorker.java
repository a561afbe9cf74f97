// Stand-in for the ad SDK (not rebuilt here): one ad worker; a load reports loaded, a show reports shown, nothing is fetched or drawn.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    /** The eCPM the next loaded ad reports: nothing is fetched, so 0.0 unless a test sets it. */
    public static double loadEcpm = 0.0;

    private final IAdListener listener;
    private double ecpm;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        ecpm = loadEcpm;
        listener.onAdLoaded();
    }

    public void show(Activity activity) {
        listener.onAdShowed();
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }

    /** The eCPM of the loaded ad. */
    public double getEcpm() {
        return ecpm;
    }
}
