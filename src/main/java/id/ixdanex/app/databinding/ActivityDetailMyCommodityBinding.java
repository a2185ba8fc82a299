/*
 * Holds typed references to the views of the activity_detail_my_commodity layout, so callers avoid
 * repeated findViewById lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes the new root to bind, or by calling bind directly on a view tree
 * already inflated from that layout. bind looks up each required child by id, stops at the first
 * one that is absent and throws, and otherwise builds a holder whose fields are all final. The
 * toolbar child is wrapped in a ToolbarCustomCloseSaveBinding rather than kept as a plain view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityDetailMyCommodityBinding implements ViewBinding {
  /**
   * Root of the layout, a LinearLayout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutCommodity;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListCommodity;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textCommodity;

  /**
   * Holds the binding that ToolbarCustomCloseSaveBinding.bind builds from the view with id
   * toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarCustomCloseSaveBinding toolbar;

  private ActivityDetailMyCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutCommodity, @NonNull LinearLayout layoutData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListCommodity,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textCommodity,
      @NonNull ToolbarCustomCloseSaveBinding toolbar) {
    this.rootView = rootView;
    this.layoutCommodity = layoutCommodity;
    this.layoutData = layoutData;
    this.progressBar = progressBar;
    this.revListCommodity = revListCommodity;
    this.swipeRefresh = swipeRefresh;
    this.textCommodity = textCommodity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailMyCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailMyCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it.
    // attachToRoot stays false and attaching is done below with addView, so the parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_my_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailMyCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // holding the first required view that was not found. Views are checked in field order, and
    // only the first absence is reported.
    missingId: {
      id = R.id.layoutCommodity;
      RelativeLayout layoutCommodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommodity == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListCommodity;
      RecyclerView revListCommodity = ViewBindings.findChildViewById(rootView, id);
      if (revListCommodity == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textCommodity;
      TextView textCommodity = ViewBindings.findChildViewById(rootView, id);
      if (textCommodity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomCloseSaveBinding binding_toolbar = ToolbarCustomCloseSaveBinding.bind(toolbar);

      // The cast assumes rootView is the LinearLayout root of this layout; any other view type
      // throws ClassCastException here.
      return new ActivityDetailMyCommodityBinding((LinearLayout) rootView, layoutCommodity,
          layoutData, progressBar, revListCommodity, swipeRefresh, textCommodity, binding_toolbar);
    }
    // getResourceName turns the integer id into its full name, of the form package:type/entry, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
