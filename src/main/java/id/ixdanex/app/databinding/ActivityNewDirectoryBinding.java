/*
 * Gives code typed, final references to the views in the activity_new_directory layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by id in a fixed order, wraps the toolbar child in a nested
 * ToolbarDefaultDashboardBinding, and passes everything to the private constructor. Construction
 * succeeds only when all listed views exist; otherwise bind throws, naming the first missing id.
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

public final class ActivityNewDirectoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires the layout's root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonClearFilter;

  @NonNull
  public final TextView buttonUpgrade;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutUpgrade;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Although named like a progress bar, this field is typed RelativeLayout. The view under this id
   * must be a RelativeLayout, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Holds a nested binding for the included toolbar. Its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Only bind calls this constructor, once every lookup has returned a view. Each field is
   * therefore set once and is never null.
   */
  private ActivityNewDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonClearFilter, @NonNull TextView buttonUpgrade,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutUpgrade, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarLoadMore, @NonNull RecyclerView revListData,
      @NonNull RecyclerView revListFilter, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.buttonClearFilter = buttonClearFilter;
    this.buttonUpgrade = buttonUpgrade;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutUpgrade = layoutUpgrade;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListData = revListData;
    this.revListFilter = revListFilter;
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
  public static ActivityNewDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; the parent is passed only so the root gets
    // layout params from it. This keeps the returned view as the layout root that bind expects. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDirectoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block, leaving id set to that view's id. Any views
    // after it are not checked. A view of the wrong class throws a ClassCastException instead of
    // reaching the message below.
    missingId: {
      id = R.id.buttonClearFilter;
      TextView buttonClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      id = R.id.buttonUpgrade;
      TextView buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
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

      id = R.id.layoutUpgrade;
      RelativeLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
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
      // Only the included toolbar's presence is checked here. Its inner views are left to
      // ToolbarDefaultDashboardBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      return new ActivityNewDirectoryBinding((RelativeLayout) rootView, buttonClearFilter,
          buttonUpgrade, layoutData, layoutDataNotFound, layoutUpgrade, progressBar,
          progressBarLoadMore, revListData, revListFilter, swipeRefresh, textNotFound,
          binding_toolbar);
    }
    // This is reached only by a break. The resource name is in package:type/entry form, so a
    // missing buttonClearFilter is reported with a name ending in ":id/buttonClearFilter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
