/*
 * Consumes every touch event by returning true, so the view handles no touches itself.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.MotionEvent
import android.view.View

class ConsumeTouchListener : View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
