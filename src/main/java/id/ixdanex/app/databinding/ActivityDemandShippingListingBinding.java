/*
 * Collects typed references to the views of the activity_demand_shipping_listing layout: a search
 * row, a filter list, a refreshable result list, a progress bar and a not-found area. Callers
 * reach it through an inflate overload or by calling bind on an existing root. bind checks each
 * required child in turn, stops at the first missing one and throws with its resource name. The
 * toolbar view is wrapped in its own ToolbarDefaultBinding. The private constructor sets every
 * field once and never changes it.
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

public final class ActivityDemandShippingListingBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root to RelativeLayout, so a differently typed root
   * throws a ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListDemandShipping;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding built in bind from the child view with ID toolbar, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDemandShippingListingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListDemandShipping, @NonNull RecyclerView revListFilter,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.revListDemandShipping = revListDemandShipping;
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
  public static ActivityDemandShippingListingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, so the caller must add getRoot to
    // a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandShippingListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true, the view is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_demand_shipping_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandShippingListingBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID goes into id, so on a break id identifies the missing view. If,
    // say, layoutData and swipeRefresh are both absent, the method stops at layoutData and never
    // checks the rest.
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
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

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListDemandShipping;
      RecyclerView revListDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (revListDemandShipping == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // findChildViewById returns a type inferred from the assignment target. A view with this ID
      // that is not a SwipeRefreshLayout fails with a ClassCastException here, not with the
      // missing-view exception.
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
      // The toolbar is wrapped only after its view is found, since the nested bind needs a
      // non-null root.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The arguments must match the constructor's parameter order, and several neighbours share a
      // type, such as the two RecyclerViews and two LinearLayouts. Swapping any of them would
      // still compile but would mix up the fields.
      return new ActivityDemandShippingListingBinding((RelativeLayout) rootView, buttonClear,
          iconSearch, inputSearch, layoutData, layoutDataNotFound, layoutSearch, progressBar,
          revListDemandShipping, revListFilter, swipeRefresh, textNotFound, binding_toolbar);
    }
    // This line is reached only by breaking out of the labeled block. The exception message
    // carries the resource name of the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
