package unnamed

/**
 * Listener for videoWorkerTwo in loadAdPair. Its onAdShowed sets videoFlag, so showVideoAd does not
 * show the worker again. The position id is kept as given; nothing here reads it.
 */
class DefaultVideoListener(private val adProductId: String) : PostingAdListener() {

    override fun onAdShowed() {
        AdUnifiedManager.videoFlag = true
        super.onAdShowed()
    }
}
