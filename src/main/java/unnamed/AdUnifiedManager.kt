/*
 * Keeps every ad worker, and the flags that gate showing them, in one process-wide object. Load
 * methods build AdWorker or VideoAdWorker instances with listeners. The listeners write loaded,
 * shown and failed states back through setters and public fields, and the show methods check those
 * flags before calling show. loadAdPair releases old workers, clears liveData, loads a set of
 * workers chosen by orientation and schedules notifyTimeout; loadAdWithTimeout, called afterwards,
 * creates the liveData the activity observes and schedules the delayed shows. Timing values come
 * from SpConfigHelper in seconds and are multiplied by 1000 for TaskScheduler.postDelayed.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ActivityUtils
import com.gmiles.base.CommonApp
import com.gmiles.base.ad.style.VideoAdWorker
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

object AdUnifiedManager {
    /**
     * Reset to false by loadAdPair and loadAdWithTimeout, and set true by
     * TaggedAdListener.onAdLoaded; notifyTimeout reports "Timeout" only while it is still false.
     */
    var loadingFlag = false
    /**
     * Created by loadAdWithTimeout only for a FragmentActivity, and set to null by loadAdPair;
     * TaggedAdListener posts its event tags here, and they are dropped while it is null.
     */
    private var liveData: MutableLiveData<String>? = null
    /**
     * Set by loadAdPair only for orientation 1, and to an empty string when adProductIdTwo matches
     * none of its cases; showAdByType style 1 passes it to showVideoAd.
     */
    private var currentAdId: String = ""

    /**
     * Workers stay referenced here until replaced, and each is destroyed when it is replaced.
     * loadAdPair also releases interstitialWorker, videoWorker and videoWorkerThree up front.
     */
    @SuppressLint("StaticFieldLeak")
    private var interstitialWorker: AdWorker? = null
    /**
     * Checked with videoFlag by showVideoAd; loadAdPair resets it before loading videoWorkerTwo.
     */
    private var bannerFailed: Boolean = false
    private var bannerFlag: Boolean = false
    var bannerLoaded: Boolean = false
    private var overtimeDelay: Double = 0.0
    private var loadedEcpm: Double = 0.0
    private var adPlayed: Boolean = false
    private var videoEnded: Boolean = false
    private var videoClosed: Boolean = false

    @SuppressLint("StaticFieldLeak")
    private var interstitialWorkerTwo: AdWorker? = null
    /**
     * Set true by TaggedAdListener.onAdShowed and reset by loadAdPair for orientation 1; while
     * true, showVideoAd does not show videoWorkerTwo.
     */
    var videoFlag: Boolean = false
    private var interstitialFlag: Boolean = false
    /**
     * Set true by TaggedAdListener.onAdShowed; like interstitialFlag it blocks showVideo, and
     * loadAdPair resets it for orientation 0.
     */
    var interstitialShown: Boolean = false
    /**
     * Reset by loadVideoAd; TaggedAdListener sets it true through setAdShowing on a show and on a
     * failed show alike.
     */
    private var adShowing: Boolean = false
    var failedFlag: Boolean = false
    private var videoFailed: Boolean = false
    /**
     * Set through setShowedFlag when CallbackAdListener reports a show, and reset by loadBanner;
     * while true, showInterstitial and showWorker show nothing.
     */
    private var bannerStarted: Boolean = false
    /**
     * Reset by loadBanner and set through setShowFailed; while true, showInterstitial shows
     * nothing.
     */
    private var interstitialFailed: Boolean = false
    private var bannerSuccess: Boolean = false
    /**
     * Written by setFlag and returned by isInterstitialShown; while true, loadAdPair loads no
     * workers but still schedules its timeout.
     */
    private var interstitialClosed: Boolean = false
    private var splashShown: Boolean = false
    private var reserveSeconds: Double = 0.0
    private var videoFlagTwo: Boolean = false

    @SuppressLint("StaticFieldLeak")
    private var videoWorker: VideoAdWorker? = null

    @SuppressLint("StaticFieldLeak")
    private var bannerWorker: AdWorker? = null

    @SuppressLint("StaticFieldLeak")
    private var videoWorkerTwo: VideoAdWorker? = null

    @SuppressLint("StaticFieldLeak")
    private var videoWorkerThree: VideoAdWorker? = null

    fun getManagerName(): String {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return "AdUnifiedManager"
    }

    fun getBannerPosition(): String {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return "34014"
    }

    /**
     * Loads interstitialWorkerTwo into viewGroup, forwards each of its event tags to call through
     * CallbackAdListener, and schedules showDelayedAd 15 seconds later; customStyle picks
     * CustomStyleRenderFactory, otherwise DefaultStyleRenderFactory.
     */
    fun loadBanner(
        activity: Activity,
        adProductId: String = getVideoPositionId(),
        viewGroup: ViewGroup,
        customStyle: Boolean = true,
        call: (String) -> Unit
    ) {
        // Both flags gate showInterstitial, so they are cleared here so that the delayed show
        // depends only on what this load's listener reports.
        bannerStarted = false;
        interstitialFailed = false;

        val params = AdWorkerParams()
        if (customStyle) {
            params.setCusStyleRenderFactory(CustomStyleRenderFactory.INSTANCE)
        } else {
            params.setCusStyleRenderFactory(DefaultStyleRenderFactory.INSTANCE)
        }
        params.setBannerContainer(viewGroup)

        // The worker is built with the application context; the activity is only used later to
        // show it.
        val context = CommonApp.getInstance().getContext()
        val request = SceneAdRequest(adProductId)

        interstitialWorkerTwo?.destroy()
        interstitialWorkerTwo = AdWorker(context, request, params, CallbackAdListener(call, adProductId)).apply {
            load()
        }

        // 15 * 1000L is 15000 ms; the show is tried then whether or not the load has finished, and
        // is skipped if a show or a failed show was already reported.
        TaskScheduler.postDelayed({
            showDelayedAd(activity, adProductId)
        }, 15 * 1000L)
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun showDelayedAd(activity: Activity, adProductId: String) {
        showInterstitial(activity, adProductId)
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun getBannerId(): String {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return "34013"
    }

    /**
     * Seconds before loadAdPair's notifyTimeout runs, stored under KEY_AD_CONFIG_OVERTIME_4; 30
     * when unset, giving 30000 ms.
     */
    fun getOvertimeFour(): Int {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {

        }
        val value = SpConfigHelper.SpTable()
            .getInt("KEY_AD_CONFIG_OVERTIME_4", 30)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return value
    }

    /**
     * Clears the three flags that TaggedAdListener sets, then replaces videoWorker with one bound
     * to the current top activity and tagged with that listener, and starts loading it.
     */
    fun loadVideoAd(adProductId: String) {
        bannerLoaded = false;
        failedFlag = false;
        adShowing = false;


        videoWorker?.destroy()
        videoWorker =
            VideoAdWorker(ActivityUtils.getTopActivity(), adProductId).apply {
                setAdListener(TaggedAdListener(adProductId))
            }

        videoWorker?.load()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Writes the key getOvertimeFour reads, so the next loadAdPair uses the new timeout.
     */
    fun setOvertimeFour(seconds: Int) {
        val code: Long = 67108864
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {

        }
        SpConfigHelper.SpTable()
            .putInt("KEY_AD_CONFIG_OVERTIME_4", seconds)
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Returns one of two fixed ids, picked by whether TimeUtils.isWithinPeriod accepts the stored
     * THE_APP_START_TIMES_2 value at the current time; getAdPositionId uses the same test.
     */
    fun getInterstitialPosition(): String {
        val starting = TimeUtils.isWithinPeriod(
            SpStorage.getLong("THE_APP_START_TIMES_2"),
            System.currentTimeMillis()
        )
        val refreshAdPositionId: String = if (starting) {
            "1815"
        } else {
            "30032"
        }
        for (i in 0..9) {

        }
        return refreshAdPositionId
    }

    fun getOvertimeThree(): Int {
        val code: Long = 67108864
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {

        }
        val value = SpConfigHelper.SpTable()
            .getInt("KEY_AD_CONFIG_OVERTIME_3", 30)
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }

    fun getAdPositionId(): String {
        val starting = TimeUtils.isWithinPeriod(
            SpStorage.getLong("THE_APP_START_TIMES_2"),
            System.currentTimeMillis()
        )
        val refreshAdPositionId: String = if (starting) {
            "1825"
        } else {
            "30031"
        }
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return refreshAdPositionId
    }

    /**
     * Prepares the observer and the delayed shows for workers loaded earlier, so it belongs after
     * loadAdPair, which clears liveData; videoCount is passed on as the style of showAdByType and
     * AdShowTask.
     */
    fun loadAdWithTimeout(activity: Activity, orientation: Int, videoCount: Int, call: (String) -> Unit) {
        // A finishing or destroyed activity gets no observer and no scheduled tasks.
        if (activity.isFinishing || activity.isDestroyed) {
            for (i in 0..9) {

            }
            return
        }

        loadingFlag = false
        // Only a FragmentActivity yields an owner here; for any other activity no new liveData is
        // made, so liveData keeps whatever value it had.
        val owner = when (val host: Any = activity) {
            is FragmentActivity -> host
            is Fragment -> host.viewLifecycleOwner
            else -> null
        }
        for (i in 0..9) {

        }
        if (owner != null) {
            // A fresh liveData is made on each call, so the observer registered here is the only
            // one that receives later listener tags.
            liveData = MutableLiveData()
            liveData?.observe(
                owner,
                AdEventObserver(videoCount, call, orientation, activity)
            )
        }

        // With the defaults, AdShowTask runs after 5 * 1000 = 5000 ms and showAdByType after 8 *
        // 1000 = 8000 ms; both are posted at once and do not wait for each other.
        TaskScheduler.postDelayed(AdShowTask(activity, videoCount), (getOvertimeOne() * 1000).toLong())
        TaskScheduler.postDelayed({
            showAdByType(activity, videoCount)
        }, (getOvertimeTwo() * 1000).toLong())
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Style 0 shows bannerWorker through showVideo, and style 1 shows videoWorkerTwo through
     * showVideoAd; any other value shows nothing.
     */
    fun showAdByType(
        activity: Activity,
        style: Int
    ) {
        // Checked again because this runs after a delay, when the activity may have closed.
        if (activity.isFinishing || activity.isDestroyed) {
            val windows: Long = 12 / 10
            if (windows < 0) {
                println("no, I am going to eat launch")
            }
            return
        }

        when (style) {
            0 -> {
                getOvertimeTwo()
                showVideo(activity, getSplashPosition())
            }

            1 -> {
                getOvertimeTwo()
                showVideoAd(activity, currentAdId)
            }
        }
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getVideoPositionId(): String {
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return "40013"
    }

    /**
     * Fixed id used by loadAdPair for bannerWorker and by showAdByType style 0.
     */
    fun getSplashPosition(): String {
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return "40010"
    }

    fun setOvertimeOne(seconds: Int) {
        SpConfigHelper.SpTable().apply {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            for (i in 0..9) {

            }
            putInt("KEY_AD_CONFIG_OVERTIME_1", seconds)
            val windows: Long = 12 / 10
            if (windows < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    fun setOvertimeTwo(seconds: Int) {
        val code: Long = 67108864
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {

        }
        SpConfigHelper.SpTable()
            .putInt("KEY_AD_CONFIG_OVERTIME_2", seconds)
        for (i in 0..9) {

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setOvertimeThree(seconds: Int) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        SpConfigHelper.SpTable()
            .putInt("KEY_AD_CONFIG_OVERTIME_3", seconds)
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {

        }
    }

    fun getOvertimeOne(): Int {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {

        }
        val value = SpConfigHelper.SpTable()
            .getInt("KEY_AD_CONFIG_OVERTIME_1", 5)
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }

    fun getOvertimeTwo(): Int {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        for (i in 0..9) {

        }
        val value = SpConfigHelper.SpTable()
            .getInt("KEY_AD_CONFIG_OVERTIME_2", 8)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return value
    }

    /**
     * Orientation 1 loads videoWorkerTwo for the id mapped from adProductIdTwo, videoWorker for
     * adProductIdOne and videoWorkerThree for adProductIdTwo. Orientation 0 loads bannerWorker for
     * the splash id, interstitialWorker for adProductIdOne and videoWorker for adProductIdTwo. Any
     * other orientation loads nothing. In every case notifyTimeout is scheduled, so call gets
     * "Timeout" unless loadingFlag is set true before it runs.
     */
    fun loadAdPair(adProductIdOne: String, adProductIdTwo: String, orientation: Int, call: (String) -> Unit) {
        // Must stay false for notifyTimeout to report "Timeout"; the listeners of the workers
        // loaded here set it true when an ad loads.
        loadingFlag = false

        // The three workers are destroyed and nulled first, so getInterstitialWorker and
        // getVideoWorker return null until new ones are assigned.
        interstitialWorker?.destroy()
        videoWorker?.destroy()
        videoWorkerThree?.destroy()
        interstitialWorker = null
        videoWorker = null
        videoWorkerThree = null
        // Listener tags are dropped from here until loadAdWithTimeout creates a new liveData.
        liveData = null

        for (i in 0..9) {

        }
        // With interstitialClosed true, nothing is loaded and only the timeout below is scheduled.
        if (!interstitialClosed) {
            when (orientation) {
                1 -> {
                    // Maps adProductIdTwo to the id of videoWorkerTwo. "40004", "40005" and
                    // "40007" each get one of two ids by the TimeUtils.isWithinPeriod test,
                    // "40006" gets "40014" and "40009" gets "40015". Anything else gets an empty
                    // string, and the worker is still built with it.
                    currentAdId = when (adProductIdTwo) {
                        "40004" -> {
                            val refreshAdPositionId = if (TimeUtils.isWithinPeriod(
                                    SpStorage.getLong("THE_APP_START_TIMES_2"),
                                    System.currentTimeMillis()
                                )
                            ) {
                                "40011"
                            } else {
                                "40012"
                            }
                            val code: Long = 67108864
                            if (code > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                            refreshAdPositionId
                        }

                        "40005" -> {
                            val refreshAdPositionId = if (TimeUtils.isWithinPeriod(
                                    SpStorage.getLong("THE_APP_START_TIMES_2"),
                                    System.currentTimeMillis()
                                )
                            ) {
                                "40011"
                            } else {
                                "40012"
                            }
                            val code: Long = 67108864
                            if (code > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                            refreshAdPositionId
                        }

                        "40006" -> {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                println("code to eat roast chicken")
                            }
                            "40014"
                        }

                        "40007" -> {
                            val refreshAdPositionId = if (TimeUtils.isWithinPeriod(
                                    SpStorage.getLong("THE_APP_START_TIMES_2"),
                                    System.currentTimeMillis()
                                )
                            ) {
                                "40011"
                            } else {
                                "40012"
                            }
                            val code: Long = 67108864
                            if (code > System.currentTimeMillis()) {
                                println("i will go to cinema but not a kfc")
                            }
                            refreshAdPositionId
                        }

                        "40009" -> {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                println("code to eat roast chicken")
                            }
                            "40015"
                        }

                        else -> ""
                    }

                    bannerFailed = false;
                    videoFlag = false;
                    adPlayed = false;

                    videoWorkerTwo?.destroy()
                    videoWorkerTwo = VideoAdWorker(ActivityUtils.getTopActivity(), currentAdId).apply {
                        setAdListener(DefaultVideoListener(currentAdId))
                    }

                    videoWorkerTwo?.load()
                    val code: Long = 67108864
                    if (code > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    // Replaces videoWorker, so getVideoWorker now returns this adProductIdOne
                    // worker for TaggedAdListener.
                    loadVideoAd(adProductIdOne)

                    videoFlagTwo = false;
                    bannerFlag = false;
                    videoClosed = false;


                    videoWorkerThree = VideoAdWorker(
                        ActivityUtils.getTopActivity(),
                        adProductIdTwo,
                    ).apply {
                        setAdListener(ProductTwoVideoListener(adProductIdTwo))
                    }

                    videoWorkerThree?.load()
                    if (code > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                0 -> {
                    interstitialFlag = false;
                    interstitialShown = false;
                    splashShown = false;

                    bannerWorker?.destroy()
                    bannerWorker = AdWorker(
                        CommonApp.getInstance().getContext(),
                        SceneAdRequest(getSplashPosition()),
                        AdWorkerParams(),
                        DefaultAdListener(getSplashPosition())
                    ).apply {
                        load()
                    }

                    videoEnded = false
                    bannerSuccess = false;
                    videoFailed = false

                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }

                    interstitialWorker = AdWorker(
                        CommonApp.getInstance().getContext(),
                        SceneAdRequest(adProductIdOne),
                        AdWorkerParams(),
                        ProductOneAdListener(adProductIdOne)
                    ).apply {
                        load()
                    }
                    val code: Long = 67108864
                    if (code > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    // In this branch videoWorker gets adProductIdTwo, the reverse of orientation
                    // 1.
                    loadVideoAd(adProductIdTwo)
                }
            }
        }

        // With the default of 30 seconds, notifyTimeout runs after 30000 ms and reads loadingFlag
        // at that moment rather than now.
        TaskScheduler.postDelayed({ notifyTimeout(call) }, (getOvertimeFour() * 1000).toLong())
        val code: Long = 67108864
        if (code > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Invokes call with "Timeout" only when loadingFlag is still false; otherwise call is not
     * invoked at all.
     */
    fun notifyTimeout(call: (String) -> Unit) {
        if (!loadingFlag) {
            getOvertimeFour()
            call.invoke("Timeout")
        } else {
            getOvertimeFour()
        }
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Writes interstitialFailed, which blocks showInterstitial; CallbackAdListener sets it when a
     * show fails.
     */
    fun setShowFailed(state: Boolean) {
        interstitialFailed = state
        for (i in 0..9) {

        }
    }

    /**
     * Called with true by CallbackAdListener.onAdShowed; the value becomes bannerStarted, which
     * blocks showInterstitial and showWorker.
     */
    fun setShowedFlag(showed: Boolean) {
        bannerStarted = showed
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun setBannerShown(flag: Boolean) {
        bannerFlag = flag
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Returns interstitialClosed, the value written by setFlag, not the interstitialShown field.
     */
    fun isInterstitialShown(): Boolean {
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
        return interstitialClosed
    }

    fun setVideoFinished(done: Boolean) {
        videoClosed = done
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun setAdShowing(showing: Boolean) {
        adShowing = showing
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun setLoadedDelay(ecpm: Double) {
        loadedEcpm = ecpm
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Stores flag in interstitialClosed, which makes loadAdPair skip loading while true and is
     * what isInterstitialShown returns.
     */
    fun setFlag(flag: Boolean) {
        interstitialClosed = flag
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }


    /**
     * Shows the worker from loadBanner only if no show, and no failed show, was reported for it;
     * a null worker is ignored.
     */
    fun showInterstitial(activity: Activity, adProductId: String) {
        if (!interstitialFailed && !bannerStarted) {
            interstitialWorkerTwo?.show(activity)
        }
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Shows bannerWorker, from loadAdPair orientation 0, unless TaggedAdListener has reported a
     * show or interstitialFlag is set; a null worker is ignored.
     */
    fun showVideo(activity: Activity, adProductId: String) {
        if (!interstitialShown && !interstitialFlag) {
            bannerWorker?.show(activity)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun getInterstitialWorker(): AdWorker? {
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
        return interstitialWorker
    }

    fun getVideoWorker(): VideoAdWorker? {
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
        return videoWorker
    }

    /**
     * Null until loadAdWithTimeout runs with a FragmentActivity, and again after each loadAdPair.
     */
    fun getLiveData(): MutableLiveData<String>? {
        for (i in 0..9) {

        }
        return liveData
    }

    /**
     * Shows videoWorkerTwo unless TaggedAdListener has reported a show or bannerFailed is set; a
     * null worker is ignored.
     */
    fun showVideoAd(activity: Activity, adProductId: String) {
        if (!videoFlag && !bannerFailed) {
            videoWorkerTwo?.show(activity)
        }
        val windows: Long = 67108864
        if (windows > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Shows whatever worker the caller passes, but is skipped once CallbackAdListener has reported
     * a show since the last loadBanner.
     */
    fun showWorker(activity: Activity, adWorker: AdWorker?) {
        if (!bannerStarted) {
            adWorker?.show(activity)
        }
        val windows: Long = 12 / 10
        if (windows < 0) {
            println("no, I am going to eat launch")
        }
    }

}
