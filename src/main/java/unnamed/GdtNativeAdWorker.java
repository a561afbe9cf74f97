/*
 * Fits one com.qq.e unified native ad into the base worker lifecycle. loadAd requests a single ad;
 * on success it stores the raw ad data in mAdData, reports its eCPM, wraps it in a NativeAdImpl
 * and notifies the listener. An empty result or a failure hands off to loadNext. Later calls (win
 * and loss notices, resume, destroy) act on mAdData and do nothing while it is null, so they only
 * take effect after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 广点通 信息流
 */
public class GdtNativeAdWorker extends BaseNativeAdWorker {

    /**
     * 广点通original 对象
     */
    public NativeUnifiedADData mAdData;
    public GdtNativeAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener,
                             AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // If an earlier load built a native ad, its listener is replaced before rendering, so show
        // events go through an AdShowListener wrapping this worker's listener.
        NativeAd nativeAd = this.nativeAdData;
        if (null != nativeAd) {
            nativeAd.setAdListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeInteraction(activity);
    }

    @Override
    public void reportWin() {
        if (null != mAdData) {
            // The win notice carries winPrice and is sent only when an ad has been loaded.
            mAdData.sendWinNotification(winPrice);
        }
    }

    @Override
    public void loadAd() {
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // An empty list counts as no fill and moves straight on to the next source.
                if (ads.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is used, which matches the request count of 1 passed to
                // loadData.
                mAdData = ads.get(0);
                updateEcpm(mAdData.getECPM(), mAdData.getECPMLevel());
                handleExtraInfo(mAdData.getExtraInfo());
                VideoOption videoOption = null;
                // A mutedConfig of 0 leaves videoOption null. A value of 1 mutes both autoplay and
                // the detail page. Any other nonzero value unmutes both.
                if (mutedConfig != 0){
                    boolean mute = mutedConfig == 1;
                    videoOption=  new VideoOption.Builder()
                            .setAutoPlayMuted(mute)
                            .setDetailPageMuted(mute)
                            .build();
                }
                nativeAdData = new NativeAdImpl(mAdData, videoOption, sceneAdId, getSource().getSourceType(),
                        positionId, GdtNativeAdWorker.this.adListener);
                loadSucceed = true;
                if (GdtNativeAdWorker.this.adListener != null) {
                    GdtNativeAdWorker.this.adListener.onAdLoaded();
                }

            }

            @Override
            public void onNoAD(AdError error) {
                // The failure is recorded first, then the next source is tried, and finally the
                // error code and message are reported as one string.
                recordLoadResult("",0, 3);
                loadNext();
                loadFailStat(error.getErrorCode()+StringDecoder.decode("")+ error.getErrorMsg());
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // A non-empty bidToken selects the constructor that takes the token; otherwise the plain
        // constructor is used.
        if (TextUtils.isEmpty(bidToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, adListener);
        }else {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, adListener, bidToken);
        }
        nativeUnifiedAD.loadData(1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdData != null) {
            mAdData.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdData != null) {
            mAdData.resume();
        }
    }

    @Override
    public void reportLoss(String adnId, int adnWinPrice) {
        if (mAdData != null) {
            // Passes the winning rival's price and adnId, with the middle argument fixed at 1.
            mAdData.sendLossNotification(adnWinPrice, 1, adnId);
        }
    }

    /**
     * Walks three nested fields starting from mAdData, each named by a decoded string, and reads
     * the last one from the superclass of the middle object to reach the ad's JSON. mAdData must
     * already be loaded.
     */
    public JSONObject getRawJson() throws Throwable {
        Object localAd = FieldHelp.getField(mAdData, mAdData.getClass(), StringDecoder.decode(""));
        Object customerWrapper = FieldHelp.getField(localAd, localAd.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(customerWrapper, customerWrapper.getClass().getSuperclass(),
                StringDecoder.decode(""));
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        return getRawJson();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
