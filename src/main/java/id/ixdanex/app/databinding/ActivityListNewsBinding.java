/*
 * Inflates activity_list_news and gathers seven of its views into an immutable holder, with the
 * toolbar wrapped in its own nested binding. Both inflate overloads funnel into bind, which checks
 * the IDs in a fixed order and only then calls the private constructor. A returned binding
 * therefore has every field set. A missing ID ends the checks at once and throws a
 * NullPointerException naming that resource.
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

/**
 * Holds the views of activity_list_news that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityListNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar under its own ID. Each bar is looked up separately, so bind fails if
   * either one is absent.
   */
  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListLatestNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the toolbar as a nested binding built in bind from the view under R.id.toolbar, not as
   * a raw View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityListNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView revListLatestNews, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListLatestNews = revListLatestNews;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false so that inflate returns the layout root rather than the
    // parent; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_list_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A break jumps past the constructor to the throw. For example, if revListLatestNews is
    // missing, id is left as R.id.revListLatestNews, and swipeRefresh and toolbar are never looked
    // up.
    missingId: {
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

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListLatestNews;
      RecyclerView revListLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (revListLatestNews == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind call that follows.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check above, so it always receives a non-null view. Anything it
      // throws passes straight out of this method, bypassing the missing-ID message below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityListNewsBinding((RelativeLayout) rootView, layoutData, layoutDataNotFound,
          progressBar, progressBarLoadMore, revListLatestNews, swipeRefresh, binding_toolbar);
    }
    // Reached only by a break, with id still set to the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
