package unnamed

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread after a delay. */
object TaskScheduler {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }
}
