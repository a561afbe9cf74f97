package unnamed

/**
 * Listener for bannerWorker (position 40010) in loadAdPair. Its onAdShowed sets interstitialShown,
 * so showVideo does not show the worker again. The position id is kept as given; nothing here reads it.
 */
class DefaultAdListener(private val adProductId: String) : PostingAdListener() {

    override fun onAdShowed() {
        AdUnifiedManager.interstitialShown = true
        super.onAdShowed()
    }
}
