/*
 * Gives typed access to the item_adapter_escrow_bank_detail layout: a LinearLayout root with a
 * description TextView, a RadioButton and a title TextView. Both inflate overloads inflate the
 * layout and pass it to bind, which can also be used on its own. bind finds each child by id,
 * casts the root, and returns a binding whose fields stay fixed, or throws with the name of the
 * first missing id.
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

public final class ItemAdapterEscrowBankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterEscrowBankDetail;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView title;

  private ItemAdapterEscrowBankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterEscrowBankDetail,
      @NonNull RadioButton radio, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterEscrowBankDetail = itemAdapterEscrowBankDetail;
    this.radio = radio;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterEscrowBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterEscrowBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view is attached, if at all, only by the addView call
    // below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_escrow_bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterEscrowBankDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block. id keeps the last id that was searched, and that id
    // names the error.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast, not searched, so id is left unchanged and a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout itemAdapterEscrowBankDetail = (LinearLayout) rootView;

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterEscrowBankDetailBinding((LinearLayout) rootView, description,
          itemAdapterEscrowBankDetail, radio, title);
    }
    // Example: with radio missing, id is R.id.radio and the message ends in :id/radio, since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
