/*
 * Gathers the twenty-two views of the activity_my_product_store layout into one immutable holder.
 * Among them are a search row, a push-info panel with title, text and close icon, an ads-store
 * section, a list inside a swipe refresh and a nested scroll view, two separate progress bars, an
 * empty state, a divider and a toolbar. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves every id in the order the fields are declared, binds the toolbar
 * through ToolbarDefaultAddBinding, and builds the holder. It throws at the first id it cannot
 * find.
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

public final class ActivityMyProductStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout btnPushProduct;

  @NonNull
  public final TextView buttonAdsStore;

  @NonNull
  public final ImageView buttonClosePushInfo;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final TextView descPushInfo;

  /**
   * Bound under the plain id layout, a separate view from the RelativeLayout root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutAdsStore;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Typed as a plain View, so any kind of view with this id is accepted and this lookup can only
   * fail when the id is missing.
   */
  @NonNull
  public final View line;

  /**
   * A custom NestedScrollView subclass, so the view with this id must be exactly that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * progress and progressBar come from two distinct ids, and each is looked up and required on its
   * own.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout pushInfoLayout;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView titlePushInfo;

  /**
   * Built by ToolbarDefaultAddBinding.bind from the toolbar view, so it is a nested binding and
   * not a View.
   */
  @NonNull
  public final ToolbarDefaultAddBinding toolbar;

  /**
   * Private and reached only from bind; its twenty-two parameters are positional, so the call in
   * bind must list the views in this same order.
   */
  private ActivityMyProductStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull LinearLayout btnPushProduct,
      @NonNull TextView buttonAdsStore, @NonNull ImageView buttonClosePushInfo,
      @NonNull ImageView buttonSearch, @NonNull TextView descPushInfo,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutAdsStore,
      @NonNull LinearLayout layoutEmpty, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout pushInfoLayout,
      @NonNull RecyclerView revList, @NonNull EditText search, @NonNull RelativeLayout searchLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textEmpty,
      @NonNull TextView titlePushInfo, @NonNull ToolbarDefaultAddBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnPushProduct = btnPushProduct;
    this.buttonAdsStore = buttonAdsStore;
    this.buttonClosePushInfo = buttonClosePushInfo;
    this.buttonSearch = buttonSearch;
    this.descPushInfo = descPushInfo;
    this.layout = layout;
    this.layoutAdsStore = layoutAdsStore;
    this.layoutEmpty = layoutEmpty;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.pushInfoLayout = pushInfoLayout;
    this.revList = revList;
    this.search = search;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.textEmpty = textEmpty;
    this.titlePushInfo = titlePushInfo;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout that bind received as rootView, not the child whose id is layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProductStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProductStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand afterwards, so
    // true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProductStoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks here with id still set, so the code after the block always knows
    // which view was absent.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnPushProduct;
      LinearLayout btnPushProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnPushProduct == null) {
        break missingId;
      }

      id = R.id.buttonAdsStore;
      TextView buttonAdsStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdsStore == null) {
        break missingId;
      }

      id = R.id.buttonClosePushInfo;
      ImageView buttonClosePushInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonClosePushInfo == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.descPushInfo;
      TextView descPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (descPushInfo == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutAdsStore;
      RelativeLayout layoutAdsStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsStore == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Assigning the lookup to this custom type checks its class, so a plain NestedScrollView in
      // the layout throws ClassCastException here.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pushInfoLayout;
      RelativeLayout pushInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushInfoLayout == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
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

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.titlePushInfo;
      TextView titlePushInfo = ViewBindings.findChildViewById(rootView, id);
      if (titlePushInfo == null) {
        break missingId;
      }

      // The toolbar comes last among the lookups, so every other view must be present before any
      // toolbar binding is attempted.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultAddBinding binding_toolbar = ToolbarDefaultAddBinding.bind(toolbar);

      // All twenty-one child lookups have succeeded by this point; the only check left is the
      // unchecked cast of the root to RelativeLayout.
      return new ActivityMyProductStoreBinding((RelativeLayout) rootView, btnClear, btnPushProduct,
          buttonAdsStore, buttonClosePushInfo, buttonSearch, descPushInfo, layout, layoutAdsStore,
          layoutEmpty, line, nestedScrollView, progress, progressBar, pushInfoLayout, revList,
          search, searchLayout, swipeRefresh, textEmpty, titlePushInfo, binding_toolbar);
    }
    // With several views missing, only the first in lookup order is named; for example, a missing
    // btnClear and a missing revList give a message that ends in :id/btnClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
