/*
 * Holds typed references to the views of the activity_investment layout so callers can reach them
 * without repeated lookups. Callers create it through either inflate method, which inflates the
 * layout and hands the root to bind, or they call bind directly on a root inflated elsewhere. bind
 * resolves every required child id in a fixed order and fails fast on the first absent one. Only a
 * complete set reaches the private constructor, so every public field is non-null afterwards. The
 * toolbar is kept as a nested ToolbarDefaultDashboardBinding built from the view found under that
 * id, not as the raw view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * All fields are final and set once in the constructor; getRoot hands back the same RelativeLayout
 * that bind received.
 */
public final class ActivityInvestmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonFilter;

  @NonNull
  public final TextView buttonHome;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final TextView inputSearch;

  @NonNull
  public final LinearLayout layoutComingSoon;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataInvestment;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListInvestment;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Holds the binding for the toolbar's view rather than a View, so its inner views are reached
   * through that object.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Private so that bind is the only way in, which guarantees each argument was found under its id
   * before construction.
   */
  private ActivityInvestmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull LinearLayout buttonFilter,
      @NonNull TextView buttonHome, @NonNull ImageView iconSearch, @NonNull TextView inputSearch,
      @NonNull LinearLayout layoutComingSoon, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataInvestment, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutParent, @NonNull RelativeLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListFilter, @NonNull RecyclerView revListInvestment,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonFilter = buttonFilter;
    this.buttonHome = buttonHome;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutComingSoon = layoutComingSoon;
    this.layoutData = layoutData;
    this.layoutDataInvestment = layoutDataInvestment;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutParent = layoutParent;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListFilter = revListFilter;
    this.revListInvestment = revListInvestment;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view passed to bind; any attaching to a parent was already done in inflate
    // before bind ran.
    return rootView;
  }

  @NonNull
  public static ActivityInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params from a parent; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false stops the
    // inflater from attaching, and attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_investment, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view still throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvestmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that was not
    // found; the lookups run in field order, so with both buttonClear and progressBar absent the
    // message names buttonClear.
    missingId: {
      id = R.id.buttonClear;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when rootView is not a ViewGroup, which makes this first check
      // fail; a view of another type under this id throws ClassCastException here instead of
      // breaking.
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      LinearLayout buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      TextView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutComingSoon;
      LinearLayout layoutComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutComingSoon == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDataInvestment;
      LinearLayout layoutDataInvestment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataInvestment == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListInvestment;
      RecyclerView revListInvestment = ViewBindings.findChildViewById(rootView, id);
      if (revListInvestment == null) {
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
      // Looked up only as a plain View because it is passed straight to the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind resolves the toolbar's own child views; this object keeps only the
      // resulting binding, not the toolbar view.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // Reached only after all 18 lookups succeed; a root that is a ViewGroup but not a
      // RelativeLayout throws ClassCastException at this cast rather than the missing-view error.
      return new ActivityInvestmentBinding((RelativeLayout) rootView, buttonClear, buttonFilter,
          buttonHome, iconSearch, inputSearch, layoutComingSoon, layoutData, layoutDataInvestment,
          layoutDataNotFound, layoutParent, layoutSearch, nestedScrollView, progressBar,
          revListFilter, revListInvestment, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Turns the numeric id into its full resource name, for example
    // "id.ixdanex.app:id/buttonClear", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException inside bind, so a layout that lacks a view fails when the
    // binding is created instead of later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
