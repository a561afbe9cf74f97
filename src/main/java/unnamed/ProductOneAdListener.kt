package unnamed

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * Listener for interstitialWorker in loadAdPair. Like CallbackAdListener, a failed show with
 * an error sets videoFailed through setShowFailed. Like TaggedAdListener, it posts each event tag to
 * the manager's LiveData, so tags reach the observer from loadAdWithTimeout only while that
 * LiveData exists. The position id is kept as given; nothing here reads it.
 */
class ProductOneAdListener(private val adProductId: String) : AdListenerAdapter() {

    override fun onAdLoaded() {
        pushNotify("onAdLoaded")
    }

    override fun onAdFailed(msg: String?) {
        pushNotify("onAdFailed")
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        AdUnifiedManager.setShowFailed(true)
        pushNotify("onAdShowFailed")
    }

    override fun onAdShowFailed() {
        pushNotify("onAdShowFailed")
    }

    override fun onAdShowed() {
        pushNotify("onAdShowed")
    }

    override fun onAdClosed() {
        pushNotify("onAdClosed")
    }

    override fun onVideoFinish() {
        pushNotify("onVideoFinish")
    }

    private fun pushNotify(tag: String) {
        AdUnifiedManager.getLiveData()?.postValue(tag)
    }
}
