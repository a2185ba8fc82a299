// Stand-in for HtmlTextView's HtmlFormatter (not served): HTML to styled text through the platform's
// Html.fromHtml, without the blank lines it leaves after the last paragraph.
package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class HtmlFormatter {
    private HtmlFormatter() { }

    public static Spanned formatHtml(HtmlFormatterBuilder builder) {
        return format(builder.html, builder.imageGetter);
    }

    static Spanned format(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
        text.delete(end, text.length());
        return text;
    }
}
