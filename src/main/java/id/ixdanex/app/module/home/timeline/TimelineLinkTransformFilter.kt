package id.ixdanex.app.module.home.timeline

import android.text.util.Linkify
import java.util.regex.Matcher

/**
 * Links containing "ixdanex.id" keep their matched text as the target. All other links get an empty
 * target.
 */
class TimelineLinkTransformFilter : Linkify.TransformFilter {
	override fun transformUrl(match: Matcher?, url: String?): String {
		if(url != null && url.contains("ixdanex.id")){
			return match!!.group()
		}
		return ""
	}
}
