/*
 * Holds typed references to the 29 child views of a payment-detail dialog whose root is a
 * LinearLayout: one ImageView, one RecyclerView, two plain View separators and 25 TextViews.
 * inflate builds the tree from custom_dialog_detail_payment and hands the root to bind. bind looks
 * up each child in a fixed order and calls the private constructor only after all of them are
 * found, so every public field is non-null on any instance a caller receives. Nothing here sets
 * text or attaches an adapter; the fields are only references, never reassigned after
 * construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogDetailPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonClose is the only ImageView; the view at that id must be an ImageView, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView buttonClose;

  /**
   * There are twelve label fields; eleven share their name with a value field once the label
   * prefix is dropped and the first letter is lower-cased, as labelTotalPrice and totalPrice do.
   * labelMethod has no field named method.
   */
  @NonNull
  public final TextView labelMethod;

  @NonNull
  public final TextView labelServicePrice;

  @NonNull
  public final TextView labelTotalAddCODPrice;

  @NonNull
  public final TextView labelTotalAll;

  @NonNull
  public final TextView labelTotalDefaultPromo;

  @NonNull
  public final TextView labelTotalInsuranceShippingPrice;

  @NonNull
  public final TextView labelTotalPayment;

  @NonNull
  public final TextView labelTotalPrice;

  @NonNull
  public final TextView labelTotalPromoPrice;

  @NonNull
  public final TextView labelTotalShippingPrice;

  @NonNull
  public final TextView labelUseBalance;

  @NonNull
  public final TextView labelUsePoint;

  /**
   * line1 and line2 are typed as plain View, so any widget at those ids is accepted; only their
   * presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView paymentMethod;

  /**
   * revListStore must be a RecyclerView in the layout; bind only confirms it exists, and this
   * class never gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView revListStore;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView totalAddCODPrice;

  @NonNull
  public final TextView totalAll;

  @NonNull
  public final TextView totalDefaultPromo;

  @NonNull
  public final TextView totalInsuranceShippingPrice;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPromoPrice;

  @NonNull
  public final TextView totalShippingPrice;

  @NonNull
  public final TextView useBalance;

  @NonNull
  public final TextView usePoint;

  /**
   * The 30 parameters are positional and follow the alphabetical field order. Because 25 of them
   * are TextViews, swapping two arguments still compiles but wires a field to the wrong view, so
   * this list and the call in bind must change together.
   */
  private CustomDialogDetailPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView labelMethod,
      @NonNull TextView labelServicePrice, @NonNull TextView labelTotalAddCODPrice,
      @NonNull TextView labelTotalAll, @NonNull TextView labelTotalDefaultPromo,
      @NonNull TextView labelTotalInsuranceShippingPrice, @NonNull TextView labelTotalPayment,
      @NonNull TextView labelTotalPrice, @NonNull TextView labelTotalPromoPrice,
      @NonNull TextView labelTotalShippingPrice, @NonNull TextView labelUseBalance,
      @NonNull TextView labelUsePoint, @NonNull View line1, @NonNull View line2,
      @NonNull TextView paymentMethod, @NonNull RecyclerView revListStore,
      @NonNull TextView servicePrice, @NonNull TextView textDesc,
      @NonNull TextView totalAddCODPrice, @NonNull TextView totalAll,
      @NonNull TextView totalDefaultPromo, @NonNull TextView totalInsuranceShippingPrice,
      @NonNull TextView totalPayment, @NonNull TextView totalPrice,
      @NonNull TextView totalPromoPrice, @NonNull TextView totalShippingPrice,
      @NonNull TextView useBalance, @NonNull TextView usePoint) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.labelMethod = labelMethod;
    this.labelServicePrice = labelServicePrice;
    this.labelTotalAddCODPrice = labelTotalAddCODPrice;
    this.labelTotalAll = labelTotalAll;
    this.labelTotalDefaultPromo = labelTotalDefaultPromo;
    this.labelTotalInsuranceShippingPrice = labelTotalInsuranceShippingPrice;
    this.labelTotalPayment = labelTotalPayment;
    this.labelTotalPrice = labelTotalPrice;
    this.labelTotalPromoPrice = labelTotalPromoPrice;
    this.labelTotalShippingPrice = labelTotalShippingPrice;
    this.labelUseBalance = labelUseBalance;
    this.labelUsePoint = labelUsePoint;
    this.line1 = line1;
    this.line2 = line2;
    this.paymentMethod = paymentMethod;
    this.revListStore = revListStore;
    this.servicePrice = servicePrice;
    this.textDesc = textDesc;
    this.totalAddCODPrice = totalAddCODPrice;
    this.totalAll = totalAll;
    this.totalDefaultPromo = totalDefaultPromo;
    this.totalInsuranceShippingPrice = totalInsuranceShippingPrice;
    this.totalPayment = totalPayment;
    this.totalPrice = totalPrice;
    this.totalPromoPrice = totalPromoPrice;
    this.totalShippingPrice = totalShippingPrice;
    this.useBalance = useBalance;
    this.usePoint = usePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, which bind must search; with true it
    // would return parent. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.custom_dialog_detail_payment, parent, false);
    // attachToParent set to true requires a non-null parent, and attaching happens before bind has
    // verified any of the 29 children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDetailPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing id. If both labelUsePoint and totalAll were absent, the
    // exception names labelUsePoint, the thirteenth lookup, and totalAll is never tried.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.labelMethod;
      TextView labelMethod = ViewBindings.findChildViewById(rootView, id);
      if (labelMethod == null) {
        break missingId;
      }

      id = R.id.labelServicePrice;
      TextView labelServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelServicePrice == null) {
        break missingId;
      }

      id = R.id.labelTotalAddCODPrice;
      TextView labelTotalAddCODPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalAddCODPrice == null) {
        break missingId;
      }

      id = R.id.labelTotalAll;
      TextView labelTotalAll = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalAll == null) {
        break missingId;
      }

      id = R.id.labelTotalDefaultPromo;
      TextView labelTotalDefaultPromo = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalDefaultPromo == null) {
        break missingId;
      }

      id = R.id.labelTotalInsuranceShippingPrice;
      TextView labelTotalInsuranceShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalInsuranceShippingPrice == null) {
        break missingId;
      }

      id = R.id.labelTotalPayment;
      TextView labelTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPayment == null) {
        break missingId;
      }

      id = R.id.labelTotalPrice;
      TextView labelTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      id = R.id.labelTotalPromoPrice;
      TextView labelTotalPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPromoPrice == null) {
        break missingId;
      }

      id = R.id.labelTotalShippingPrice;
      TextView labelTotalShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalShippingPrice == null) {
        break missingId;
      }

      id = R.id.labelUseBalance;
      TextView labelUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelUseBalance == null) {
        break missingId;
      }

      id = R.id.labelUsePoint;
      TextView labelUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (labelUsePoint == null) {
        break missingId;
      }

      id = R.id.line1;
      // Assigned to View, so no narrower type check applies here, unlike the TextView lookups,
      // which throw ClassCastException on a mismatched widget.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.revListStore;
      // A view at this id that exists but is not a RecyclerView fails with ClassCastException, not
      // with the missing-view exception below.
      RecyclerView revListStore = ViewBindings.findChildViewById(rootView, id);
      if (revListStore == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.totalAddCODPrice;
      TextView totalAddCODPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalAddCODPrice == null) {
        break missingId;
      }

      id = R.id.totalAll;
      TextView totalAll = ViewBindings.findChildViewById(rootView, id);
      if (totalAll == null) {
        break missingId;
      }

      id = R.id.totalDefaultPromo;
      TextView totalDefaultPromo = ViewBindings.findChildViewById(rootView, id);
      if (totalDefaultPromo == null) {
        break missingId;
      }

      id = R.id.totalInsuranceShippingPrice;
      TextView totalInsuranceShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalInsuranceShippingPrice == null) {
        break missingId;
      }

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

      id = R.id.totalPromoPrice;
      TextView totalPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPromoPrice == null) {
        break missingId;
      }

      id = R.id.totalShippingPrice;
      TextView totalShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalShippingPrice == null) {
        break missingId;
      }

      id = R.id.useBalance;
      TextView useBalance = ViewBindings.findChildViewById(rootView, id);
      if (useBalance == null) {
        break missingId;
      }

      id = R.id.usePoint;
      TextView usePoint = ViewBindings.findChildViewById(rootView, id);
      if (usePoint == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast then requires the root itself to be a
      // LinearLayout.
      return new CustomDialogDetailPaymentBinding((LinearLayout) rootView, buttonClose, labelMethod,
          labelServicePrice, labelTotalAddCODPrice, labelTotalAll, labelTotalDefaultPromo,
          labelTotalInsuranceShippingPrice, labelTotalPayment, labelTotalPrice, labelTotalPromoPrice,
          labelTotalShippingPrice, labelUseBalance, labelUsePoint, line1, line2, paymentMethod,
          revListStore, servicePrice, textDesc, totalAddCODPrice, totalAll, totalDefaultPromo,
          totalInsuranceShippingPrice, totalPayment, totalPrice, totalPromoPrice,
          totalShippingPrice, useBalance, usePoint);
    }
    // With labelUsePoint missing, the message reads Missing required view with ID:
    // id.ixdanex.app:id/labelUsePoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
