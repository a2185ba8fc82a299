/*
 * Fills in one guide step of the DetailMyProfileActivity user guide after its view is inflated. It
 * places the guide box near selectView, shows that step's description with the plan tier name
 * filled in, and wires buttons that remove this showcase from the activity's arrayListGuide. The
 * buttons also record the step's status in UserGuideNewPreference.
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

class GuideCustomListener(
    private val index: Int,
    private val activity: DetailMyProfileActivity,
    private val selectView: View
) : OnViewInflateListener {
    override fun onViewInflated(view: View) {
        // Guide steps are offset by two from the listener index: index 0 reads and updates step 2.
        val position = index + 2

        val layoutGuide = view.findViewById<LinearLayout>(R.id.layoutGuide)
        val layoutParams = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin comes from setYViewGuide, so the guide box lines up with the highlighted
        // view.
        layoutParams.topMargin = activity.userGuide.setYViewGuide(selectView, false)
        val buttonSkip = view.findViewById<TextView>(R.id.buttonSkip)
        val buttonUnderstand = view.findViewById<LinearLayout>(R.id.buttonUnderstand)
        val textDesc = view.findViewById<TextView>(R.id.textDesc)

        var description: String = activity.userGuide.getDescriptionUserGuide(position)
        // Fill the plan tier name into the "xxxxx" placeholder
        if (description.contains("xxxxx")) {
            // When plan_tier_name is empty, the placeholder is replaced by an empty string.
            val descPlan = if (!Util.isTextEmpty(activity.plan_tier_name)) {
                "" + activity.plan_tier_name
            } else {
                ""
            }
            description = description.replace("xxxxx", descPlan)
        }
        textDesc.text = Util.loadHtmlView(description, textDesc)

        buttonSkip.visibility = View.GONE
        buttonSkip.setOnClickListener {
            try {
                // If the list holds one showcase and index is 1, index 0 is used instead, so the
                // lookup stays in range.
                val index = if (activity.userGuide.arrayListGuide.size == 1 && index == 1) 0 else index
                (activity.userGuide.arrayListGuide[index] as FancyShowCaseView).removeView()
            } catch (e: Exception) {
                // If the lookup or the cast fails, the current showcase is hidden instead.
                FancyShowCaseView.hideCurrent(activity)
            }
            // Skip always clears step 2, whatever this listener's position is.
            UserGuideNewPreference(activity).updateGuideStatus(2, false)
        }
        buttonUnderstand.setOnClickListener {
            try {
                val index = if (activity.userGuide.arrayListGuide.size == 1 && index == 1) 0 else index
                (activity.userGuide.arrayListGuide[index] as FancyShowCaseView).removeView()
                // The step status is cleared only after removal succeeds. On failure, the catch
                // clears step 2 instead.
                UserGuideNewPreference(activity).updateGuideStatus(position, false)
            } catch (e: Exception) {
                FancyShowCaseView.hideCurrent(activity)
                UserGuideNewPreference(activity).updateGuideStatus(2, false)
            }
        }
    }
}
