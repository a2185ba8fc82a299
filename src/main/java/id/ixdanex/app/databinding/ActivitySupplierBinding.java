/*
 * Binds the views of the activity_supplier layout to typed final fields, so callers can reach them
 * without repeated id lookups. Either inflate method builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each of the fifteen required ids below that root and
 * stops at the first one that is absent. Otherwise it hands every found view to the private
 * constructor. The object only holds these references and keeps no other state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivitySupplierBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns. bind casts the passed root to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView btnAddSupplier;

  public final ImageView btnClear;

  public final ImageView btnFilter;

  public final ImageView btnSearch;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutDataNotFound;

  public final View line;

  public final FixFocusErrorNestedScrollView nestedScrollView;

  public final ProgressBar progressBar;

  public final RecyclerView revListData;

  public final EditText search;

  public final RelativeLayout searchLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textNotFound;

  /**
   * Holds a nested binding built from the view with id toolbar, not the raw view, so callers reach
   * the toolbar through that binding's fields.
   */
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has checked every view argument for null
   * before calling it.
   */
  private ActivitySupplierBinding(RelativeLayout rootView, TextView btnAddSupplier,
      ImageView btnClear, ImageView btnFilter, ImageView btnSearch,
      LinearLayout layoutBottom, LinearLayout layoutDataNotFound,
      View line, FixFocusErrorNestedScrollView nestedScrollView,
      ProgressBar progressBar, RecyclerView revListData, EditText search,
      RelativeLayout searchLayout, SwipeRefreshLayout swipeRefresh,
      TextView textNotFound, ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAddSupplier = btnAddSupplier;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.layoutBottom = layoutBottom;
    this.layoutDataNotFound = layoutDataNotFound;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.search = search;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the view is inflated detached, and no parent supplies its layout params.
   */
  public static ActivitySupplierBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when asked, attaches with addView afterwards.
   * parent is still passed so LayoutInflater can build layout params for the root from it. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  public static ActivitySupplierBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores the id first and then searches below rootView. Checks run in field order,
   * so if btnFilter and progressBar are both missing, only btnFilter is reported. If a view is
   * found but has a different class, the generic assignment throws ClassCastException before the
   * null check.
   */
  public static ActivitySupplierBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnAddSupplier;
      TextView btnAddSupplier = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSupplier == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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
      // The toolbar is checked for null before ToolbarDefaultBinding.bind runs, so a missing
      // toolbar is reported here with the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivitySupplierBinding((RelativeLayout) rootView, btnAddSupplier, btnClear,
          btnFilter, btnSearch, layoutBottom, layoutDataNotFound, line, nestedScrollView,
          progressBar, revListData, search, searchLayout, swipeRefresh, textNotFound,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message. The failure surfaces as a NullPointerException, not
    // as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
