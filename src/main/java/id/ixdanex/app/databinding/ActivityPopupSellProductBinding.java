/*
 * Binds the views of the activity_popup_sell_product layout to typed fields. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind checks each required id in
 * turn and gives up at the first miss. On success the private constructor stores all ten children
 * plus the root. On failure the thrown NullPointerException carries the resource name of the id
 * being looked up when the search stopped. The toolbar is an ordinary LinearLayout field, with no
 * nested binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityPopupSellProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout layoutButtonNext;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Reachable only from bind, which passes views it has already found, so no argument here is
   * null.
   */
  private ActivityPopupSellProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonNext,
      @NonNull LinearLayout layoutButtonNext, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.layoutButtonNext = layoutButtonNext;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupSellProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupSellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_popup_sell_product, parent, false);
    // Attachment happens here, after inflation. This path requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupSellProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared; the first null ends the search, so
      // later views are never looked up.
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.layoutButtonNext;
      LinearLayout layoutButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNext == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      // The toolbar is stored directly as a LinearLayout; no child binding is created for it.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The cast assumes the inflated
      // layout's root is a RelativeLayout, and any other root type throws ClassCastException.
      return new ActivityPopupSellProductBinding((RelativeLayout) rootView, buttonClose, buttonNext,
          layoutButtonNext, layoutData, layoutDataNotFound, progressBar, revListData, swipeRefresh,
          textNotFound, toolbar);
    }
    // id is the last value assigned before the break. If swipeRefresh and textNotFound were both
    // absent, only swipeRefresh would be named, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
