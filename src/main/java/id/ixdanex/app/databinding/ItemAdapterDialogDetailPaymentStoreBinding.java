/*
 * Binds the item_adapter_dialog_detail_payment_store layout, whose RelativeLayout root carries
 * name and address texts, a label, a View named line and a RecyclerView named revListProduct. The
 * inflate overloads create the view and pass it to bind. bind fetches the five children by id in
 * order and exposes the root a second time as itemAdapterDialogDetailPaymentStore. It throws,
 * naming the first id it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDialogDetailPaymentStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout itemAdapterDialogDetailPaymentStore;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView revListProduct;

  private ItemAdapterDialogDetailPaymentStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address,
      @NonNull RelativeLayout itemAdapterDialogDetailPaymentStore,
      @NonNull TextView labelAddress, @NonNull View line, @NonNull TextView name,
      @NonNull RecyclerView revListProduct) {
    this.rootView = rootView;
    this.address = address;
    this.itemAdapterDialogDetailPaymentStore = itemAdapterDialogDetailPaymentStore;
    this.labelAddress = labelAddress;
    this.line = line;
    this.name = name;
    this.revListProduct = revListProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDialogDetailPaymentStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDialogDetailPaymentStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after an
    // unattached inflate.
    View root = inflater.inflate(R.layout.item_adapter_dialog_detail_payment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDialogDetailPaymentStoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        break missingId;
      }

      // The root is cast after the address lookup. With address present, a root that is not a
      // RelativeLayout fails here with ClassCastException before the other four lookups run.
      RelativeLayout itemAdapterDialogDetailPaymentStore = (RelativeLayout) rootView;

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, R.id.labelAddress);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, R.id.revListProduct);
      if (revListProduct == null) {
        break missingId;
      }

      // The cast root fills both rootView and itemAdapterDialogDetailPaymentStore, so getRoot and
      // that field return the same view.
      return new ItemAdapterDialogDetailPaymentStoreBinding((RelativeLayout) rootView, address,
          itemAdapterDialogDetailPaymentStore, labelAddress, line, name, revListProduct);
    }
    // Reached only through a break, when id holds the last id assigned. For example, if address
    // and labelAddress were found but line was not, id is R.id.line and the message names line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
