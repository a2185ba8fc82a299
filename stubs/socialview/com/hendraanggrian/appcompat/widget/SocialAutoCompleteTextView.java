// Stand-in for SocialView's SocialAutoCompleteTextView (not served): the post editor's text field.
// It colours #hashtags and @mentions as they are typed, in the theme's accent colour.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {
    private static final Pattern TAGS = Pattern.compile("[#@][\\w.]+");

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        // Both tags share the theme accent here and links stay plain; the SocialView library reads
        // separate hashtag, mention and hyperlink colours and also colours links.
        final int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : getCurrentTextColor();
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable text) {
                for (TagSpan span : text.getSpans(0, text.length(), TagSpan.class)) text.removeSpan(span);
                Matcher m = TAGS.matcher(text);
                while (m.find()) {
                    text.setSpan(new TagSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    /** The colour of one hashtag or mention. */
    private static final class TagSpan extends ForegroundColorSpan {
        TagSpan(int color) {
            super(color);
        }
    }
}
