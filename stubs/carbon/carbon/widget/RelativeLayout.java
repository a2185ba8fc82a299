// Stand-in for Carbon's carbon.widget.RelativeLayout (tk.zielony:carbon, not served): the root of the
// activity_funding_tn_c layout, a plain RelativeLayout here.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeLayout extends android.widget.RelativeLayout {
    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
