/*
 * Gives typed access to the views of the product negotiation dialog layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout, or hand an existing view tree to bind.
 * bind looks up sixteen child views by id and either returns a binding that holds all of them or
 * throws when one is absent. No binding is ever created with a missing view, so callers can use
 * the public fields without null checks.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Each public field is final and set once in the private constructor, so a binding always points
 * at the same views for its whole life.
 */
public final class CustomDialogProductNegotiationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnMinus;

  @NonNull
  public final LinearLayout btnPlus;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final EditText inputCount;

  @NonNull
  public final EditText inputPrice;

  @NonNull
  public final TextView labelNegotiationPrice;

  @NonNull
  public final TextView labelPerUnit;

  @NonNull
  public final TextView labelPerUnitQty;

  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final TextView labelRp;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final TextView titleProduct;

  /**
   * Stores the views without checking them; the only caller is bind, which has already rejected
   * any null lookup.
   */
  private CustomDialogProductNegotiationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnMinus, @NonNull LinearLayout btnPlus,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSend,
      @NonNull ImageView imageProduct, @NonNull EditText inputCount,
      @NonNull EditText inputPrice, @NonNull TextView labelNegotiationPrice,
      @NonNull TextView labelPerUnit, @NonNull TextView labelPerUnitQty,
      @NonNull TextView labelQuantity, @NonNull TextView labelRp,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutProduct,
      @NonNull TextView priceProduct, @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.imageProduct = imageProduct;
    this.inputCount = inputCount;
    this.inputPrice = inputPrice;
    this.labelNegotiationPrice = labelNegotiationPrice;
    this.labelPerUnit = labelPerUnit;
    this.labelPerUnitQty = labelPerUnitQty;
    this.labelQuantity = labelQuantity;
    this.labelRp = labelRp;
    this.layoutMain = layoutMain;
    this.layoutProduct = layoutProduct;
    this.priceProduct = priceProduct;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogProductNegotiationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogProductNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that match
    // the parent's type, while the actual attachment stays under this method's control.
    View root = inflater.inflate(R.layout.custom_dialog_product_negotiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout that lacks a required id fails here rather than at a
    // later field access.
    return bind(root);
  }

  @NonNull
  public static CustomDialogProductNegotiationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed. The return inside
    // the block is the only way out on success.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this order is named in the error.
      id = R.id.btnMinus;
      LinearLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      LinearLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // For example, if inputCount were absent, btnMinus through imageProduct would be found
      // first, id would hold R.id.inputCount, and the exception message would end with
      // id/inputCount.
      id = R.id.inputCount;
      EditText inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      EditText inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.labelNegotiationPrice;
      TextView labelNegotiationPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelNegotiationPrice == null) {
        break missingId;
      }

      id = R.id.labelPerUnit;
      TextView labelPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelPerUnit == null) {
        break missingId;
      }

      id = R.id.labelPerUnitQty;
      TextView labelPerUnitQty = ViewBindings.findChildViewById(rootView, id);
      if (labelPerUnitQty == null) {
        break missingId;
      }

      id = R.id.labelQuantity;
      TextView labelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelQuantity == null) {
        break missingId;
      }

      id = R.id.labelRp;
      TextView labelRp = ViewBindings.findChildViewById(rootView, id);
      if (labelRp == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.priceProduct;
      TextView priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree passed to bind has a root that is not a
      // CoordinatorLayout, even when every child id was found.
      return new CustomDialogProductNegotiationBinding((CoordinatorLayout) rootView, btnMinus,
          btnPlus, buttonCancel, buttonSend, imageProduct, inputCount, inputPrice,
          labelNegotiationPrice, labelPerUnit, labelPerUnitQty, labelQuantity, labelRp, layoutMain,
          layoutProduct, priceProduct, titleProduct);
    }
    // Resolves the int id to its full resource name, in the form package:type/entry, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
