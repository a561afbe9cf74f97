/*
 * Typed get and put wrappers over the private SharedPreferences file "sp_storage", which is looked
 * up from the app context on each access. Puts use apply, so later gets see the value at once
 * while the disk write happens in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's one SharedPreferences store that every SpTable reads and writes. */
object SpStorage {
    private val prefs: SharedPreferences
        get() = AppHolder.Holder.instance.context.getSharedPreferences("sp_storage", Context.MODE_PRIVATE)

    fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String?, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String?, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String?, value: Int) = prefs.edit().putInt(key, value).apply()

    /**
     * Only getLong has a default, 0.
     */
    fun getLong(key: String?, defValue: Long = 0L): Long = prefs.getLong(key, defValue)

    fun putLong(key: String?, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getString(key: String?, defValue: String?): String? = prefs.getString(key, defValue)
}
