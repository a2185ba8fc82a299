/*
 * Maps the activity_timeline_group_chat_recommendation layout onto typed view fields. The inflate
 * methods inflate the layout and pass its root to bind, and a caller may instead call bind with a
 * root it already has. bind resolves each required child by id in a fixed order, wraps the toolbar
 * child in its own binding, and only then runs the private constructor. A child that cannot be
 * found ends binding with a NullPointerException that names its id, so no instance is left with an
 * empty field.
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

public final class ActivityTimelineGroupChatRecommendationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to RelativeLayout, so the layout's root has
   * to be one.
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
  public final RecyclerView revListGroupRecommendation;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final ToolbarSearchFriendRecommendationBinding toolbar;

  /**
   * Private so that bind, which has already checked each view for null, is the only way to get an
   * instance.
   */
  private ActivityTimelineGroupChatRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RecyclerView revListGroupRecommendation, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarSearchFriendRecommendationBinding toolbar) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListGroupRecommendation = revListGroupRecommendation;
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
  public static ActivityTimelineGroupChatRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are built for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineGroupChatRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching is done below,
    // under the caller's flag.
    View root = inflater.inflate(R.layout.activity_timeline_group_chat_recommendation, parent, false);
    // addView is called on parent with no null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from layoutData to toolbar; when several children are missing, only the earliest
   * in that order is reported.
   */
  @NonNull
  public static ActivityTimelineGroupChatRecommendationBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id behind: if the first three
      // children are found but progressBarLoadMore is missing, the message names
      // progressBarLoadMore.
      id = R.id.layoutData;
      // Only the views below rootView are searched, not rootView itself, and a missing id gives
      // null instead of throwing.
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

      id = R.id.revListGroupRecommendation;
      RecyclerView revListGroupRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (revListGroupRecommendation == null) {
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

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new ActivityTimelineGroupChatRecommendationBinding((RelativeLayout) rootView,
          layoutData, layoutDataNotFound, progressBar, progressBarLoadMore,
          revListGroupRecommendation, swipeRefresh, textNotFound, binding_toolbar);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
