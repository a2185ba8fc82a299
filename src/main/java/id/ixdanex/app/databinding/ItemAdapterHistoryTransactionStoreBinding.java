/*
 * Gives typed access to the root and seven child views of the store transaction history row
 * layout. Both inflate overloads create the tree from the layout resource and pass it to bind.
 * bind looks up buyer, date, image, name, noInvoice, shipping and status in that order and builds
 * the binding only when all seven exist. The first missing view stops the lookups and is reported
 * as a NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of item_adapter_history_transaction_store that bind found. An instance exists
 * only after every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterHistoryTransactionStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final TextView status;

  private ItemAdapterHistoryTransactionStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyer, @NonNull TextView date, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView noInvoice, @NonNull TextView shipping,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.buyer = buyer;
    this.date = date;
    this.image = image;
    this.name = name;
    this.noInvoice = noInvoice;
    this.shipping = shipping;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterHistoryTransactionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterHistoryTransactionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false whatever attachToParent says; the requested attach is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_history_transaction_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHistoryTransactionStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Each null check jumps past the constructor call to the throw below, so reaching the return
    // means all seven children were found.
    missingId: {
      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noInvoice;
      TextView noInvoice = ViewBindings.findChildViewById(rootView, id);
      if (noInvoice == null) {
        break missingId;
      }

      id = R.id.shipping;
      TextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      // status is the last lookup; if it fails, id is R.id.status when the block exits, and that
      // is the name the exception reports.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast takes the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new ItemAdapterHistoryTransactionStoreBinding((LinearLayout) rootView, buyer, date,
          image, name, noInvoice, shipping, status);
    }
    // Runs only after a break, with id set to the failed lookup's ID, for example R.id.noInvoice
    // when the first four views exist but noInvoice does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
