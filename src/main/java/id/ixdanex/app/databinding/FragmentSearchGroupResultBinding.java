/*
 * Binds R.layout.fragment_search_group_result to final references for its RelativeLayout root and
 * seven child views. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each id in declaration order and returns a complete binding, or throws naming the first
 * id it cannot find.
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

public final class FragmentSearchGroupResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so it is reached only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * The lookup result is assigned to a local of this project type, so the view under this id must
   * be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * R.id.revListGroup is also used by the all-results layout. bind searches only under its own
   * rootView, so it finds this layout's list, not that one.
   */
  @NonNull
  public final RecyclerView revListGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Only bind calls this, after all seven lookups returned non-null.
   */
  private FragmentSearchGroupResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListGroup, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListGroup = revListGroup;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the root.
   */
  @NonNull
  public static FragmentSearchGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentSearchGroupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root, while false keeps the inflater from
    // attaching it.
    View root = inflater.inflate(R.layout.fragment_search_group_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGroupResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks from this block, skipping the return and reaching the throw with id
    // still set.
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

      id = R.id.revListGroup;
      RecyclerView revListGroup = ViewBindings.findChildViewById(rootView, id);
      if (revListGroup == null) {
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

      // Requires the root to be a RelativeLayout; another type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentSearchGroupResultBinding((RelativeLayout) rootView, layoutData,
          layoutDataNotFound, nestedScrollView, progressBar, revListGroup, swipeRefresh,
          textNotFound);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every returned binding therefore has all eight references set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
