/*
 * Linkify transform filter: when the URL contains the checked domain, the whole regex match
 * becomes the link URL; otherwise it returns an empty string.
 */
package id.ixdanex.app.adapter

import android.text.util.Linkify

import java.util.regex.Matcher

class AdapterMessageChatSocialGeneralLinkFilter : Linkify.TransformFilter {

    override fun transformUrl(match: Matcher?, url: String?): String {
        var host = ""
        if (url != null && url.contains("socialapp.example")) {
            host = match!!.group()
        }
        return host
    }
}
