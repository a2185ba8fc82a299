/*
 * Gives typed access to the views of the activity_transaction_detail_user_quality_management
 * layout, so callers can reach them without their own ID lookups. Both inflate overloads create
 * the view tree and hand its root to bind. bind looks up each child by resource ID and throws as
 * soon as one is absent, so a finished instance always holds every view. The toolbar is not stored
 * as a raw view; it is wrapped in its own ToolbarDefaultBinding. All fields are final and set once
 * in the private constructor, so the binding is a fixed snapshot of one inflated tree.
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

public final class ActivityTransactionDetailUserQualityManagementBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to RelativeLayout in bind and exposed through getRoot; it is the
   * layout's own root, never the parent passed to inflate.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressOrder;

  /**
   * Although the name suggests a button, the view is a RelativeLayout, so click handling has to be
   * set on the container itself.
   */
  @NonNull
  public final RelativeLayout buttonContactCS;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discount;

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
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelPoint;

  /**
   * The field name repeats the spelling of R.id.labelServiccePrice used in bind, so renaming one
   * without the other breaks the lookup.
   */
  @NonNull
  public final TextView labelServiccePrice;

  @NonNull
  public final TextView labelTotalPrice;

  /**
   * This and the next three layout fields are typed RelativeLayout, so the views with these IDs in
   * the layout must be RelativeLayout instances.
   */
  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutPoint;

  @NonNull
  public final RelativeLayout layoutServicePrice;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  /**
   * Held as a plain View, so callers get only the base View API on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameOrder;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the layout must declare this view
   * with that class for the typed field to hold it.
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
  public final TextView point;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the RecyclerView reference is stored here; no adapter or layout manager is set in this
   * class, so callers must supply both.
   */
  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding rather than a View: the toolbar's children are reached through this object's
   * fields, and the toolbar's own root view is not kept as a separate field here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView typeProduct;

  private ActivityTransactionDetailUserQualityManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressOrder, @NonNull RelativeLayout buttonContactCS, @NonNull TextView date,
      @NonNull TextView discount, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label21, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label41, @NonNull TextView label42, @NonNull TextView label44,
      @NonNull TextView label5, @NonNull TextView label51, @NonNull TextView label52,
      @NonNull TextView label61, @NonNull TextView label62, @NonNull TextView labelDiscount,
      @NonNull TextView labelPoint, @NonNull TextView labelServiccePrice,
      @NonNull TextView labelTotalPrice, @NonNull RelativeLayout layoutDiscount,
      @NonNull RelativeLayout layoutPoint, @NonNull RelativeLayout layoutServicePrice,
      @NonNull RelativeLayout layoutTotalPrice, @NonNull View line, @NonNull TextView nameOrder,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView noInvoice,
      @NonNull TextView paymentMethod, @NonNull TextView phoneOrder, @NonNull TextView point,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListProduct,
      @NonNull TextView servicePrice, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView totalPayment, @NonNull TextView totalPrice, @NonNull TextView typeProduct) {
    this.rootView = rootView;
    this.addressOrder = addressOrder;
    this.buttonContactCS = buttonContactCS;
    this.date = date;
    this.discount = discount;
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
    this.labelDiscount = labelDiscount;
    this.labelPoint = labelPoint;
    this.labelServiccePrice = labelServiccePrice;
    this.labelTotalPrice = labelTotalPrice;
    this.layoutDiscount = layoutDiscount;
    this.layoutPoint = layoutPoint;
    this.layoutServicePrice = layoutServicePrice;
    this.layoutTotalPrice = layoutTotalPrice;
    this.line = line;
    this.nameOrder = nameOrder;
    this.nestedScrollView = nestedScrollView;
    this.noInvoice = noInvoice;
    this.paymentMethod = paymentMethod;
    this.phoneOrder = phoneOrder;
    this.point = point;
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
    // Returns the same object bind received as its root. When inflate was asked to attach, this is
    // the child just added to the parent, not the parent.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailUserQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached. LayoutInflater ignores the
    // root element's layout_* attributes when it has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailUserQualityManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_transaction_detail_user_quality_management, parent, false);
    // A precondition: passing attachToParent as true with a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only after attaching, so the views are searched inside the newly inflated tree
    // whether or not it has a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailUserQualityManagementBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. When a lookup fails and the block is left early, it
    // still names the view that was missing, and that is the name the error message reports.
    int id;
    // A labeled block used as an early exit: any break jumps past the return straight to the
    // exception code after the block. Lookups run in the written order, so if both date and status
    // were absent, the error would name date because date is checked first.
    missingId: {
      id = R.id.addressOrder;
      // findChildViewById searches below rootView for the ID and yields null when nothing matches;
      // each null check that follows turns that into an early exit.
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

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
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

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.labelPoint;
      TextView labelPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelPoint == null) {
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

      id = R.id.layoutDiscount;
      RelativeLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      RelativeLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layoutServicePrice;
      RelativeLayout layoutServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutServicePrice == null) {
        break missingId;
      }

      id = R.id.layoutTotalPrice;
      RelativeLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.line;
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

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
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
      // The toolbar is first fetched as a plain View, because what is stored is not the view
      // itself but the binding built from it below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If one of them then fails, this
      // object is dropped along with everything else, and no partial binding is ever returned.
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

      // Reached only when every lookup found its view. The cast requires the bound root to be a
      // RelativeLayout, otherwise it fails with ClassCastException.
      return new ActivityTransactionDetailUserQualityManagementBinding((RelativeLayout) rootView,
          addressOrder, buttonContactCS, date, discount, label1, label2, label21, label3, label4,
          label41, label42, label44, label5, label51, label52, label61, label62, labelDiscount,
          labelPoint, labelServiccePrice, labelTotalPrice, layoutDiscount, layoutPoint,
          layoutServicePrice, layoutTotalPrice, line, nameOrder, nestedScrollView, noInvoice,
          paymentMethod, phoneOrder, point, progressBar, revListProduct, servicePrice, status,
          swipeRefresh, binding_toolbar, totalPayment, totalPrice, typeProduct);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry form. For
    // example, a missing status view would give something like id.ixdanex.app:id/status. This
    // local String shares the name of the block label, which Java allows because labels and
    // variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so a layout
    // that lacks any required ID fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
