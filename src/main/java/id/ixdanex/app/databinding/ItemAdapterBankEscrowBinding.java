/*
 * Holds typed references to a bank escrow row: bank, name and number text views, a card container,
 * a radioCheck image, and a RelativeLayout root. Both inflate overloads load the layout and hand
 * its root to bind. bind resolves the five children by id in a fixed order and returns the binding
 * only when all are present. Otherwise it throws a NullPointerException with the first missing
 * id's resource name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterBankEscrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bank;

  /**
   * The inner RelativeLayout named card, separate from the root.
   */
  @NonNull
  public final RelativeLayout card;

  /**
   * Points at the same view as rootView.
   */
  @NonNull
  public final RelativeLayout itemAdapterBankEscrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * An ImageView rather than a RadioButton, so code setting a checked look on this row has to
   * change the image itself.
   */
  @NonNull
  public final ImageView radioCheck;

  private ItemAdapterBankEscrowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bank,
      @NonNull RelativeLayout card, @NonNull RelativeLayout itemAdapterBankEscrow,
      @NonNull TextView name, @NonNull TextView number, @NonNull ImageView radioCheck) {
    this.rootView = rootView;
    this.bank = bank;
    this.card = card;
    this.itemAdapterBankEscrow = itemAdapterBankEscrow;
    this.name = name;
    this.number = number;
    this.radioCheck = radioCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBankEscrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBankEscrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind casts. The manual
    // addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_bank_escrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBankEscrowBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup being tried, so on the break it still names the missing view.
    int id;
    missingId: {
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, R.id.bank);
      if (bank == null) {
        break missingId;
      }

      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, only after bank and card were
      // found.
      RelativeLayout itemAdapterBankEscrow = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
      if (number == null) {
        break missingId;
      }

      id = R.id.radioCheck;
      ImageView radioCheck = ViewBindings.findChildViewById(rootView, R.id.radioCheck);
      if (radioCheck == null) {
        break missingId;
      }

      // Reached only if bank, card, name, number and radioCheck were all found.
      return new ItemAdapterBankEscrowBinding((RelativeLayout) rootView, bank, card,
          itemAdapterBankEscrow, name, number, radioCheck);
    }
    // Example: a layout lacking radioCheck is reported as package:id/radioCheck, after the other
    // four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
