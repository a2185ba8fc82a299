/*
 * Binds the views of the activity_thread_by_type layout, which holds two lists, loading
 * indicators, an empty-state area and a toolbar, to typed final fields. The inflate methods build
 * the view tree and pass its root to bind. bind resolves all fourteen ids in field order, and the
 * first absent one aborts with an exception naming it. Unlike the other two bindings here, toolbar
 * is kept as the RelativeLayout found by id, with no nested binding. The object holds only view
 * references.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityThreadByTypeBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. bind casts its argument to RelativeLayout, so any other
   * root type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView buttonActionNotFound;

  public final ImageView buttonBack;

  public final ImageView buttonSearch;

  public final TextView buttonSeeAllCategory;

  public final LinearLayout layoutDataNotFound;

  public final RelativeLayout layoutThreadCategory;

  public final ProgressBar progressBar;

  /**
   * Declared as RelativeLayout, so the element with id progressBarLoadMore must be a
   * RelativeLayout or a subclass, or its lookup throws ClassCastException.
   */
  public final RelativeLayout progressBarLoadMore;

  /**
   * Two separate RecyclerView fields. Each needs its own id in the layout, and each has its own
   * adapter state set by whoever uses the binding.
   */
  public final RecyclerView revListForumCategory;

  public final RecyclerView revListThread;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textNotFound;

  public final TextView title;

  /**
   * The raw toolbar container, unlike the nested toolbar bindings in the supplier and funding
   * screens.
   */
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityThreadByTypeBinding(RelativeLayout rootView,
      TextView buttonActionNotFound, ImageView buttonBack,
      ImageView buttonSearch, TextView buttonSeeAllCategory,
      LinearLayout layoutDataNotFound, RelativeLayout layoutThreadCategory,
      ProgressBar progressBar, RelativeLayout progressBarLoadMore,
      RecyclerView revListForumCategory, RecyclerView revListThread,
      SwipeRefreshLayout swipeRefresh, TextView textNotFound,
      TextView title, RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonActionNotFound = buttonActionNotFound;
    this.buttonBack = buttonBack;
    this.buttonSearch = buttonSearch;
    this.buttonSeeAllCategory = buttonSeeAllCategory;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutThreadCategory = layoutThreadCategory;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListForumCategory = revListForumCategory;
    this.revListThread = revListThread;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent for layout params.
   */
  public static ActivityThreadByTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards only when asked.
   * attachToParent true with a null parent throws NullPointerException at addView. A non-null
   * parent still supplies layout params to the root.
   */
  public static ActivityThreadByTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thread_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, each setting id before searching below rootView. Example: if title
   * and revListThread are both missing, the check for revListThread comes first and is the one
   * reported.
   */
  public static ActivityThreadByTypeBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.buttonActionNotFound;
      TextView buttonActionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionNotFound == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllCategory;
      TextView buttonSeeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllCategory == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutThreadCategory;
      RelativeLayout layoutThreadCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadCategory == null) {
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

      id = R.id.revListForumCategory;
      RecyclerView revListForumCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListForumCategory == null) {
        break missingId;
      }

      id = R.id.revListThread;
      RecyclerView revListThread = ViewBindings.findChildViewById(rootView, id);
      if (revListThread == null) {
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
      // Bound directly as a RelativeLayout, so its null check is the last step before construction
      // and no nested bind runs.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityThreadByTypeBinding((RelativeLayout) rootView, buttonActionNotFound,
          buttonBack, buttonSearch, buttonSeeAllCategory, layoutDataNotFound, layoutThreadCategory,
          progressBar, progressBarLoadMore, revListForumCategory, revListThread, swipeRefresh,
          textNotFound, title, toolbar);
    }
    // Reached only after a break. The stored id is turned into its full resource name for the
    // message and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
