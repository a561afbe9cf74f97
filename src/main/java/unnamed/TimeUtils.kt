package unnamed

import java.util.Calendar

object TimeUtils {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** True when both times fall on the same calendar day in the device's time zone. */
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    // The period is taken as the first 24 hours after the start time.
    fun isWithinPeriod(start: Long, now: Long): Boolean = start > 0 && now >= start && now - start < DAY_MILLIS
}
