/*
 * Gives typed access to the two text views of a transaction detail total row, a description and a
 * price, under a RelativeLayout root. inflate builds the layout and bind checks both ids,
 * returning the binding or throwing with the name of the first id not found.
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

public final class ItemAdapterTransactionDetailTotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The same object as rootView, taken from the cast root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout itemAdapterTransactionDetailTotal;

  @NonNull
  public final TextView price;

  private ItemAdapterTransactionDetailTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull RelativeLayout itemAdapterTransactionDetailTotal,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.desc = desc;
    this.itemAdapterTransactionDetailTotal = itemAdapterTransactionDetailTotal;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionDetailTotalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. It must not be null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_transaction_detail_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionDetailTotalBinding bind(@NonNull View rootView) {
    int id;
    // desc is checked before price, so a layout missing both reports desc.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a RelativeLayout. That failure
      // is separate from the missing-id path.
      RelativeLayout itemAdapterTransactionDetailTotal = (RelativeLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemAdapterTransactionDetailTotalBinding((RelativeLayout) rootView, desc,
          itemAdapterTransactionDetailTotal, price);
    }
    // Only reached through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
