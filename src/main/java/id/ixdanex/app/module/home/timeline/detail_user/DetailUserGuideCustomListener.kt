/*
 * Sets up the custom view that FancyShowCaseView inflates for one step of the detail-user guide.
 * It places the text block next to selectView, fills in the step's description and wires the two
 * buttons. The guide step number is index + 2; it is used to read the description from
 * activity.userGuide and to mark the step done in UserGuideNewPreference. Each button removes the
 * showcase stored in activity.userGuide.arrayListGuide at index and records a status. If that
 * lookup fails, FancyShowCaseView.hideCurrent closes whatever showcase is on screen.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import id.ixdanex.app.R
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuideNewPreference
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class DetailUserGuideCustomListener(private val index: Int, private val activity: DetailUserActivity, private val selectView: View) :
    OnViewInflateListener {
    override fun onViewInflated(fancyView: View) {
        // Example: index 1 reads the description of step 3, and tapping Understand marks step 3 as
        // done.
        val i = index + 2

        val layoutText = fancyView.findViewById<LinearLayout>(R.id.layoutGuide)
        val params = layoutText.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin comes from the guide's position for selectView, so the text sits next to
        // the highlighted view.
        params.topMargin = activity.userGuide.setYViewGuide(selectView, false)

        val skipTv = fancyView.findViewById<TextView>(R.id.buttonSkip)
        val desTv = fancyView.findViewById<LinearLayout>(R.id.buttonUnderstand)
        val descTv = fancyView.findViewById<TextView>(R.id.textDesc)

        val finalI = i
        val description = activity.userGuide.getDescriptionUserGuide(finalI)
        // "xxxxx" is a placeholder for the plan tier name
        val descriptionText = if (description.contains("xxxxx")) {
            description.replace(
                "xxxxx",
                if (!Util.isTextEmpty(activity.plan_tier_name)) "" + activity.plan_tier_name else ""
            )
        } else {
            description
        }
        descTv.text = Util.loadHtmlView(descriptionText, descTv)
        // The skip button is hidden, yet its listener below stays wired.
        skipTv.visibility = View.GONE

        skipTv.setOnClickListener {
            try {
                var finalIndex = index

                // When only one showcase is stored and index is 1, the single entry at 0 is used,
                // so the lookup stays inside the list.
                if (activity.userGuide.arrayListGuide.size == 1 && index == 1) {
                    finalIndex = 0
                }

                (activity.userGuide.arrayListGuide[finalIndex] as FancyShowCaseView).removeView()
            } catch (e: Exception) {
                FancyShowCaseView.hideCurrent(activity)
            }

            UserGuideNewPreference(activity).updateGuideStatus(
                2,
                false
            )
        }

        desTv.setOnClickListener {
            try {
                var finalIndex = index

                if (activity.userGuide.arrayListGuide.size == 1 && index == 1) {
                    finalIndex = 0
                }

                (activity.userGuide.arrayListGuide[finalIndex] as FancyShowCaseView).removeView()

                UserGuideNewPreference(activity).updateGuideStatus(
                    finalI,
                    false
                )
            } catch (e: Exception) {
                FancyShowCaseView.hideCurrent(activity)

                UserGuideNewPreference(activity).updateGuideStatus(
                    2,
                    false
                )
            }
        }
    }
}
