/*
 * Binds the views of the activity_transaction_shipping_tracking layout to typed fields. Both
 * inflate overloads end in bind, which checks each required id in a fixed order, wraps the
 * included toolbar in a ToolbarDefaultBinding, and constructs the object only if every view is
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * All fields are final and assigned once, so code holding an instance can rely on its thirteen
 * public references being non-null.
 */
public final class ActivityTransactionShippingTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courier;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Holds a nested binding rather than a view; the toolbar's own children are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private and unchecked; bind is its only caller and has already ruled out nulls.
   */
  private ActivityTransactionShippingTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courier, @NonNull TextView date, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutStatus, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView receipt,
      @NonNull RecyclerView revList, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.courier = courier;
    this.date = date;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutDate = layoutDate;
    this.layoutStatus = layoutStatus;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.receipt = receipt;
    this.revList = revList;
    this.status = status;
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
  public static ActivityTransactionShippingTrackingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot generate layout params for the root from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionShippingTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build matching layout params; attaching is
    // done separately by addView below.
    View root = inflater.inflate(R.layout.activity_transaction_shipping_tracking, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, and a
    // later failure in bind leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the final cast, and each found view must fit its local
   * variable's type or a ClassCastException is thrown. Only the first missing id in lookup order
   * is reported: if both date and toolbar are absent, date is named because its check runs
   * earlier.
   */
  @NonNull
  public static ActivityTransactionShippingTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.courier;
      TextView courier = ViewBindings.findChildViewById(rootView, id);
      if (courier == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      id = R.id.receipt;
      TextView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Unlike the other lookups, the toolbar view is wrapped in its own binding; an exception
      // raised inside that call propagates directly instead of through the missing-id message.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after every lookup succeeded.
      return new ActivityTransactionShippingTrackingBinding((RelativeLayout) rootView, courier, date,
          layoutDataNotFound, layoutDate, layoutStatus, line, nestedScrollView, receipt, revList,
          status, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Converts the id to its full resource name, so a missing swipeRefresh gives "Missing required
    // view with ID: id.ixdanex.app:id/swipeRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
