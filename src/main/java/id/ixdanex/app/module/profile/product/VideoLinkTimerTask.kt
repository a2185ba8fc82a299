/*
 * Checks a typed video link after a timer delay and updates the product form. run hands its work
 * to the UI thread and trims the text. When the text is non-blank and differs from the activity's
 * stored videoLink, it stores the text and uses the activity's youtubeHelper to decide whether to
 * fetch video info. Other outcomes leave the video detail layout hidden.
 */
package id.ixdanex.app.module.profile.product

import android.text.Editable
import android.view.View

import java.util.TimerTask

class VideoLinkTimerTask(private val activity : UpdateProductNewActivity, private val editable : Editable?) : TimerTask() {
    override fun run() {
        // Views and activity state are touched only on the UI thread, because a TimerTask runs on
        // the timer's own thread.
        activity.runOnUiThread(Runnable {

            val s = editable.toString()

            // strip leading and trailing characters up to and including space
            var (l, r) = (0 to (s.length - 1))
            var started = false
            while (l <= r) {
                // Characters with code 32 or below count as blank; l moves right past them first,
                // then r moves left.
                var c = s[if (!started) l else r].toInt() <= 32
                if (!started) {
                    if (!c) {
                        started = true
                    } else l += 1
                } else {
                    if (!c) {
                        break
                    } else r -= 1
                }
            }

            // For all-blank text, l ends past r, so str is empty.
            var str = s.subSequence(l, r + 1).toString()

            if (str.isNotEmpty()) {
                // The comparison uses the untrimmed text, so only a changed entry starts a new
                // lookup.
                if (activity.videoLink != editable.toString()) {

                    activity.binding.layoutDetailVideoLink.visibility = View.GONE

                    activity.videoLink = editable.toString()

                    val isUrlValid = activity.youtubeHelper.isYoutubeUrl(activity.videoLink)

                    if (isUrlValid) {

                        val isYoutubeVideo = activity.youtubeHelper.checkVideoURL(activity.videoLink)

                        if (isYoutubeVideo) {
                            activity.youtubeHelper.getYoutubeInfo(editable.toString())
                        } else {
                            activity.binding.layoutDetailVideoLink.visibility = View.GONE
                        }

                    } else {
                        activity.binding.layoutDetailVideoLink.visibility = View.GONE
                    }
                }
            } else {
                activity.binding.layoutDetailVideoLink.visibility = View.GONE
            }
        })
    }
}
