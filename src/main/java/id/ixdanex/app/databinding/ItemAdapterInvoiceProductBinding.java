/*
 * Maps the views of the invoice product row layout onto typed fields: text views for values and
 * their labels, two image views, seven numbered containers and seven plain divider-style views.
 * Callers either inflate the layout through inflate or hand an existing root to bind. bind looks
 * up each child by id in field-name order and throws at the first one it cannot find. If every
 * lookup succeeds, it passes all the views positionally to the private constructor, which stores
 * them as final references with no other state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterInvoiceProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in itemAdapterInvoiceProduct, so both fields
   * name one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAction;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LinearLayout itemAdapterInvoiceProduct;

  @NonNull
  public final TextView labelAction;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelUnit;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  /**
   * Unlike layout1 to layout6, this is a RelativeLayout, so the element with this id in the XML
   * must be a RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layout7;

  /**
   * The lineLayout fields are held as plain View, so any element type with these ids binds without
   * a cast failure. Callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View lineLayout1;

  @NonNull
  public final View lineLayout2;

  @NonNull
  public final View lineLayout3;

  @NonNull
  public final View lineLayout4;

  @NonNull
  public final View lineLayout5;

  @NonNull
  public final View lineLayout6;

  @NonNull
  public final View lineLayout7;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unit;

  /**
   * Arguments are positional and many share the TextView or View type. Swapping two of them in
   * bind's call would still compile but wire a field to the wrong view, so the order must match
   * the parameter list exactly.
   */
  private ItemAdapterInvoiceProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAction, @NonNull TextView description,
      @NonNull LinearLayout detailProduct, @NonNull TextView discount,
      @NonNull ImageView iconArrow, @NonNull LinearLayout itemAdapterInvoiceProduct,
      @NonNull TextView labelAction, @NonNull TextView labelDescription,
      @NonNull TextView labelDiscount, @NonNull TextView labelPrice,
      @NonNull TextView labelQuantity, @NonNull TextView labelTotal, @NonNull TextView labelUnit,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull RelativeLayout layout7, @NonNull View lineLayout1, @NonNull View lineLayout2,
      @NonNull View lineLayout3, @NonNull View lineLayout4, @NonNull View lineLayout5,
      @NonNull View lineLayout6, @NonNull View lineLayout7, @NonNull TextView name,
      @NonNull RelativeLayout nameLayout, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull TextView total, @NonNull TextView unit) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.description = description;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.iconArrow = iconArrow;
    this.itemAdapterInvoiceProduct = itemAdapterInvoiceProduct;
    this.labelAction = labelAction;
    this.labelDescription = labelDescription;
    this.labelDiscount = labelDiscount;
    this.labelPrice = labelPrice;
    this.labelQuantity = labelQuantity;
    this.labelTotal = labelTotal;
    this.labelUnit = labelUnit;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.lineLayout1 = lineLayout1;
    this.lineLayout2 = lineLayout2;
    this.lineLayout3 = lineLayout3;
    this.lineLayout4 = lineLayout4;
    this.lineLayout5 = lineLayout5;
    this.lineLayout6 = lineLayout6;
    this.lineLayout7 = lineLayout7;
    this.name = name;
    this.nameLayout = nameLayout;
    this.price = price;
    this.quantity = quantity;
    this.total = total;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and without container layout params, and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemAdapterInvoiceProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvoiceProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root, and false
    // stops the inflater from attaching it. With true, inflate would return the parent instead of
    // the row, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_adapter_invoice_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvoiceProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with id holding that view's id.
    int id;
    // The block runs 32 id lookups, one for every field except the root. Each lookup overwrites id
    // before it runs, so the break always leaves id set to the lookup that failed. For example, if
    // layout3 and lineLayout1 are both absent, id ends as R.id.layout3.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById returns its generic type unchecked, so if the view with this id is not
      // an ImageView, the failure is a ClassCastException here rather than a null.
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailProduct;
      LinearLayout detailProduct = ViewBindings.findChildViewById(rootView, id);
      if (detailProduct == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // rootView. The cast fails with ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout itemAdapterInvoiceProduct = (LinearLayout) rootView;

      id = R.id.labelAction;
      TextView labelAction = ViewBindings.findChildViewById(rootView, id);
      if (labelAction == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelQuantity;
      TextView labelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (labelQuantity == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.labelUnit;
      TextView labelUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUnit == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      RelativeLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.lineLayout1;
      // Because the local is typed View, this lookup can fail only on absence, never on the view's
      // type.
      View lineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout1 == null) {
        break missingId;
      }

      id = R.id.lineLayout2;
      View lineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout2 == null) {
        break missingId;
      }

      id = R.id.lineLayout3;
      View lineLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout3 == null) {
        break missingId;
      }

      id = R.id.lineLayout4;
      View lineLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout4 == null) {
        break missingId;
      }

      id = R.id.lineLayout5;
      View lineLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout5 == null) {
        break missingId;
      }

      id = R.id.lineLayout6;
      View lineLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout6 == null) {
        break missingId;
      }

      id = R.id.lineLayout7;
      View lineLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout7 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      // As with layout7, the element with this id must be a RelativeLayout for the assignment to
      // succeed.
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only after all 32 lookups have found their view, so every argument passed here is
      // non-null.
      return new ItemAdapterInvoiceProductBinding((LinearLayout) rootView, btnAction, description,
          detailProduct, discount, iconArrow, itemAdapterInvoiceProduct, labelAction,
          labelDescription, labelDiscount, labelPrice, labelQuantity, labelTotal, labelUnit,
          layout1, layout2, layout3, layout4, layout5, layout6, layout7, lineLayout1, lineLayout2,
          lineLayout3, lineLayout4, lineLayout5, lineLayout6, lineLayout7, name, nameLayout, price,
          quantity, total, unit);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
