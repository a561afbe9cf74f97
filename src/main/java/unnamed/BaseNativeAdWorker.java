package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/**
 * Loads and shows the native ad of one ad source for one position; a source that has no ad hands on to the next.
 */
public abstract class BaseNativeAdWorker {
    protected final Application application;
    protected final IAdListener adListener;
    protected final String sceneAdId;
    protected final String positionId;
    /** 0: the source's own default; 1: muted; 2: sound on. */
    protected final int mutedConfig;
    private final AdSource source;

    /** Set by whoever runs the bidding (nothing here does): the token to load with, the price that won. */
    public String bidToken;
    public int winPrice;
    /** The worker of the next source to try when this one has no ad; null: none. */
    public BaseNativeAdWorker nextWorker;

    protected NativeAd nativeAdData;
    protected boolean loadSucceed;
    protected int ecpm;
    protected String ecpmLevel;
    protected Map<String, Object> extraInfo;
    protected String loadResultMessage;
    protected int loadResultCode;
    protected int loadResultStatus;
    protected String loadFailMessage;

    public BaseNativeAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        this.application = (Application) ctx.getApplicationContext();
        this.source = adSource;
        this.adListener = listener;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem.getAdId();
        this.mutedConfig = positionConfigItem.getMutedConfig();
    }

    public abstract void loadAd();

    public abstract void doShow(Activity activity);

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    /** The base has no advertiser data to give. */
    public Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /** The base has no one to notify of a bidding result. */
    public void reportWin() {
    }

    public void reportLoss(String adnId, int adnWinPrice) {
    }

    public AdSource getSource() {
        return source;
    }

    protected void loadNext() {
        if (nextWorker != null) {
            nextWorker.loadAd();
        } else if (adListener != null) {
            adListener.onAdFailed(loadResultMessage);
        }
    }

    protected void updateEcpm(int ecpm, String ecpmLevel) {
        this.ecpm = ecpm;
        this.ecpmLevel = ecpmLevel;
    }

    protected void handleExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    protected void recordLoadResult(String message, int code, int status) {
        loadResultMessage = message;
        loadResultCode = code;
        loadResultStatus = status;
    }

    protected void loadFailStat(String message) {
        loadFailMessage = message;
    }

    /** Nothing is drawn: the loaded ad reports itself shown to its listener. */
    protected void renderNativeInteraction(Activity activity) {
        if (nativeAdData != null) {
            nativeAdData.show();
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public void onResume() {
    }

    public void onDestroy() {
        nativeAdData = null;
        loadSucceed = false;
    }
}
