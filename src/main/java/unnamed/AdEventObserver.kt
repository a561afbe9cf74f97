package unnamed

import android.app.Activity

import androidx.lifecycle.Observer

/**
 * Observer of the manager's LiveData set up by loadAdWithTimeout: hands each event tag to call.
 * The counts, orientation and activity are taken as loadAdWithTimeout passes them; delivering the
 * tag needs none of them.
 */
class AdEventObserver(
    videoCount: Int,
    private val call: (String) -> Unit,
    orientation: Int,
    activity: Activity
) : Observer<String> {

    override fun onChanged(tag: String) {
        call.invoke(tag)
    }
}
