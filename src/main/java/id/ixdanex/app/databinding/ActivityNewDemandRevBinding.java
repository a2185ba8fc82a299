/*
 * Binds the views of the activity_new_demand_rev layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either call inflate, which inflates the layout and hands
 * its root to bind, or call bind on a view they already inflated. bind looks up each required
 * child by id and throws at the first one that is absent. Otherwise it builds an instance holding
 * nineteen views plus a nested binding for the toolbar subtree. getRoot returns the RelativeLayout
 * under which every lookup was made.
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

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityNewDemandRevBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView buttonClearFilter;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutPendingEscrow;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RecyclerView revListAllDemand;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textPendingEscrow;

  /**
   * Holds a binding rather than a View, so views inside the toolbar subtree are reached through
   * its own fields.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Private, so in this code instances come only from bind, after every argument has been checked
   * against null.
   */
  private ActivityNewDemandRevBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull TextView buttonClearFilter, @NonNull CarouselView carouselView,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull RelativeLayout layoutBanner, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutPendingEscrow, @NonNull LinearLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RecyclerView revListAllDemand, @NonNull RecyclerView revListFilter,
      @NonNull CircleIndicator slideIndicator, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView textPendingEscrow,
      @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buttonClearFilter = buttonClearFilter;
    this.carouselView = carouselView;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutBanner = layoutBanner;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutFilter = layoutFilter;
    this.layoutPendingEscrow = layoutPendingEscrow;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListAllDemand = revListAllDemand;
    this.revListFilter = revListFilter;
    this.slideIndicator = slideIndicator;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.textPendingEscrow = textPendingEscrow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given; when built through inflate without attaching, the caller
    // still has to place this root on screen.
    return rootView;
  }

  @NonNull
  public static ActivityNewDemandRevBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDemandRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root using the parent's layout params
    // while still returning the inflated root; with true it would return parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_new_demand_rev, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDemandRevBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so the first absent view is the one reported: if both btnClear
    // and toolbar are missing, the message names btnClear.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result type comes from the local variable it is assigned to.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buttonClearFilter;
      TextView buttonClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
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

      id = R.id.layoutBanner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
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

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutPendingEscrow;
      LinearLayout layoutPendingEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingEscrow == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.revListAllDemand;
      RecyclerView revListAllDemand = ViewBindings.findChildViewById(rootView, id);
      if (revListAllDemand == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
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

      id = R.id.textPendingEscrow;
      TextView textPendingEscrow = ViewBindings.findChildViewById(rootView, id);
      if (textPendingEscrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it is wrapped by its own binding type just below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar binding's own bind, which resolves the views inside that subtree.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // The cast requires the layout's root to be a RelativeLayout; any other root fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityNewDemandRevBinding((RelativeLayout) rootView, btnClear, buttonClearFilter,
          carouselView, iconSearch, inputSearch, layoutBanner, layoutData, layoutDataNotFound,
          layoutFilter, layoutPendingEscrow, layoutSearch, progressBar, progressBarLoadMore,
          revListAllDemand, revListFilter, slideIndicator, swipeRefresh, textNotFound,
          textPendingEscrow, binding_toolbar);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one that
    // was not found; getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that does not match this binding as an unchecked exception at bind time,
    // rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
