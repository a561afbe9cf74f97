/*
 * Persists app flags, counters and timestamps as typed key-value entries. Each accessor pair reads
 * and writes one fixed key through the SpTable that getConfigTable returns. SpTable forwards every
 * get and put to SpStorage, so all keys share one store whatever table name is passed. A getter
 * returns a fixed default when its key has never been written, and for counters that default is 0.
 * runDailyTasks ties the accessors together: on the first call of a new day it sets the daily
 * counters back to 0, so those counters only count since the last reset.
 */
package unnamed

import kotlin.jvm.JvmStatic

object SpConfigHelper {



    /**
     * The default 0L stands for never recorded, and no setter for this key exists in this object.
     */
    @JvmStatic
    fun getShowInsertPageLoop24StarTime(): Long {
        return getConfigTable().getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0L)
    }

    /**
     * Defaults to true, so a fresh install reports the first-progress state until
     * saveConfigFstProgress(false) is stored.
     */
    @JvmStatic
    fun isConfigFstProgress(): Boolean {
        return getConfigTable().getBoolean("KEY_CONFIG_FST_PROGRESS", true)
    }

    @JvmStatic
    fun saveConfigFstProgress(isFst: Boolean) {
        getConfigTable().putBoolean("KEY_CONFIG_FST_PROGRESS", isFst)
    }

    /**
     * Uses a key separate from KEY_CONFIG_FST_PROGRESS, and it also reads true until false is
     * saved.
     */
    @JvmStatic
    fun saveContinueConfigFstProgress(isFst: Boolean) {
        getConfigTable().putBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", isFst)
    }

    @JvmStatic
    fun isContinueConfigFstProgress(): Boolean {
        return getConfigTable().getBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", true)
    }

    /**
     * This is a daily counter that runDailyTasks sets to 0 on each new day, so callers read,
     * increment and save it within one day.
     */
    @JvmStatic
    fun getAdShowNum(): Int {
        return getConfigTable().getInt("KEY_30007_AD_SHOW_NUM", 0)
    }

    @JvmStatic
    fun saveAdShowNum(showNum: Int) {
        getConfigTable().putInt("KEY_30007_AD_SHOW_NUM", showNum)
    }

    /**
     * runDailyTasks resets both resident notification counters to 0.
     */
    @JvmStatic
    fun getResidentNotificationShowNum(): Int {
        return getConfigTable().getInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0)
    }

    @JvmStatic
    fun saveResidentNotificationShowNum(showNum: Int) {
        getConfigTable().putInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", showNum)
    }

    @JvmStatic
    fun getResidentNotificationTwoShowNum(): Int {
        return getConfigTable().getInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0)
    }

    @JvmStatic
    fun saveResidentNotificationTwoShowNum(showNum: Int) {
        getConfigTable().putInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", showNum)
    }

    @JvmStatic
    fun isWallpaperSet(): Boolean {
        return getConfigTable().getBoolean("KEY_SET_WALLPAPER", false)
    }

    @JvmStatic
    fun saveWallpaperSet(isSet: Boolean) {
        getConfigTable().putBoolean("KEY_SET_WALLPAPER", isSet)
    }

    @JvmStatic
    fun getExitAppShowWidget(): Int {
        return getConfigTable().getInt("KEY_EXIT_APP_SHOW_WIDGET", 0)
    }

    @JvmStatic
    fun saveExitAppShowWidget(showNum: Int) {
        getConfigTable().putInt("KEY_EXIT_APP_SHOW_WIDGET", showNum)
    }

    @JvmStatic
    fun getWeChatWidgetClearShow(): Int {
        return getConfigTable().getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0)
    }

    @JvmStatic
    fun saveWeChatWidgetClearShow(showNum: Int) {
        getConfigTable().putInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", showNum)
    }

    /**
     * The quicken, junk clean and arrive-result page counters are all daily counters that
     * runDailyTasks zeroes.
     */
    @JvmStatic
    fun getQuickenPage(): Int {
        return getConfigTable().getInt("KEY_QUICKEN_PAGE", 0)
    }

    @JvmStatic
    fun saveQuickenPage(page: Int) {
        getConfigTable().putInt("KEY_QUICKEN_PAGE", page)
    }

    @JvmStatic
    fun getJunkCleanPage(): Int {
        return getConfigTable().getInt("KEY_JUNK_CLEAN_PAGE", 0)
    }

    @JvmStatic
    fun saveJunkCleanPage(junkPage: Int) {
        getConfigTable().putInt("KEY_JUNK_CLEAN_PAGE", junkPage)
    }

    @JvmStatic
    fun getArriveResultPage(): Int {
        return getConfigTable().getInt("KEY_ARRIVE_RESULT_PAGE", 0)
    }

    @JvmStatic
    fun saveArriveResultPage(resultPage: Int) {
        getConfigTable().putInt("KEY_ARRIVE_RESULT_PAGE", resultPage)
    }

    /**
     * Defaults to true, and nothing in this object writes this key.
     */
    @JvmStatic
    fun isLockscreenNewsOpen(): Boolean {
        return getConfigTable().getBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)
    }

    /**
     * The stored key is the concatenation of both literals, so any reader must build the identical
     * string. runDailyTasks sets this value back to false each new day.
     */
    @JvmStatic
    fun saveShowHomeGuideMask(isShowed: Boolean) {
        getConfigTable().putBoolean("KEY_SHOW_HOME_GUIDE_MASK" + "asdasd", isShowed)
    }


    /**
     * 获取自动清理时间
     * @return
     */
    @JvmStatic
    fun getAutoCleanTime(): Long {
        return getConfigTable().getLong("KEY_AUTO_CLEAN_TIME", 0L)
    }


    /**
     * Read-only here, and it stays 0 until some other code writes APP_OPEN_NUMBER.
     */
    @JvmStatic
    fun getOpenAppNumber(): Int {
        return getConfigTable().getInt("APP_OPEN_NUMBER", 0)
    }



    /**
     * 保存时间戳
     * @param time
     */
    @JvmStatic
    fun saveKfoatTime(time: Long) {
        // runDailyTasks reads this same key and only calls this method while the stored value is
        // still 0L, so from there the value is the first recorded run time.
        getConfigTable().putLong("kfoat_dkqweqfkdkdf", time)
    }

    /**
     * 获取自动加速时间
     * @return
     */
    @JvmStatic
    fun getAutoBoostTime(): Long {
        return getConfigTable().getLong("KEY_AUTO_BOOST_TIME", 0L)
    }

    /**
     * 保存自动加速时间
     * @param autoBoostTime
     */
    @JvmStatic
    fun saveAutoBoostTime(autoBoostTime: Long) {
        getConfigTable().putLong("KEY_AUTO_BOOST_TIME", autoBoostTime)
    }

    /**
     * 获取开通VIP时间
     * @return
     */
    @JvmStatic
    fun getOpenVipTime(): Long {
        return getConfigTable().getLong("KEY_OPEN_VIP_TIME", 0L)
    }

    /**
     * 保存开通VIP时间
     * @param openVipTime
     */
    @JvmStatic
    fun saveOpenVipTime(openVipTime: Long) {
        getConfigTable().putLong("KEY_OPEN_VIP_TIME", openVipTime)
    }

    /**
     * 保存上一次显示VIP的时间
     * @param lastShowTime
     */
    @JvmStatic
    fun saveVipLastShowTime(lastShowTime: Long) {
        getConfigTable().putLong("KEY_VIP_LAST_SHOW_TIME", lastShowTime)
    }


    /**
     * The count and time of the insert page live under separate keys and are written
     * independently.
     */
    @JvmStatic
    fun saveShowInsertPageNumber(number: Int) {
        getConfigTable().putInt("SHOW_INSERT_PAGE_NUMBER", number)
    }
    @JvmStatic
    fun saveShowInsertPageTime(time: Long) {
        getConfigTable().putLong("SHOW_INSERT_PAGE_TIME", time)
    }

    /**
     * 获取插屏页显示的次数
     * @return
     */
    @JvmStatic
    fun getShowInsertPageNumber(): Int {
        return getConfigTable().getInt("SHOW_INSERT_PAGE_NUMBER", 0)
    }

    /**
     * 获取插屏页显示的时间
     * @return
     */
    @JvmStatic
    fun getShowInsertPageTime(): Long {
        return getConfigTable().getLong("SHOW_INSERT_PAGE_TIME", 0)
    }



    @JvmStatic
    fun  getLevitatedSphereShowNum(): Int{
        return getConfigTable().getInt("KEY_LEVITATED_SPHERE_SHOW_NUM", 0)
    }
    @JvmStatic
    fun  saveLevitatedSphereShowNum(showNum: Int){
        getConfigTable().putInt("KEY_LEVITATED_SPHERE_SHOW_NUM", showNum)
    }

    /**
     * There is no getter here. runDailyTasks is the only caller shown, and it sets the value to 0
     * each day.
     */
    @JvmStatic
    fun  saveResultPageShowTimes(showNum: Int){
        getConfigTable().putInt("KEY_RESULT_PAGE_SHOW_TIMES", showNum)
    }

    @JvmStatic
    fun getNotifyFirstClickIntervalTime(): Long {
        return getConfigTable().getLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", 0L)
    }

    @JvmStatic
    fun saveIsGoHome(isGoHome: Boolean) {
        getConfigTable().putBoolean("is_go_home", isGoHome)
    }
    @JvmStatic
    fun getOpenAppTime(): Long {
        return getConfigTable().getLong("KEY_OPEN_APP_TIME", 0L)
    }



    @JvmStatic
    fun getWidgetUpdateNumber(): Int {
        return getConfigTable().getInt("WIDGET_UPDATE_NUMBER", 0)
    }

    @JvmStatic
    fun saveWidgetUpdateNumber(number: Int) {
        getConfigTable().putInt("WIDGET_UPDATE_NUMBER", number)
    }

    @JvmStatic
    fun saveSettingWidgetSuccess(isSuccess: Boolean) {
        getConfigTable().putBoolean("SETTING_WIDGET_SUCCESS", isSuccess)
    }


    @JvmStatic
    fun getConsultingSwitch(): Boolean {
        return getConfigTable().getBoolean("KEY_CONSULTING_SWITCH", true)
    }

    /**
     * A stored 0 marks an unset value. The generated number lies in 20..500 inclusive and is never
     * 0, so after the first call the stored number comes back unchanged. Example: the first call
     * reads 0, draws 137, stores it and returns 137, and later calls read 137 and return it.
     */
    @JvmStatic
    fun getOrCreateImageRestorationPhoto(): Int {
        val photo = getConfigTable().getInt("KEY_IMAGE_RESTORATION_PHOTO", 0)
        if (photo != 0) {
            return photo
        }
        // 首次获取时生成 20..500 的随机数并保存
        val photos = (20..500).random()
        getConfigTable().putInt("KEY_IMAGE_RESTORATION_PHOTO", photos)
        return photos
    }

    /**
     * Every method delegates to SpStorage and never uses the name parameter, so two SpTable
     * instances read and write the same entries.
     */
    class SpTable(name: String = "sp_table_config") {
        fun getBoolean(key: String?, defValue: Boolean): Boolean {
            return SpStorage.getBoolean(key, defValue)
        }

        fun getInt(key: String?, defValue: Int): Int {
            return SpStorage.getInt(key, defValue)
        }
        fun putBoolean(key: String?, value: Boolean) {
            SpStorage.putBoolean(key, value)
        }
        fun putInt(key: String?, value: Int) {
            SpStorage.putInt(key, value)
        }

        fun getLong(key: String?, defValue: Long): Long {
            return SpStorage.getLong(key, defValue)
        }
        fun putLong(key: String?, value: Long) {
            SpStorage.putLong(key, value)
        }

        fun getString(key: String?, defValue: String?): String? {
            return SpStorage.getString(key, defValue)
        }
    }

    /**
     * Fetches the table from SpTableFactory on each call, and every accessor in this object goes
     * through here.
     */
    @JvmStatic
    fun getConfigTable(): SpTable {
        return SpTableFactory.getSpTable("sp_table_config", "name", "sp_table_config")
    }

    /**
     * 隔天重置
     */
    @JvmStatic
    fun runDailyTasks() {
        // One timestamp serves both the first-run check and the day comparison, so the two agree.
        val todayTime: Long = System.currentTimeMillis()
        // 隔天重置
        val time = getConfigTable().getLong("kfoat_dkqweqfkdkdf", 0L)
        // 0L means the first-run time was never saved, and once set it is not overwritten here.
        if (time == 0L) {
            saveKfoatTime(todayTime)
        }


        // This is the time of the last daily reset, kept under a key separate from the first-run
        // time.
        val lastResetTime = getConfigTable().getLong("kfoatid_dkcvdffalsldf", 0L)
        // Example: the last reset was yesterday at 23:00 and now is today at 08:00. isSameDay is
        // false, so the stored time becomes now and the counters are zeroed. A second call later
        // today finds the same day and changes nothing.
        if (!TimeUtils.isSameDay(lastResetTime, todayTime)) {
            // 当前日期和上次保存的日期不在同一天
            getConfigTable().putLong("kfoatid_dkcvdffalsldf", todayTime)
            //每日任务的内容
            saveShowHomeGuideMask(false)
            // Written straight through SpStorage instead of the table, which reaches the same
            // entries because SpTable forwards to SpStorage.
            SpStorage.putBoolean("KEY_WIDGET_DAILY_LIMIT", false)


            //重置0
            saveResultPageShowTimes(0)
            // The result page show times are zeroed first, and then each page, widget,
            // notification, sphere and ad counter follows, so every per-day limit restarts from 0.
            saveArriveResultPage(0)
            saveJunkCleanPage(0)
            //重置0
            saveQuickenPage(0)

            saveExitAppShowWidget(0)
            saveWeChatWidgetClearShow(0)
            saveResidentNotificationShowNum(0)
            saveResidentNotificationTwoShowNum(0)
            saveLevitatedSphereShowNum(0)
            // The ad show counter is the last reset, after which the whole daily block has run for
            // today's timestamp.
            saveAdShowNum(0)

        }
    }


}
