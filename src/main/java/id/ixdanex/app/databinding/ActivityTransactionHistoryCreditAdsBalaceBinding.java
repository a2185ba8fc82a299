/*
 * Gives callers direct, typed references to the views with ids in the credit ads balance
 * transaction history layout. Both inflate overloads inflate
 * R.layout.activity_transaction_history_credit_ads_balace and hand the root to bind. bind finds 14
 * required children by id in a fixed order and throws on the first one that is missing. Only bind
 * calls the private constructor, so every field of an instance is non-null. The toolbar is kept as
 * a nested ToolbarDefaultBinding.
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

public final class ActivityTransactionHistoryCreditAdsBalaceBinding implements ViewBinding {
  /**
   * Holds the top-level view as bind received it, after the cast to RelativeLayout; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * Holds a nested binding made from the view with id toolbar rather than the view itself, so
   * toolbar children are reached through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private and called only from bind once every lookup has returned non-null, so it just stores
   * the references.
   */
  private ActivityTransactionHistoryCreditAdsBalaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSearch, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull View line, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progress, @NonNull RecyclerView revList,
      @NonNull RecyclerView revListFilter, @NonNull EditText search,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textError,
      @NonNull TextView textError2, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.layout = layout;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.revList = revList;
    this.revListFilter = revListFilter;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.textError = textError;
    this.textError2 = textError2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
   * params.
   */
  @NonNull
  public static ActivityTransactionHistoryCreditAdsBalaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityTransactionHistoryCreditAdsBalaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns this layout's root, which bind
    // requires, while parent still supplies layout params. Attaching is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_transaction_history_credit_ads_balace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. A non-RelativeLayout root fails with
   * ClassCastException at the final cast, after all lookups pass.
   */
  @NonNull
  public static ActivityTransactionHistoryCreditAdsBalaceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks follow field order, so when several views are missing, the error names the earliest,
    // for example buttonSearch before search. The code after the block runs only after a break.
    missingId: {
      id = R.id.buttonSearch;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textError2;
      TextView textError2 = ViewBindings.findChildViewById(rootView, id);
      if (textError2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View so it can be wrapped by ToolbarDefaultBinding.bind. Since this is
      // the last lookup, an exception from that inner bind is the final way bind can fail before
      // the cast in the constructor call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTransactionHistoryCreditAdsBalaceBinding((RelativeLayout) rootView,
          buttonSearch, layout, layoutDataNotFound, layoutSearch, line, nestedScrollView, progress,
          revList, revListFilter, search, swipeRefresh, textError, textError2, binding_toolbar);
    }
    // Turns the id of the failed lookup into a package:id/entry resource name, so a missing
    // revList gives a name ending in id/revList.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException at bind time rather than leaving a null
    // field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
