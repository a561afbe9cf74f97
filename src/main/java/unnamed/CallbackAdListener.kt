/*
 * Turns each ad event of the worker from AdUnifiedManager.loadBanner into a fixed tag, such as
 * "onAdLoaded" or "onAdClosed", and passes it straight to the callback given there. Only two
 * events also change manager state: onAdShowed sets bannerStarted through setShowedFlag, and
 * onAdShowFailed with an ErrorInfo sets interstitialFailed. Either one keeps the delayed
 * showInterstitial from showing.
 */
package unnamed

import android.os.Build

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * Built by loadBanner with its call and adProductId; adProductId only feeds log messages that
 * adLog discards.
 */
class CallbackAdListener(
    private val listener: (String) -> Unit,
    private val adProductId: String
) : AdListenerAdapter() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        pushNotify("onAdLoaded")

        adLog("$adProductId 的广告位加载成功")
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        pushNotify("onAdFailed")

        adLog("$adProductId 的广告位加载失败")
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
        // Sets interstitialFailed, so the delayed showInterstitial does not show this worker; the
        // no-argument onAdShowFailed overload leaves it unchanged.
        AdUnifiedManager.setShowFailed(true)

        pushNotify("onAdShowFailed")
        adLog(errorInfo?.message)

        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        pushNotify("onAdShowFailed")
        adLog("$adProductId 的广告位展示失败")
        val windows: Long = 67108864
        if (windows > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // Once set, showInterstitial and showWorker skip their show until loadBanner clears the
        // flag.
        AdUnifiedManager.setShowedFlag(true)
        pushNotify("onAdShowed")

        adLog("$adProductId 的广告位展示成功")
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        pushNotify("onAdClosed")
        val longWindows: Long = 67108864
        adLog("$adProductId 的广告位点击关闭")
        if (longWindows > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    /**
     * Calls the callback directly inside the event method, unlike TaggedAdListener, which posts to
     * liveData.
     */
    private fun pushNotify(tag: String) {
        listener.invoke(tag)
    }

    // Only looks up the tag; the message is not written out.
    private fun adLog(msg: String?) {
        AdUnifiedManager.getManagerName()
    }

}
