/*
 * Maps the review-history layout (R.layout.fragment_review_history) to typed, final references:
 * its RelativeLayout root and thirteen child views. Both inflate overloads inflate that layout and
 * pass the root to bind. bind looks up each child id under the root in a fixed order. If every
 * lookup succeeds, it builds the binding through the private constructor; otherwise it throws,
 * naming the first id it could not find. Nothing changes after construction, so the references
 * stay tied to the view tree that was given to bind.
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

public final class FragmentReviewHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnStartShopping;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * The view found under this id must really be of this project class: bind assigns the lookup
   * result to a local of this type, so a view of another class fails with a ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListHistory;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnStartShopping;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  private FragmentReviewHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnStartShopping, @NonNull ImageView buttonSearch,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutError,
      @NonNull RelativeLayout layoutSearch, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListHistory,
      @NonNull EditText search, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textBtnStartShopping, @NonNull TextView textError,
      @NonNull TextView textError2) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.buttonSearch = buttonSearch;
    this.layoutData = layoutData;
    this.layoutError = layoutError;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListHistory = revListHistory;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.textBtnStartShopping = textBtnStartShopping;
    this.textError = textError;
    this.textError2 = textError2;
  }

  /**
   * Returns the root that was passed to bind; no lookup is repeated here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the layout params declared on the layout's root
   * are not applied until a caller adds the view to a container.
   */
  @NonNull
  public static FragmentReviewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentReviewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit the parent without
    // adding the view; attaching, if asked for, is done as a separate step.
    View root = inflater.inflate(R.layout.fragment_review_history, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws, root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id ends the search, so later views are never
   * checked. For example, if buttonSearch is absent, id still holds R.id.buttonSearch at the
   * break, and the message names that entry even if textError2 is missing too.
   */
  @NonNull
  public static FragmentReviewHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error code below with id still set to the failing lookup.
    missingId: {
      id = R.id.btnStartShopping;
      LinearLayout btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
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

      id = R.id.revListHistory;
      RecyclerView revListHistory = ViewBindings.findChildViewById(rootView, id);
      if (revListHistory == null) {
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

      id = R.id.textBtnStartShopping;
      TextView textBtnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (textBtnStartShopping == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast requires rootView to be a
      // RelativeLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentReviewHistoryBinding((RelativeLayout) rootView, btnStartShopping,
          buttonSearch, layoutData, layoutError, layoutSearch, nestedScrollView, progressBar,
          revListHistory, search, swipeRefresh, textBtnStartShopping, textError, textError2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
