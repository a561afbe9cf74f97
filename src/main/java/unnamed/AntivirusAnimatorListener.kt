/*
 * Watches an animation on the antivirus screen and reacts only when it ends, by asking
 * TaskScheduler to run an AntivirusStopTask for the same activity one second later. The activity
 * passed in is kept so that the task can be built from it at that point.
 */
package unnamed

import android.animation.Animator
import android.os.Build

import com.gmiles.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity

/**
 * Keeps the activity for the delayed task.
 */
class AntivirusAnimatorListener(activity: NewAntivirusActivity) : Animator.AnimatorListener {
    @JvmField
    val activity: NewAntivirusActivity

    init {
        this.activity = activity
    }

    override fun onAnimationStart(animation: Animator?) {
        if (Math.floorDiv(12, 10) < 0){
            println("no, I am going to eat launch")
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The delay is 1000 ms after the end callback.
        TaskScheduler.postDelayed(AntivirusStopTask(activity), 1000)
        if (67108864L > System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            println("code to eat roast chicken")
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {
        if (67108864L > System.currentTimeMillis()){
           println("i will go to cinema but not a kfc")
        }
    }

}
