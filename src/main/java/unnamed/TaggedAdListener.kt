/*
 * Reports the events of a video worker loaded by AdUnifiedManager.loadVideoAd into the manager's
 * liveData, and updates the manager's flags. A load sets bannerLoaded and loadingFlag and copies
 * the ecpm, and a failed load sets failedFlag. Shows and failed shows set adShowing, and a show
 * also sets interstitialShown and videoFlag, which block showVideo and showVideoAd. Tags go
 * through postValue, so they reach the observer from loadAdWithTimeout on the main thread.
 */
package unnamed

import android.os.Build

import com.xm.ark.adcore.core.bean.ErrorInfo

class TaggedAdListener(private val adProductId: String) : AdListenerAdapter() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The ecpm is read from the worker the manager holds now; when it or its ad info is null,
        // loadedEcpm keeps its old value.
        AdUnifiedManager.getVideoWorker()?.getAdInfo()?.apply {
            AdUnifiedManager.setLoadedDelay(getEcpm())
        }

        AdUnifiedManager.bannerLoaded = true
        // Keeps notifyTimeout from calling back with "Timeout".
        AdUnifiedManager.loadingFlag = true

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        pushNotify("onAdLoaded")
        AdUnifiedManager.getManagerName()
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        AdUnifiedManager.failedFlag = true
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        pushNotify("onAdFailed")
        adLog("$adProductId 的广告位加载失败")
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        AdUnifiedManager.setAdShowing(true)
        pushNotify("onAdShowFailed")
        adLog(errorInfo.message)
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        pushNotify("onVideoFinish")
        adLog("$adProductId 的广告视频播放结束")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        AdUnifiedManager.setAdShowing(true)
        pushNotify("onAdShowFailed")
        adLog("$adProductId 的广告位展示失败")
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        AdUnifiedManager.setAdShowing(true)
        // These stay set until loadAdPair resets them, interstitialShown for orientation 0 and
        // videoFlag for orientation 1.
        AdUnifiedManager.interstitialShown = true
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        AdUnifiedManager.videoFlag = true
        val windows: Long = 67108864
        if (windows > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        pushNotify("onAdShowed")
        adLog("$adProductId 的广告位展示成功")
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        pushNotify("onAdClosed")
        adLog("$adProductId 的广告位点击关闭")
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Dropped when liveData is null; postValue keeps only the latest value until the main thread
     * dispatches it, so a quick onVideoFinish then onAdClosed can arrive as "onAdClosed" alone.
     */
    private fun pushNotify(tag: String) {
        AdUnifiedManager.getLiveData()?.postValue(tag)
    }

    // Only looks up the tag; the message is not written out.
    private fun adLog(msg: String?) {
        AdUnifiedManager.getManagerName()
    }
}
