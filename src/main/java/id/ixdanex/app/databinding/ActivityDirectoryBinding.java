/*
 * Gives screen code typed access to the views of the directory layout, including its lists, swipe
 * refresh, progress bars, upgrade banner and not-found area. inflate creates the view tree and
 * passes it to bind, while bind can also be used on a tree that is already inflated. bind resolves
 * each required id in turn and builds the object only when none are missing, otherwise it throws.
 * The included toolbar is wrapped in a ToolbarDefaultDashboardBinding.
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

public final class ActivityDirectoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores it only after casting the given view
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonUpgrade;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutUpgrade;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Nested binding for the included dashboard toolbar, giving typed access to the toolbar's own
   * children.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  private ActivityDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonUpgrade, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutUpgrade,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListData,
      @NonNull RecyclerView revListFilter, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.buttonUpgrade = buttonUpgrade;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutUpgrade = layoutUpgrade;
    this.nestedScrollView = nestedScrollView;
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

  /**
   * Inflates without a parent and without attaching, so the root's layout attributes have no
   * parent to turn into layout params.
   */
  @NonNull
  public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root instead of the parent;
    // attaching is done by hand just below when asked.
    View root = inflater.inflate(R.layout.activity_directory, parent, false);
    // A parent is required whenever attachToParent is true; a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a lookup breaks out it still identifies the view that could
    // not be found.
    int id;
    // Any null lookup breaks to the throw after this block; lookups run in the listed order, so
    // the first absent id in that order is the one named in the error.
    missingId: {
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

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is the final lookup, so this wrapping happens only after every other view has been
      // found.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // The cast to RelativeLayout throws ClassCastException if the root is some other type,
      // before the binding is created.
      return new ActivityDirectoryBinding((RelativeLayout) rootView, buttonUpgrade, layoutData,
          layoutDataNotFound, layoutUpgrade, nestedScrollView, progressBar, progressBarLoadMore,
          revListData, revListFilter, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Turns the failed id into its full resource name; for example a missing swipeRefresh yields a
    // message ending in id.ixdanex.app:id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
