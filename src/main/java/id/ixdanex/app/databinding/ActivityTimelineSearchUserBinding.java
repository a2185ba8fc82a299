/*
 * Gives typed access to the activity_timeline_search_user layout. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, then hands the root to bind. bind
 * also works on a root that was inflated elsewhere. bind checks eight required IDs in a fixed
 * order and throws on the first one missing; otherwise it builds the holder once. The toolbar is
 * wrapped through ToolbarCustomSearchBinding.bind, and the root must be a RelativeLayout because
 * bind casts it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Holds the views of activity_timeline_search_user that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityTimelineSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutRecentSearch;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListRecentSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a ToolbarCustomSearchBinding built from the view with ID toolbar, so code that uses this
   * screen's toolbar goes through that binding's fields.
   */
  @NonNull
  public final ToolbarCustomSearchBinding toolbar;

  /**
   * Every argument is already non-null when this runs, since bind calls it only at the end of the
   * lookup block.
   */
  private ActivityTimelineSearchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutRecentSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull RecyclerView revListRecentSearch,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarCustomSearchBinding toolbar) {
    this.rootView = rootView;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutRecentSearch = layoutRecentSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.revListRecentSearch = revListRecentSearch;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTimelineSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach false lets the inflater take layout params from it while
    // leaving the adding to the step below.
    View root = inflater.inflate(R.layout.activity_timeline_search_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineSearchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The label lets each failed check jump past the return to the throw, leaving id set to the ID
    // that failed.
    missingId: {
      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutRecentSearch;
      LinearLayout layoutRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Declared with the app's own scroll view subclass, so a plain scroll view with this ID
      // fails the cast here rather than returning null.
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

      id = R.id.revListRecentSearch;
      RecyclerView revListRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (revListRecentSearch == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view.
      ToolbarCustomSearchBinding binding_toolbar = ToolbarCustomSearchBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null.
      return new ActivityTimelineSearchUserBinding((RelativeLayout) rootView, layoutDataNotFound,
          layoutRecentSearch, nestedScrollView, progressBar, revListData, revListRecentSearch,
          swipeRefresh, binding_toolbar);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first six lookups succeed but swipeRefresh is absent, id holds
    // R.id.swipeRefresh and the toolbar is never looked up or bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
