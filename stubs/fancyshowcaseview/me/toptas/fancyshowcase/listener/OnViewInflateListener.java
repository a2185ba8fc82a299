// Stand-in for FancyShowCaseView (me.toptas:fancyshowcaseview, not served): hears that a guide's
// custom view has been inflated, so the app can place and fill it.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
