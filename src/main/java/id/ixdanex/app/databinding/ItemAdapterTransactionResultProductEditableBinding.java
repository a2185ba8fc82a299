/*
 * Gives typed access to the views of the item_adapter_transaction_result_product_editable layout,
 * whose root is a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by ID and hands them to the private constructor. The resulting object holds only final
 * references, so each view is resolved once at bind time and then read through the public fields
 * or getRoot.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * An instance exists only after bind has found every child it looks up, because bind is the sole
 * caller of the private constructor and throws before reaching it if any lookup fails.
 */
public final class ItemAdapterTransactionResultProductEditableBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view here and to
   * itemAdapterTransactionResultProductEditable, so both fields refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnMinus;

  @NonNull
  public final LinearLayout btnPlus;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView discount;

  @NonNull
  public final EditText inputCount;

  @NonNull
  public final TextView inputCountText;

  @NonNull
  public final EditText inputNote;

  /**
   * Not found by ID: bind fills this by casting the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout itemAdapterTransactionResultProductEditable;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelUnit;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutInputCount;

  @NonNull
  public final RelativeLayout layoutInputNote;

  @NonNull
  public final RelativeLayout layoutProduct;

  /**
   * Held as a plain View, so callers can use only View methods on it without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView textForSeller;

  /**
   * Stores each argument unchanged with no null checks, relying on bind to have rejected any
   * missing view first.
   */
  private ItemAdapterTransactionResultProductEditableBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnMinus, @NonNull LinearLayout btnPlus, @NonNull TextView change,
      @NonNull TextView count, @NonNull TextView discount, @NonNull EditText inputCount,
      @NonNull TextView inputCountText, @NonNull EditText inputNote,
      @NonNull RelativeLayout itemAdapterTransactionResultProductEditable, @NonNull TextView label,
      @NonNull TextView labelCount, @NonNull TextView labelUnit,
      @NonNull LinearLayout layoutDetail, @NonNull LinearLayout layoutDiscount,
      @NonNull RelativeLayout layoutInputCount, @NonNull RelativeLayout layoutInputNote,
      @NonNull RelativeLayout layoutProduct, @NonNull View line, @NonNull TextView name,
      @NonNull TextView note, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull TextView textForSeller) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.change = change;
    this.count = count;
    this.discount = discount;
    this.inputCount = inputCount;
    this.inputCountText = inputCountText;
    this.inputNote = inputNote;
    this.itemAdapterTransactionResultProductEditable = itemAdapterTransactionResultProductEditable;
    this.label = label;
    this.labelCount = labelCount;
    this.labelUnit = labelUnit;
    this.layoutDetail = layoutDetail;
    this.layoutDiscount = layoutDiscount;
    this.layoutInputCount = layoutInputCount;
    this.layoutInputNote = layoutInputNote;
    this.layoutProduct = layoutProduct;
    this.line = line;
    this.name = name;
    this.note = note;
    this.photo = photo;
    this.price = price;
    this.priceNormal = priceNormal;
    this.textForSeller = textForSeller;
  }

  /**
   * Returns the root as its concrete RelativeLayout type rather than as a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout params from, and nothing
   * gets attached.
   */
  @NonNull
  public static ItemAdapterTransactionResultProductEditableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionResultProductEditableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach is always false here. With attach true,
    // inflate would return the parent instead of the layout's root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.item_adapter_transaction_result_product_editable, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout. It throws NullPointerException naming the first
   * absent ID, or ClassCastException if rootView is not a RelativeLayout or a found view has the
   * wrong type.
   */
  @NonNull
  public static ItemAdapterTransactionResultProductEditableBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block gives failures a single exit: any failed lookup breaks out to the error
    // path after the block and skips the return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. For
      // example, if btnMinus and btnPlus are found but change is not, id equals R.id.change when
      // control reaches the throw.
      id = R.id.btnMinus;
      LinearLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      LinearLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.inputCount;
      EditText inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.inputCountText;
      TextView inputCountText = ViewBindings.findChildViewById(rootView, id);
      if (inputCountText == null) {
        break missingId;
      }

      id = R.id.inputNote;
      EditText inputNote = ViewBindings.findChildViewById(rootView, id);
      if (inputNote == null) {
        break missingId;
      }

      // The root is reused rather than searched for. This cast runs after the lookups for btnMinus
      // through inputNote, so a root of another type fails here only if all of those were found.
      RelativeLayout itemAdapterTransactionResultProductEditable = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelCount;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.labelUnit;
      TextView labelUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelUnit == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutInputCount;
      RelativeLayout layoutInputCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCount == null) {
        break missingId;
      }

      id = R.id.layoutInputNote;
      RelativeLayout layoutInputNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNote == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so a view of any class with this ID passes. Typed fields such as photo
      // instead need the found view to match their class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.textForSeller;
      TextView textForSeller = ViewBindings.findChildViewById(rootView, id);
      if (textForSeller == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field.
      return new ItemAdapterTransactionResultProductEditableBinding((RelativeLayout) rootView,
          btnMinus, btnPlus, change, count, discount, inputCount, inputCountText, inputNote,
          itemAdapterTransactionResultProductEditable, label, labelCount, labelUnit, layoutDetail,
          layoutDiscount, layoutInputCount, layoutInputNote, layoutProduct, line, name, note, photo,
          price, priceNormal, textForSeller);
    }
    // Turns the failing int ID into its full resource name in package:type/entry form, such as
    // id.ixdanex.app:id/change, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field, which matches the
    // NonNull annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
