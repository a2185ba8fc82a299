/*
 * Gives typed, non-null references to every view of a cart product row. These are the delete and
 * quantity controls, the quantity and note inputs, the price, discount and label texts, the photo,
 * the selection radio and the nested containers. The inflate overloads inflate the cart product
 * layout and hand its root to bind. bind can also be called on a root inflated elsewhere. bind
 * checks twenty-two child ids in a fixed order and stops at the first absent one by throwing. A
 * built instance therefore never holds a null field, and callers never need to null-check these
 * references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCartProductBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Declared as LinearLayout, not as a button widget, so only LinearLayout and View methods are
   * available on it without a cast.
   */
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
  public final EditText inputNote;

  /**
   * This is the same object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final RelativeLayout itemAdapterCartProduct;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutInputNote;

  @NonNull
  public final RelativeLayout layoutProduct;

  /**
   * Declared as a plain View, so bind accepts any widget type for this id.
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
  public final RadioButton radio;

  @NonNull
  public final TextView textForSeller;

  /**
   * Private and called only from bind, so every argument has passed a null check first. Many
   * parameters share a type: nine TextViews, five LinearLayouts and four RelativeLayouts. A
   * swapped argument here or in bind's call would still compile but attach the wrong view to a
   * field.
   */
  private ItemAdapterCartProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDelete, @NonNull LinearLayout btnMinus, @NonNull LinearLayout btnPlus,
      @NonNull TextView change, @NonNull TextView count, @NonNull TextView discount,
      @NonNull EditText inputCount, @NonNull EditText inputNote,
      @NonNull RelativeLayout itemAdapterCartProduct, @NonNull TextView label,
      @NonNull LinearLayout layoutDetail, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutInput, @NonNull RelativeLayout layoutInputNote,
      @NonNull RelativeLayout layoutProduct, @NonNull View line, @NonNull TextView name,
      @NonNull TextView note, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull RadioButton radio, @NonNull TextView textForSeller) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.change = change;
    this.count = count;
    this.discount = discount;
    this.inputCount = inputCount;
    this.inputNote = inputNote;
    this.itemAdapterCartProduct = itemAdapterCartProduct;
    this.label = label;
    this.layoutDetail = layoutDetail;
    this.layoutDiscount = layoutDiscount;
    this.layoutInput = layoutInput;
    this.layoutInputNote = layoutInputNote;
    this.layoutProduct = layoutProduct;
    this.line = line;
    this.name = name;
    this.note = note;
    this.photo = photo;
    this.price = price;
    this.priceNormal = priceNormal;
    this.radio = radio;
    this.textForSeller = textForSeller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params. false leaves attaching to the flag below,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.item_adapter_cart_product, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCartProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the view that failed. For
      // example, if btnDelete is found but btnMinus is not, the second check breaks with id at
      // R.id.btnMinus, and none of the later twenty views is searched.
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      id = R.id.inputNote;
      EditText inputNote = ViewBindings.findChildViewById(rootView, id);
      if (inputNote == null) {
        break missingId;
      }

      // The root is taken by cast because it is itself the view with this id. A root of another
      // type throws ClassCastException, not the missing-view exception.
      RelativeLayout itemAdapterCartProduct = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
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
      // The declared type is View, so any widget with this id passes the lookup.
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

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.textForSeller;
      TextView textForSeller = ViewBindings.findChildViewById(rootView, id);
      if (textForSeller == null) {
        break missingId;
      }

      // The first argument and itemAdapterCartProduct are the same root object, passed twice to
      // fill both the private root and the public field.
      return new ItemAdapterCartProductBinding((RelativeLayout) rootView, btnDelete, btnMinus,
          btnPlus, change, count, discount, inputCount, inputNote, itemAdapterCartProduct, label,
          layoutDetail, layoutDiscount, layoutInput, layoutInputNote, layoutProduct, line, name,
          note, photo, price, priceNormal, radio, textForSeller);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException at bind time, not later at first use, whenever the
    // layout lacks any of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
