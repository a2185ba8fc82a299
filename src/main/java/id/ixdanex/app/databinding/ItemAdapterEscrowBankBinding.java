/*
 * Gives typed access to the item_adapter_escrow_bank layout: a LinearLayout root holding a
 * RadioButton and a TextView. The inflate overloads inflate the layout and call bind. bind casts
 * the root, finds both children by id, and either returns a binding with fixed fields or throws,
 * naming the child that is missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterEscrowBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root to produce it.
   */
  @NonNull
  public final LinearLayout itemAdapterEscrowBank;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView textRadio;

  private ItemAdapterEscrowBankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterEscrowBank, @NonNull RadioButton radio,
      @NonNull TextView textRadio) {
    this.rootView = rootView;
    this.itemAdapterEscrowBank = itemAdapterEscrowBank;
    this.radio = radio;
    this.textRadio = textRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterEscrowBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterEscrowBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand. A true attachToParent flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_escrow_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterEscrowBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. That is allowed because every break below
      // happens after id is set, so a cast failure throws ClassCastException instead of reaching
      // the error path.
      LinearLayout itemAdapterEscrowBank = (LinearLayout) rootView;

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.textRadio;
      TextView textRadio = ViewBindings.findChildViewById(rootView, id);
      if (textRadio == null) {
        break missingId;
      }

      return new ItemAdapterEscrowBankBinding((LinearLayout) rootView, itemAdapterEscrowBank, radio,
          textRadio);
    }
    // Example: if textRadio is absent, id is R.id.textRadio and the message ends in :id/textRadio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
