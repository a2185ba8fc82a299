/*
 * Turns the activity_search_investment_result layout into a typed holder for nine child views, one
 * nested ToolbarDefaultBinding and the RelativeLayout root. The inflate overloads build the view
 * tree and hand its root to bind, which finds each child by ID in a fixed order. The view found
 * under R.id.toolbar is passed to ToolbarDefaultBinding.bind, and that result is stored instead of
 * the raw view. Any ID that finds nothing ends the lookups and throws with its resource name, so a
 * caller gets either a fully populated holder or an exception.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of activity_search_investment_result that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivitySearchInvestmentResultBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so bind's input must be a RelativeLayout or a
   * ClassCastException follows once every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final view fields, set once by the private constructor and read directly by callers.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final RecyclerView revListInvestment;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the nested binding built from the view with ID toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind after all ten lookups have returned non-null.
   */
  private ActivitySearchInvestmentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull TextView resultText, @NonNull RecyclerView revListInvestment,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.resultText = resultText;
    this.revListInvestment = revListInvestment;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind received, so getRoot and the inflated root are the same view.
    return rootView;
  }

  @NonNull
  public static ActivitySearchInvestmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the layout's root are ignored and the caller
    // must supply layout params when adding it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySearchInvestmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent, which bind needs
    // as its starting point.
    View root = inflater.inflate(R.layout.activity_search_investment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInvestmentResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // break missingId exits this block past the return statement. The local String named missingId
    // below does not conflict with the label.
    missingId: {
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

      id = R.id.nestedScrollView;
      // The generic lookup casts to FixFocusErrorNestedScrollView. A view with this ID of a
      // different class throws ClassCastException rather than taking the missing path.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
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

      id = R.id.toolbar;
      // Here only the toolbar view's presence is checked, as a plain View. Its contents are
      // handled by ToolbarDefaultBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call sits outside the break path. If it throws, that exception leaves bind as is and
      // is not turned into the missing-ID message built below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null.
      return new ActivitySearchInvestmentResultBinding((RelativeLayout) rootView, inputSearch,
          layoutData, layoutDataNotFound, layoutSearch, nestedScrollView, progressBar, resultText,
          revListInvestment, swipeRefresh, binding_toolbar);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent ID in lookup order. For example, with both progressBar
    // and resultText absent, id still holds R.id.progressBar, and only that name appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
