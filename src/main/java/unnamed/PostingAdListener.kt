package unnamed

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * Like TaggedAdListener, posts each event tag to the manager's LiveData, so tags reach the observer
 * from loadAdWithTimeout only while that LiveData exists. The listeners of loadAdPair's other
 * workers build on it.
 */
open class PostingAdListener : AdListenerAdapter() {

    override fun onAdLoaded() {
        // A loaded ad stops the pending "Timeout" of loadAdPair.
        AdUnifiedManager.loadingFlag = true
        pushNotify("onAdLoaded")
    }

    override fun onAdFailed(msg: String?) = pushNotify("onAdFailed")

    override fun onAdShowFailed(errorInfo: ErrorInfo?) = pushNotify("onAdShowFailed")

    override fun onAdShowFailed() = pushNotify("onAdShowFailed")

    override fun onAdShowed() = pushNotify("onAdShowed")

    override fun onAdClosed() = pushNotify("onAdClosed")

    override fun onVideoFinish() = pushNotify("onVideoFinish")

    private fun pushNotify(tag: String) {
        AdUnifiedManager.getLiveData()?.postValue(tag)
    }
}
