// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview, not served): hears a tap on a link
// (an <a> tag) of an HtmlTextView. Returning true means the app has handled it; false lets the link
// open as a plain link would.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}
