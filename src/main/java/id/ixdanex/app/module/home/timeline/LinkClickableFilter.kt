/*
 * Linkify transform filter: URLs containing socialhub.example keep their matched text, while null
 * or any other URL becomes an empty string.
 */
package id.ixdanex.app.module.home.timeline

import android.text.util.Linkify

import java.util.regex.Matcher

class LinkClickableFilter : Linkify.TransformFilter {
    override fun transformUrl(
        match: Matcher?,
        url: String?
    ): String {
        return if (url == null || !url.contains("socialhub.example")) {
            ""
        } else match!!.group()
    }
}
