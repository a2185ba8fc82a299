/*
 * Maps the views of the invoice preview product row layout onto typed fields, so callers reach
 * each label and value view without doing their own lookups. Callers either call inflate, which
 * inflates the layout and hands the new root to bind, or call bind on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. When every view is found, bind passes them
 * all to the private constructor, and the binding then holds only these references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterInvoicePreviewProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same object here and in
   * itemAdapterInvoicePreviewProduct, so both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout itemAdapterInvoicePreviewProduct;

  @NonNull
  public final TextView labelDiskon;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView total;

  private ItemAdapterInvoicePreviewProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout body, @NonNull TextView desc, @NonNull TextView discount,
      @NonNull LinearLayout header, @NonNull LinearLayout itemAdapterInvoicePreviewProduct,
      @NonNull TextView labelDiskon, @NonNull TextView labelPrice, @NonNull TextView labelProduct,
      @NonNull TextView labelQuantity, @NonNull TextView labelTotal, @NonNull TextView price,
      @NonNull TextView product, @NonNull TextView quantity, @NonNull TextView total) {
    this.rootView = rootView;
    this.body = body;
    this.desc = desc;
    this.discount = discount;
    this.header = header;
    this.itemAdapterInvoicePreviewProduct = itemAdapterInvoicePreviewProduct;
    this.labelDiskon = labelDiskon;
    this.labelPrice = labelPrice;
    this.labelProduct = labelProduct;
    this.labelQuantity = labelQuantity;
    this.labelTotal = labelTotal;
    this.price = price;
    this.product = product;
    this.quantity = quantity;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is detached and gets no layout params from a
   * container until the caller adds getRoot to a view hierarchy.
   */
  @NonNull
  public static ItemAdapterInvoicePreviewProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvoicePreviewProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the inflater from attaching it. That way inflate returns the row view itself rather
    // than the parent, and bind receives the correct root.
    View root = inflater.inflate(R.layout.item_adapter_invoice_preview_product, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvoicePreviewProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups run in field-name order, so when several views are missing the message names the
    // first one in that order. For example, with desc and price both absent, id ends as R.id.desc
    // and the exception names desc.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is assigned directly instead of looked up, because findChildViewById searches
      // below rootView and does not match the root itself. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout itemAdapterInvoicePreviewProduct = (LinearLayout) rootView;

      id = R.id.labelDiskon;
      TextView labelDiskon = ViewBindings.findChildViewById(rootView, id);
      if (labelDiskon == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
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

      return new ItemAdapterInvoicePreviewProductBinding((LinearLayout) rootView, body, desc,
          discount, header, itemAdapterInvoicePreviewProduct, labelDiskon, labelPrice, labelProduct,
          labelQuantity, labelTotal, price, product, quantity, total);
    }
    // getResourceName turns the numeric id into a full name of the form package:type/entry, so the
    // message ends in something like ":id/desc" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every path either returns a binding built from non-null lookups or throws here, so callers
    // never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
