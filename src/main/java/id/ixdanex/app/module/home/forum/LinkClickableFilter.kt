package id.ixdanex.app.module.home.forum

import android.text.util.Linkify
import java.util.regex.Matcher

class LinkClickableFilter : Linkify.TransformFilter {
    /**
     * Keeps the matched text only for links containing "ixdanex.id"; every other match becomes an
     * empty URL.
     */
    override fun transformUrl(match: Matcher?, url: String?): String {
        if (url != null) {
            if (url.contains("ixdanex.id")) {
                return match!!.group()
            }
        }
        return ""
    }
}
