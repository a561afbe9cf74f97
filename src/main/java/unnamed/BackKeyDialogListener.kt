/*
 * Key listener for a dialog that consumes the back key so it cannot dismiss the dialog, while
 * every other key is passed on.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 描述:自定义按键监听拦截返回键
 * @name BackKeyDialogListener
 *
 */
class BackKeyDialogListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // True means handled, for both the down and the up events of the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return false
    }
}
