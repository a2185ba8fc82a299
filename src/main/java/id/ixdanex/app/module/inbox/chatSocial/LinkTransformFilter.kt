package id.ixdanex.app.module.inbox.chatSocial

import android.text.util.Linkify

import id.ixdanex.app.util.Log

import java.util.regex.Matcher

class LinkTransformFilter : Linkify.TransformFilter {
  /**
   * Logs each matched url and returns it unchanged as the link target; a null url gives an empty
   * string.
   */
  override fun transformUrl(match: Matcher?, url: String?): String {
    if (url != null) {
      Log.e("HrefIxdanex", " 3 => $url")
      return url
    }
    return ""
  }
}
