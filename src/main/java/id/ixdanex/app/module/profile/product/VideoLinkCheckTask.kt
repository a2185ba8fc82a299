/*
 * Timer task that checks the video link text. When the text has changed, it hides the video
 * details and asks youtubeHelper to load info for a valid YouTube URL.
 */
package id.ixdanex.app.module.profile.product

import android.text.Editable
import android.view.View

import java.util.TimerTask

internal class VideoLinkCheckTask(
    private val activity: CreateProductNewActivity,
    private val editable: Editable
) : TimerTask() {
    override fun run() {
        // TimerTask runs on a background thread, so all view work is posted to the UI thread.
        activity.runOnUiThread {
            if (editable.toString().trim { it <= ' ' }.isNotEmpty()) {
                // Comparing with the stored videoLink means repeated runs on unchanged text do
                // nothing. The new text is stored before the URL checks, so a rejected link is not
                // checked again either.
                if (activity.videoLink != editable.toString()) {
                    activity.binding.layoutDetailVideoLink.visibility = View.GONE
                    activity.videoLink = editable.toString()
                    if (activity.youtubeHelper.isYoutubeUrl(activity.videoLink)) {
                        if (activity.youtubeHelper.checkVideoURL(activity.videoLink)) {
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
        }
    }
}
