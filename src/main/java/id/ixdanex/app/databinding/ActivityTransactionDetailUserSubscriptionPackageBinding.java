/*
 * Gives callers direct, typed references to the views with ids in the subscription package
 * transaction detail layout, so the views need not be looked up again. Both inflate overloads
 * inflate R.layout.activity_transaction_detail_user_subscription_package and pass the root to
 * bind. bind finds each required child by id in a fixed order and stops at the first one it cannot
 * find. Only bind calls the private constructor, so an instance exists only when all 24 child
 * references are non-null. The toolbar is held as its own ToolbarDefaultBinding rather than as a
 * raw view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityTransactionDetailUserSubscriptionPackageBinding implements ViewBinding {
  /**
   * Holds the top-level view exactly as bind received it, after the cast to RelativeLayout; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContactCS;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label51;

  @NonNull
  public final TextView label52;

  @NonNull
  public final TextView label61;

  @NonNull
  public final TextView label62;

  @NonNull
  public final TextView labelServiccePrice;

  @NonNull
  public final TextView labelTotalPrice;

  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Unlike the other fields, this holds a nested binding built from the view with id toolbar, so
   * the toolbar's children are reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView typeProduct;

  /**
   * Private and called only at the end of bind, after every lookup has passed its null check, so
   * each argument is non-null and the constructor only stores it.
   */
  private ActivityTransactionDetailUserSubscriptionPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContactCS, @NonNull TextView date, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label21, @NonNull TextView label5,
      @NonNull TextView label51, @NonNull TextView label52, @NonNull TextView label61,
      @NonNull TextView label62, @NonNull TextView labelServiccePrice,
      @NonNull TextView labelTotalPrice, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView noInvoice,
      @NonNull TextView paymentMethod, @NonNull ProgressBar progressBar,
      @NonNull TextView servicePrice, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalPayment, @NonNull TextView totalPrice, @NonNull TextView typeProduct) {
    this.rootView = rootView;
    this.buttonContactCS = buttonContactCS;
    this.date = date;
    this.label1 = label1;
    this.label2 = label2;
    this.label21 = label21;
    this.label5 = label5;
    this.label51 = label51;
    this.label52 = label52;
    this.label61 = label61;
    this.label62 = label62;
    this.labelServiccePrice = labelServiccePrice;
    this.labelTotalPrice = labelTotalPrice;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.noInvoice = noInvoice;
    this.paymentMethod = paymentMethod;
    this.progressBar = progressBar;
    this.servicePrice = servicePrice;
    this.status = status;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
    this.totalPrice = totalPrice;
    this.typeProduct = typeProduct;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view a caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityTransactionDetailUserSubscriptionPackageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityTransactionDetailUserSubscriptionPackageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater uses parent only for
    // layout params and returns the layout's own root rather than parent. That root is what bind
    // needs, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_transaction_detail_user_subscription_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a RelativeLayout, or the
   * cast in the final constructor call throws ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityTransactionDetailUserSubscriptionPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, so if both date and status are missing, the error names date.
    // The code after the block is reached only through a break, because the success path returns
    // from inside it.
    missingId: {
      id = R.id.buttonContactCS;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when no view has the id.
      RelativeLayout buttonContactCS = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactCS == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label21;
      TextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label51;
      TextView label51 = ViewBindings.findChildViewById(rootView, id);
      if (label51 == null) {
        break missingId;
      }

      id = R.id.label52;
      TextView label52 = ViewBindings.findChildViewById(rootView, id);
      if (label52 == null) {
        break missingId;
      }

      id = R.id.label61;
      TextView label61 = ViewBindings.findChildViewById(rootView, id);
      if (label61 == null) {
        break missingId;
      }

      id = R.id.label62;
      TextView label62 = ViewBindings.findChildViewById(rootView, id);
      if (label62 == null) {
        break missingId;
      }

      id = R.id.labelServiccePrice;
      TextView labelServiccePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelServiccePrice == null) {
        break missingId;
      }

      id = R.id.labelTotalPrice;
      TextView labelTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPrice == null) {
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

      id = R.id.noInvoice;
      TextView noInvoice = ViewBindings.findChildViewById(rootView, id);
      if (noInvoice == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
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

      id = R.id.toolbar;
      // Found as a plain View because it is wrapped in ToolbarDefaultBinding on the next step. An
      // exception from that inner bind leaves this method before totalPayment, totalPrice and
      // typeProduct are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.typeProduct;
      TextView typeProduct = ViewBindings.findChildViewById(rootView, id);
      if (typeProduct == null) {
        break missingId;
      }

      // Passes the nested binding_toolbar, not the raw toolbar view, to match the field type.
      return new ActivityTransactionDetailUserSubscriptionPackageBinding((RelativeLayout) rootView,
          buttonContactCS, date, label1, label2, label21, label5, label51, label52, label61, label62,
          labelServiccePrice, labelTotalPrice, line, nestedScrollView, noInvoice, paymentMethod,
          progressBar, servicePrice, status, swipeRefresh, binding_toolbar, totalPayment, totalPrice,
          typeProduct);
    }
    // Turns the numeric id left by the break into its resource name, of the form package:id/entry.
    // For example, a missing date view gives a name ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a required id is reported here instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
