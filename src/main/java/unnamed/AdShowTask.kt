package unnamed

import android.app.Activity

/**
 * The first delayed show in loadAdWithTimeout. Style 0 shows the interstitialWorker that
 * loadAdPair loaded for orientation 0; no other style has a worker shown here.
 */
class AdShowTask(private val activity: Activity, private val style: Int) : Runnable {

    override fun run() {
        if (style == 0) {
            AdUnifiedManager.showWorker(activity, AdUnifiedManager.getInterstitialWorker())
        }
    }
}
