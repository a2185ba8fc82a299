/*
 * Binds R.layout.fragment_review_waiting to final references for its RelativeLayout root and nine
 * child views. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * each child by id, in the order the fields are declared, and either returns a complete binding or
 * throws for the first id that is absent. No field is reassigned after the constructor runs.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentReviewWaitingBinding implements ViewBinding {
  /**
   * Returned by getRoot; stays private so the root is reached only through the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnStartShopping;

  @NonNull
  public final LinearLayout layoutError;

  /**
   * bind assigns the lookup result to a local of this project type, so the view under
   * R.id.nestedScrollView must be of that class or a ClassCastException results.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListReview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnStartShopping;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * Only bind calls this, and only after all nine lookups came back non-null.
   */
  private FragmentReviewWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnStartShopping, @NonNull LinearLayout layoutError,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListReview, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textBtnStartShopping, @NonNull TextView textError,
      @NonNull TextView textError2) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.layoutError = layoutError;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListReview = revListReview;
    this.swipeRefresh = swipeRefresh;
    this.textBtnStartShopping = textBtnStartShopping;
    this.textError = textError;
    this.textError2 = textError2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and never attaches; the caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentReviewWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentReviewWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while parent still supplies fitting
    // layout params; attaching happens on the next step if requested.
    View root = inflater.inflate(R.layout.fragment_review_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReviewWaitingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, skipping the constructor call and reaching the
    // throw below.
    missingId: {
      id = R.id.btnStartShopping;
      LinearLayout btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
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

      id = R.id.revListReview;
      RecyclerView revListReview = ViewBindings.findChildViewById(rootView, id);
      if (revListReview == null) {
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

      // The unchecked cast requires the inflated root to be a RelativeLayout; otherwise this
      // throws ClassCastException.
      return new FragmentReviewWaitingBinding((RelativeLayout) rootView, btnStartShopping,
          layoutError, nestedScrollView, progressBar, revListReview, swipeRefresh,
          textBtnStartShopping, textError, textError2);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error rather than a null result, so every binding returned has all ten
    // references set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
