/*
 * Holds typed references to a transaction result product row: photo, name, note, count, a price
 * and a priceNormal text, a discount label, and the containers around them. inflate builds the
 * layout and passes the root to bind. bind checks eleven child ids in order and either returns a
 * binding with every field set or throws naming the first id that is absent. The root
 * RelativeLayout is stored both as rootView and as itemAdapterTransactionResultProduct.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTransactionResultProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView discount;

  /**
   * The same object as rootView, filled in by the root cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemAdapterTransactionResultProduct;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutProduct;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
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

  /**
   * A separate TextView from price. The binding puts no text in either, so their contents come
   * entirely from the caller.
   */
  @NonNull
  public final TextView priceNormal;

  /**
   * Private, so a binding exists only after all eleven lookups have succeeded. The arguments map
   * one to one onto the fields of the same name.
   */
  private ItemAdapterTransactionResultProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView count, @NonNull TextView discount,
      @NonNull RelativeLayout itemAdapterTransactionResultProduct,
      @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutInput,
      @NonNull RelativeLayout layoutProduct, @NonNull View line, @NonNull TextView name,
      @NonNull TextView note, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView priceNormal) {
    this.rootView = rootView;
    this.count = count;
    this.discount = discount;
    this.itemAdapterTransactionResultProduct = itemAdapterTransactionResultProduct;
    this.layoutDiscount = layoutDiscount;
    this.layoutInput = layoutInput;
    this.layoutProduct = layoutProduct;
    this.line = line;
    this.name = name;
    this.note = note;
    this.photo = photo;
    this.price = price;
    this.priceNormal = priceNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is what a parent or list holder should keep and
    // display.
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionResultProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionResultProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only provides layout params. It must be
    // non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_adapter_transaction_result_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionResultProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view. Falling out of
    // the block is impossible because it ends with a return.
    missingId: {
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

      // This cast runs after count and discount are checked. A root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-id message.
      RelativeLayout itemAdapterTransactionResultProduct = (RelativeLayout) rootView;

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.line;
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

      // Reached only when every lookup returned non-null, so no @NonNull field is ever null.
      return new ItemAdapterTransactionResultProductBinding((RelativeLayout) rootView, count,
          discount, itemAdapterTransactionResultProduct, layoutDiscount, layoutInput, layoutProduct,
          line, name, note, photo, price, priceNormal);
    }
    // For example, if photo is absent, id still holds R.id.photo when the break occurs, and the
    // thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
