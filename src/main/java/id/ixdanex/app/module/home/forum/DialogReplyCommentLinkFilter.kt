package id.ixdanex.app.module.home.forum

import android.text.util.Linkify
import java.util.regex.Matcher

// Links outside the ixdanex.id domain are turned into an empty URL
class DialogReplyCommentLinkFilter : Linkify.TransformFilter {
    override fun transformUrl(match: Matcher?, url: String?): String {
        // contains is a substring test, so the domain may appear anywhere in the URL; a null url
        // also yields "".
        return if (url?.contains("ixdanex.id") == true) {
            match!!.group()
        } else ""
    }
}
