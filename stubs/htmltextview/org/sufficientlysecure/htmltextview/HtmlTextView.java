// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview, not served): a TextView that shows
// HTML (through Html.fromHtml) with clickable links. A tapped link goes to the OnClickATagListener
// first; when there is none, or it returns false, the link opens as a plain link.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlFormatter.format(html, imageGetter));
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            int flags = text.getSpanFlags(link);
            text.removeSpan(link);
            text.setSpan(new ATagSpan(link.getURL(), text.subSequence(start, end).toString()), start, end, flags);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        onClickATagListener = listener;
    }

    /** A link that asks the listener before opening. */
    private final class ATagSpan extends URLSpan {
        private final String spannedText;

        ATagSpan(String url, String spannedText) {
            super(url);
            this.spannedText = spannedText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (onClickATagListener != null && onClickATagListener.onClick(widget, spannedText, getURL())) return;
            super.onClick(widget);
        }
    }
}
