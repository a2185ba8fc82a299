/*
 * Binds the pick-product layout, giving typed access to its RelativeLayout root and sixteen
 * required child views, among them a toolbar held as a nested ToolbarDefaultAddBinding. Both
 * inflate overloads inflate the layout and hand its root to bind, which can also be called on a
 * view inflated elsewhere. bind checks the IDs one by one in alphabetical order and returns an
 * instance only when all sixteen are found. The first gap raises a NullPointerException carrying
 * that view's resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityPickProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonCloseInfo;

  @NonNull
  public final LinearLayout buttonCreateProduct;

  @NonNull
  public final TextView descInfo;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutInfo;

  /**
   * Declared with the FixFocusErrorNestedScrollView type, so the layout must use that class under
   * this ID, or the assignment in bind fails on the cast.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleInfo;

  /**
   * Unlike the other pick-screen bindings here, this one wraps the toolbar in
   * ToolbarDefaultAddBinding, so it depends on that binding's bind accepting the included view.
   */
  @NonNull
  public final ToolbarDefaultAddBinding toolbar;

  /**
   * Private and called only from bind once every lookup has passed, so all seventeen arguments are
   * non-null.
   */
  private ActivityPickProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull ImageView buttonCloseInfo,
      @NonNull LinearLayout buttonCreateProduct, @NonNull TextView descInfo,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutInfo, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull RelativeLayout searchLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView titleInfo,
      @NonNull ToolbarDefaultAddBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonCloseInfo = buttonCloseInfo;
    this.buttonCreateProduct = buttonCreateProduct;
    this.descInfo = descInfo;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutInfo = layoutInfo;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.titleInfo = titleInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing getRoot into a view hierarchy is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind needs;
    // any given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_pick_product, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A labeled block replaces early returns: any failed lookup breaks to the throw below, while
    // full success returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById infers its result type from this variable. A view of the wrong class
      // under an ID throws ClassCastException at the assignment rather than being reported as
      // missing.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonCloseInfo;
      ImageView buttonCloseInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseInfo == null) {
        break missingId;
      }

      id = R.id.buttonCreateProduct;
      LinearLayout buttonCreateProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProduct == null) {
        break missingId;
      }

      id = R.id.descInfo;
      TextView descInfo = ViewBindings.findChildViewById(rootView, id);
      if (descInfo == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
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

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and only then wrapped, so the missing check covers the toolbar's
      // root before ToolbarDefaultAddBinding.bind sees it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultAddBinding binding_toolbar = ToolbarDefaultAddBinding.bind(toolbar);

      // The cast assumes the root is a RelativeLayout; another type fails here with
      // ClassCastException after all sixteen views were found.
      return new ActivityPickProductBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonCloseInfo, buttonCreateProduct, descInfo, inputSearch, layoutDataNotFound,
          layoutInfo, nestedScrollView, progressBar, revListData, searchLayout, swipeRefresh,
          textNotFound, titleInfo, binding_toolbar);
    }
    // Checks run alphabetically, so if both searchLayout and titleInfo are absent, the block stops
    // at searchLayout. Only that name, in the form package:id/searchLayout, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
