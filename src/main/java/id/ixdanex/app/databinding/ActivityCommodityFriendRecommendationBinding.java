/*
 * Wraps the views of the activity_commodity_friend_recommendation layout in typed, final fields.
 * Both inflate overloads inflate that layout and pass its root to bind. bind resolves eleven
 * required children by id and builds the binding only when all of them are found. The first
 * missing id ends the lookup with an exception that names it.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityCommodityFriendRecommendationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  /**
   * This toolbar is a plain RelativeLayout found directly by id, so no nested binding is built for
   * it, unlike the toolbars in the neighbouring bindings.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so every instance comes from bind after all eleven lookups have returned non-null
   * views.
   */
  private ActivityCommodityFriendRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonSkip, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSkip = buttonSkip;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityFriendRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityFriendRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own view; attaching, if asked
    // for, happens just below.
    View root = inflater.inflate(R.layout.activity_commodity_friend_recommendation, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityFriendRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return. id still holds the id that
    // was not found, so the throw below can name it. Views after the first missing one are never
    // searched.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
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

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; another root type raises
      // ClassCastException here rather than the missing-id error.
      return new ActivityCommodityFriendRecommendationBinding((RelativeLayout) rootView, buttonBack,
          buttonSkip, layoutData, layoutDataNotFound, nestedScrollView, progressBar, revListData,
          swipeRefresh, textNotFound, title, toolbar);
    }
    // getResourceName gives a package:type/entry name, e.g. a missing swipeRefresh produces a
    // message ending in :id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
