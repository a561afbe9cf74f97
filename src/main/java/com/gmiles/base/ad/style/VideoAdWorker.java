package com.gmiles.base.ad.style;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.jetbrains.annotations.Nullable;

import unnamed.AdDataBean;
import unnamed.AdDataProvider;

/** The app's wrapper over the SDK's AdWorker for one ad position. */
public class VideoAdWorker implements AdDataProvider {
    private final Activity activity;
    private final String adProductId;
    private IAdListener adListener;
    private AdWorker adWorker;

    public VideoAdWorker(Activity activity, String adProductId) {
        this.activity = activity;
        this.adProductId = adProductId;
    }

    /** Takes effect at the next load. */
    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    /** Each load starts a new AdWorker for the position, reporting to the listener. */
    public void load() {
        adWorker = new AdWorker(activity, new SceneAdRequest(adProductId), new AdWorkerParams(), adListener);
        adWorker.load();
    }

    /** Nothing is shown before a load. */
    public void show(Activity activity) {
        if (adWorker != null) {
            adWorker.show(activity);
        }
    }

    public void destroy() {
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    /** The eCPM the SDK's worker reports; null before a load. */
    @Override
    @Nullable
    public AdDataBean getAdInfo() {
        return adWorker == null ? null : new AdDataBean(adWorker.getEcpm());
    }
}
