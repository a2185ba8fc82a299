/*
 * Connects one inflated screen layout to typed, final fields, so callers can reach its views
 * without looking each one up themselves. The `inflate` methods build the view tree from the
 * layout resource and may attach it to a parent. They then pass the root to `bind`, which finds
 * every required child by id, wraps the toolbar child in its own binding and passes everything to
 * the private constructor. An instance is only created when every listed view is found. Otherwise
 * creation stops with a NullPointerException that names the first absent id, in lookup order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * The layout's views are exposed only through the public final fields and `getRoot`, and none of
 * them can be reassigned after construction.
 */
public final class ActivityTransactionDetailStoreQualityManagementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressOrder;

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
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label41;

  @NonNull
  public final TextView label42;

  @NonNull
  public final TextView label44;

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

  /**
   * Stored as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameOrder;

  /**
   * Typed as the app's own scroll view class from its util package, so the layout must declare
   * that exact class under this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView phoneOrder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding built from the toolbar child rather than the child view itself, so the
   * toolbar's own views are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView typeProduct;

  private ActivityTransactionDetailStoreQualityManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressOrder, @NonNull RelativeLayout buttonContactCS, @NonNull TextView date,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label21,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label41,
      @NonNull TextView label42, @NonNull TextView label44, @NonNull TextView label5,
      @NonNull TextView label51, @NonNull TextView label52, @NonNull TextView label61,
      @NonNull TextView label62, @NonNull TextView labelServiccePrice,
      @NonNull TextView labelTotalPrice, @NonNull View line, @NonNull TextView nameOrder,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView noInvoice,
      @NonNull TextView paymentMethod, @NonNull TextView phoneOrder,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListProduct,
      @NonNull TextView servicePrice, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalPayment, @NonNull TextView totalPrice, @NonNull TextView typeProduct) {
    this.rootView = rootView;
    this.addressOrder = addressOrder;
    this.buttonContactCS = buttonContactCS;
    this.date = date;
    this.label1 = label1;
    this.label2 = label2;
    this.label21 = label21;
    this.label3 = label3;
    this.label4 = label4;
    this.label41 = label41;
    this.label42 = label42;
    this.label44 = label44;
    this.label5 = label5;
    this.label51 = label51;
    this.label52 = label52;
    this.label61 = label61;
    this.label62 = label62;
    this.labelServiccePrice = labelServiccePrice;
    this.labelTotalPrice = labelTotalPrice;
    this.line = line;
    this.nameOrder = nameOrder;
    this.nestedScrollView = nestedScrollView;
    this.noInvoice = noInvoice;
    this.paymentMethod = paymentMethod;
    this.phoneOrder = phoneOrder;
    this.progressBar = progressBar;
    this.revListProduct = revListProduct;
    this.servicePrice = servicePrice;
    this.status = status;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
    this.totalPrice = totalPrice;
    this.typeProduct = typeProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was given to `bind`, so this is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailStoreQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is built without a parent's layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailStoreQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attachToParent is true, because an
    // attaching inflate returns the parent instead of the layout root. The parent is still passed
    // so the root gets layout params suited to it. Attachment is then done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_transaction_detail_store_quality_management, parent, false);
    // Passing true with a null parent throws a NullPointerException here, before any view lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that contains these ids, not only one produced by
   * `inflate`. The root must also be a RelativeLayout, because the constructor call casts it after
   * all lookups succeed.
   */
  @NonNull
  public static ActivityTransactionDetailStoreQualityManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the exception code
    // below. Reaching the end of the block is only possible through the return.
    missingId: {
      id = R.id.addressOrder;
      // The generic result is cast to the declared type here, so a view that has this id but is
      // not a TextView causes a ClassCastException instead of a missing-id error.
      TextView addressOrder = ViewBindings.findChildViewById(rootView, id);
      if (addressOrder == null) {
        break missingId;
      }

      id = R.id.buttonContactCS;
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

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label41;
      TextView label41 = ViewBindings.findChildViewById(rootView, id);
      if (label41 == null) {
        break missingId;
      }

      id = R.id.label42;
      TextView label42 = ViewBindings.findChildViewById(rootView, id);
      if (label42 == null) {
        break missingId;
      }

      id = R.id.label44;
      TextView label44 = ViewBindings.findChildViewById(rootView, id);
      if (label44 == null) {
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
      // Looked up as a plain View, so any view type under this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameOrder;
      TextView nameOrder = ViewBindings.findChildViewById(rootView, id);
      if (nameOrder == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A view under this id that is a plain NestedScrollView or another type, rather than the
      // app's subclass, fails here with a ClassCastException.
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

      id = R.id.phoneOrder;
      TextView phoneOrder = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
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
      // Fetched as a plain View because its fields are filled by the nested binding, not by this
      // class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built here, before totalPayment, totalPrice and typeProduct are
      // checked, so any failure it raises comes ahead of theirs.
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

      // The root is cast only at this point, so a missing child is reported before a wrong root
      // type would be.
      return new ActivityTransactionDetailStoreQualityManagementBinding((RelativeLayout) rootView,
          addressOrder, buttonContactCS, date, label1, label2, label21, label3, label4, label41,
          label42, label44, label5, label51, label52, label61, label62, labelServiccePrice,
          labelTotalPrice, line, nameOrder, nestedScrollView, noInvoice, paymentMethod, phoneOrder,
          progressBar, revListProduct, servicePrice, status, swipeRefresh, binding_toolbar,
          totalPayment, totalPrice, typeProduct);
    }
    // `id` still holds the value set just before the failed lookup, because each break directly
    // follows its own assignment. For example, if label3 is absent, `id` equals R.id.label3, and
    // the message ends with the full resource name, in the form package:id/label3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch other exception types will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
