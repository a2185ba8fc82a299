/*
 * Binds a row that groups payment methods under a heading, with a name label and a nested
 * RecyclerView inside a main container. inflate builds the layout and passes the root to bind.
 * bind first casts the root and then checks three ids, so the missing-id exception can only name
 * layoutMain, name or revListPayment.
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

public final class ItemAdapterTransactionPaymentMethodTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemAdapterTransactionPaymentMethodType;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView name;

  /**
   * A nested list for this group. The binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView revListPayment;

  private ItemAdapterTransactionPaymentMethodTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterTransactionPaymentMethodType,
      @NonNull RelativeLayout layoutMain, @NonNull TextView name,
      @NonNull RecyclerView revListPayment) {
    this.rootView = rootView;
    this.itemAdapterTransactionPaymentMethodType = itemAdapterTransactionPaymentMethodType;
    this.layoutMain = layoutMain;
    this.name = name;
    this.revListPayment = revListPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionPaymentMethodTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionPaymentMethodTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. With attachToParent
    // true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_adapter_transaction_payment_method_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionPaymentMethodTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast is the only step before id is first assigned. This is sound because no break can
      // happen until a lookup has set id. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout itemAdapterTransactionPaymentMethodType = (RelativeLayout) rootView;

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.revListPayment;
      RecyclerView revListPayment = ViewBindings.findChildViewById(rootView, id);
      if (revListPayment == null) {
        break missingId;
      }

      return new ItemAdapterTransactionPaymentMethodTypeBinding((RelativeLayout) rootView,
          itemAdapterTransactionPaymentMethodType, layoutMain, name, revListPayment);
    }
    // Names the missing view in the exception by converting id, the last lookup attempted, into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
