/*
 * Binds the item_adapter_dialog_detail_payment_store_product layout: a RelativeLayout root with
 * desc, name and price TextViews. inflate creates the view, adds it to the given parent only when
 * asked, and calls bind. bind looks up the three children in the order desc, name, price, then
 * returns a binding or throws a NullPointerException naming the first one missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * The fields are final and set once through bind, so a binding keeps pointing at the views of the
 * layout it was bound to.
 */
public final class ItemAdapterDialogDetailPaymentStoreProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout itemAdapterDialogDetailPaymentStoreProduct;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private ItemAdapterDialogDetailPaymentStoreProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc,
      @NonNull RelativeLayout itemAdapterDialogDetailPaymentStoreProduct,
      @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.desc = desc;
    this.itemAdapterDialogDetailPaymentStoreProduct = itemAdapterDialogDetailPaymentStoreProduct;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDialogDetailPaymentStoreProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDialogDetailPaymentStoreProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so that the add below happens only on request. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_dialog_detail_payment_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDialogDetailPaymentStoreProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      // The root needs no lookup because it is bound under its own name. Its cast runs only after
      // desc has been found.
      RelativeLayout itemAdapterDialogDetailPaymentStoreProduct = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      return new ItemAdapterDialogDetailPaymentStoreProductBinding((RelativeLayout) rootView, desc,
          itemAdapterDialogDetailPaymentStoreProduct, name, price);
    }
    // If desc and name are found but price is not, id still holds R.id.price and the message names
    // the price view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
