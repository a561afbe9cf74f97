package unnamed

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * Listener for interstitialWorker in loadAdPair. Like CallbackAdListener, a failed show with an
 * error sets interstitialFailed through setShowFailed. The position id is kept as given; nothing here reads it.
 */
class ProductOneAdListener(private val adProductId: String) : PostingAdListener() {

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        AdUnifiedManager.setShowFailed(true)
        super.onAdShowFailed(errorInfo)
    }
}
