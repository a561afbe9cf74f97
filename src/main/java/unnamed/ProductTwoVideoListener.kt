package unnamed

/**
 * Listener for videoWorkerThree in loadAdPair. It records a show through setBannerShown and the end
 * of the video through setVideoFinished. The position id is kept as given; nothing here reads it.
 */
class ProductTwoVideoListener(private val adProductId: String) : PostingAdListener() {

    override fun onAdShowed() {
        AdUnifiedManager.setBannerShown(true)
        super.onAdShowed()
    }

    override fun onVideoFinish() {
        AdUnifiedManager.setVideoFinished(true)
        super.onVideoFinish()
    }
}
