/*
 * Wraps one GDT NativeUnifiedADData as the SDK's NativeAd. The ad is held with its video option,
 * scene id, source type and position id in final public fields that are set once in the
 * constructor.
 */
package unnamed;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

/**
 * One GDT native ad as the SDK's NativeAd.
 */
public class NativeAdImpl extends NativeAd {
    public final NativeUnifiedADData adData;
    /** null: the source's own default. */
    public final VideoOption videoOption;
    public final String sceneAdId;
    public final String sourceType;
    public final String positionId;

    public NativeAdImpl(NativeUnifiedADData adData, VideoOption videoOption, String sceneAdId, String sourceType,
                        String positionId, IAdListener listener) {
        this.adData = adData;
        this.videoOption = videoOption;
        this.sceneAdId = sceneAdId;
        this.sourceType = sourceType;
        this.positionId = positionId;
        // The listener is attached last, after every field has been assigned.
        setAdListener(listener);
    }
}
