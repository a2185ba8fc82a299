/*
 * Holds typed references to the views of the activity_cooperation_discussion layout, including a
 * nested ToolbarDefaultBinding for its toolbar. inflate builds the tree, optionally attaches it to
 * a parent, then calls bind. bind checks eleven IDs in a fixed order, wraps the toolbar view in
 * its own binding, and only then calls the private constructor. The first ID not found ends
 * binding with a NullPointerException naming it.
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

public final class ActivityCooperationDiscussionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAddComment;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView location;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photoCooperation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListCooperationDiscussion;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleCooperation;

  /**
   * A nested binding that bind builds from the view with the toolbar ID; the toolbar's inner views
   * are reached through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private; bind is its only caller and reaches it only when every lookup found a view.
   */
  private ActivityCooperationDiscussionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAddComment, @NonNull LinearLayout layoutData,
      @NonNull RelativeLayout layoutTop, @NonNull TextView location,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photoCooperation,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListCooperationDiscussion,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleCooperation,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddComment = buttonAddComment;
    this.layoutData = layoutData;
    this.layoutTop = layoutTop;
    this.location = location;
    this.nestedScrollView = nestedScrollView;
    this.photoCooperation = photoCooperation;
    this.progressBar = progressBar;
    this.revListCooperationDiscussion = revListCooperationDiscussion;
    this.swipeRefresh = swipeRefresh;
    this.titleCooperation = titleCooperation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCooperationDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCooperationDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, with attaching forced off, and the following
    // step does the attaching. Calling with attachToParent true and a null parent throws
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.activity_cooperation_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCooperationDiscussionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup leaves this block by break, skipping the return; the error path below is
    // reached in no other way.
    missingId: {
      id = R.id.buttonAddComment;
      ImageView buttonAddComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddComment == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photoCooperation;
      ImageView photoCooperation = ViewBindings.findChildViewById(rootView, id);
      if (photoCooperation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListCooperationDiscussion;
      // Must be a RecyclerView or subclass. A view of another type under this ID fails with
      // ClassCastException at the assignment, not as a missing view.
      RecyclerView revListCooperationDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (revListCooperationDiscussion == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleCooperation;
      TextView titleCooperation = ViewBindings.findChildViewById(rootView, id);
      if (titleCooperation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the presence of the toolbar view is checked here, so a plain View is enough;
      // ToolbarDefaultBinding handles the typing of what it contains.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the outer binding so the constructor receives a complete nested binding.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The RelativeLayout cast runs only after all eleven lookups passed, so a missing view is
      // always reported before a wrong root type.
      return new ActivityCooperationDiscussionBinding((RelativeLayout) rootView, buttonAddComment,
          layoutData, layoutTop, location, nestedScrollView, photoCooperation, progressBar,
          revListCooperationDiscussion, swipeRefresh, titleCooperation, binding_toolbar);
    }
    // Names the missing view, for example "id.ixdanex.app:id/titleCooperation", instead of giving
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first in lookup order is named. With location and
    // swipeRefresh both absent, id still holds location's ID when the break happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
