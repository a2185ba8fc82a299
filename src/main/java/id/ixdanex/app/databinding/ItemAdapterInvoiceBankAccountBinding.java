/*
 * Binds an invoice bank account row. It has a root RelativeLayout holding bank, name and number
 * text, an action image, an inner layout and a selection RadioButton. inflate creates the row from
 * its layout and passes it to bind. bind collects the six children by ID and throws on the first
 * missing one, so a returned binding has every field set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterInvoiceBankAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final ImageView btnAction;

  /**
   * This is the root RelativeLayout itself, distinct from layout, which is a child found by
   * R.id.layout.
   */
  @NonNull
  public final RelativeLayout itemAdapterInvoiceBankAccount;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * One RadioButton per row. Nothing here links it to the buttons in other rows, so any
   * single-choice behaviour across rows must come from the caller.
   */
  @NonNull
  public final RadioButton selected;

  private ItemAdapterInvoiceBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bank, @NonNull ImageView btnAction,
      @NonNull RelativeLayout itemAdapterInvoiceBankAccount, @NonNull RelativeLayout layout,
      @NonNull TextView name, @NonNull TextView number, @NonNull RadioButton selected) {
    this.rootView = rootView;
    this.bank = bank;
    this.btnAction = btnAction;
    this.itemAdapterInvoiceBankAccount = itemAdapterInvoiceBankAccount;
    this.layout = layout;
    this.name = name;
    this.number = number;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvoiceBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvoiceBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_invoice_bank_account, parent, false);
    // Attaching happens after inflating with the flag false, so the parent supplies layout
    // parameters and the view is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvoiceBankAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Checks run in field-name order: bank, btnAction, layout, name, number, selected.
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast sits between lookups. A ViewGroup root that is not a RelativeLayout fails here
      // with ClassCastException after bank and btnAction are found.
      RelativeLayout itemAdapterInvoiceBankAccount = (RelativeLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.selected;
      RadioButton selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ItemAdapterInvoiceBankAccountBinding((RelativeLayout) rootView, bank, btnAction,
          itemAdapterInvoiceBankAccount, layout, name, number, selected);
    }
    // If a row is missing both name and selected, id is R.id.name here, since name is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
