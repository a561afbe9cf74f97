package unnamed

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * Listener for videoWorkerTwo in loadAdPair. Its onAdShowed sets videoFlag, so showVideoAd
 * does not show the worker again. Like TaggedAdListener, it posts each event tag to
 * the manager's LiveData, so tags reach the observer from loadAdWithTimeout only while that
 * LiveData exists. The position id is kept as given; nothing here reads it.
 */
class DefaultVideoListener(private val adProductId: String) : AdListenerAdapter() {

    override fun onAdLoaded() {
        pushNotify("onAdLoaded")
    }

    override fun onAdFailed(msg: String?) {
        pushNotify("onAdFailed")
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        pushNotify("onAdShowFailed")
    }

    override fun onAdShowFailed() {
        pushNotify("onAdShowFailed")
    }

    override fun onAdShowed() {
        AdUnifiedManager.videoFlag = true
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
