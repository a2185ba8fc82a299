/*
 * Holds typed references to the views of the activity_new_friend_request layout, covering two
 * lists, a scroll container, refresh, progress, and not-found views. inflate creates the tree and
 * passes it to bind. bind resolves ten ids in order and wraps the toolbar view in a nested
 * ToolbarDefaultBinding. It throws with the first missing id's name, or builds a holder whose
 * final fields refer to this tree only. The root must be a RelativeLayout.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityNewFriendRequestBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout layoutDataFriend;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListContentCategory;

  @NonNull
  public final RecyclerView revListFriend;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding over the view found under R.id.toolbar, rather than that view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only reached from bind once every lookup and the nested toolbar bind have succeeded.
   */
  private ActivityNewFriendRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView info, @NonNull LinearLayout layoutDataFriend,
      @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListContentCategory, @NonNull RecyclerView revListFriend,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.info = info;
    this.layoutDataFriend = layoutDataFriend;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListContentCategory = revListContentCategory;
    this.revListFriend = revListFriend;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout for as long as this binding exists.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and has no parent-derived layout params.
   */
  @NonNull
  public static ActivityNewFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityNewFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view. With true, inflate would
    // return the parent, which bind would then cast and search.
    View root = inflater.inflate(R.layout.activity_new_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last looked-up id is reported.
    int id;
    missingId: {
      // Lookups stop at the first missing id. For example, if info and swipeRefresh were both
      // absent, only info is reported.
      id = R.id.info;
      // The assignment casts to the declared type. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutDataFriend;
      LinearLayout layoutDataFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataFriend == null) {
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

      id = R.id.revListContentCategory;
      RecyclerView revListContentCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListContentCategory == null) {
        break missingId;
      }

      id = R.id.revListFriend;
      RecyclerView revListFriend = ViewBindings.findChildViewById(rootView, id);
      if (revListFriend == null) {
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
      // An exception from this nested bind propagates directly and skips the missing-id message
      // below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's top element to be a RelativeLayout, or ClassCastException
      // is thrown.
      return new ActivityNewFriendRequestBinding((RelativeLayout) rootView, info, layoutDataFriend,
          layoutDataNotFound, nestedScrollView, progressBar, revListContentCategory, revListFriend,
          swipeRefresh, textNotFound, binding_toolbar);
    }
    // Only a break leads here. id holds the failed lookup, and getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
