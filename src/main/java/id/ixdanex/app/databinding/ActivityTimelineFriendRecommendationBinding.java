/*
 * Wraps the activity_timeline_friend_recommendation layout in a holder of typed view references.
 * The inflate methods inflate the layout and pass the root to bind, or a caller can call bind on a
 * root it already has. bind looks up each required child by id, wraps the toolbar child in its own
 * binding, and only then calls the private constructor. A missing child stops binding with a
 * NullPointerException that names its id, so an instance never exists with an unset field.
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

public final class ActivityTimelineFriendRecommendationBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot; bind casts the root to RelativeLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RecyclerView revListPartnerRecommendation;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final ToolbarSearchFriendRecommendationBinding toolbar;

  private ActivityTimelineFriendRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RecyclerView revListPartnerRecommendation, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarSearchFriendRecommendationBinding toolbar) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListPartnerRecommendation = revListPartnerRecommendation;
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
  public static ActivityTimelineFriendRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineFriendRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching is left to
    // the flag below.
    View root = inflater.inflate(R.layout.activity_timeline_friend_recommendation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, layoutData first and toolbar last; if several are
   * missing, only the first in that order is reported.
   */
  @NonNull
  public static ActivityTimelineFriendRecommendationBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id: if
      // layoutData and layoutDataNotFound are found but progressBar is not, the message names
      // progressBar.
      id = R.id.layoutData;
      // The lookup searches the views below rootView, not rootView itself, and gives null rather
      // than throwing when no view has the id.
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

      id = R.id.progressBarLoadMore;
      RelativeLayout progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListPartnerRecommendation;
      RecyclerView revListPartnerRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (revListPartnerRecommendation == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSearchFriendRecommendationBinding binding_toolbar = ToolbarSearchFriendRecommendationBinding.bind(toolbar);

      // The cast runs only once every child is found, so a missing child is reported before a
      // wrong root type can be.
      return new ActivityTimelineFriendRecommendationBinding((RelativeLayout) rootView, layoutData,
          layoutDataNotFound, progressBar, progressBarLoadMore, revListPartnerRecommendation,
          swipeRefresh, textNotFound, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
