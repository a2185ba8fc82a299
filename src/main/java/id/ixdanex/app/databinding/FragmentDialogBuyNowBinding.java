/*
 * Gives typed access to the views of the fragment_dialog_buy_now layout, whose root is a
 * FrameLayout rather than the LinearLayout used by the other bindings here. inflate inflates the
 * layout detached, optionally adds it to a parent, and then calls bind. bind resolves the ten
 * children by id in a fixed order. It either builds the instance or throws, naming the first id it
 * could not find, so every field is non-null once an instance exists.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class FragmentDialogBuyNowBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonAdd;

  @NonNull
  public final TextView buttonBuy;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout buttonRemove;

  /**
   * Only the view reference is held here. This class reads no quantity and computes nothing for
   * price or totalPrice.
   */
  @NonNull
  public final EditText inputQuantity;

  @NonNull
  public final TextView minPurchase;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so bind is the only caller, and it calls this only after every child lookup has
   * passed.
   */
  private FragmentDialogBuyNowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonAdd, @NonNull TextView buttonBuy, @NonNull ImageView buttonClose,
      @NonNull LinearLayout buttonRemove, @NonNull EditText inputQuantity,
      @NonNull TextView minPurchase, @NonNull TextView price, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonBuy = buttonBuy;
    this.buttonClose = buttonClose;
    this.buttonRemove = buttonRemove;
    this.inputQuantity = inputQuantity;
    this.minPurchase = minPurchase;
    this.price = price;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.totalPrice = totalPrice;
  }

  /**
   * Narrows the return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens at most once, through the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_dialog_buy_now, parent, false);
    // When true, a non-null parent is required, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBuyNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in declaration order. A layout lacking both buttonClose and totalPrice is
      // therefore reported as missing buttonClose, and the later lookups never run.
      id = R.id.buttonAdd;
      LinearLayout buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonBuy;
      TextView buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      LinearLayout buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.inputQuantity;
      EditText inputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantity == null) {
        break missingId;
      }

      id = R.id.minPurchase;
      TextView minPurchase = ViewBindings.findChildViewById(rootView, id);
      if (minPurchase == null) {
        break missingId;
      }

      id = R.id.price;
      // The found view must be a TextView or a subclass of it, or the assignment throws
      // ClassCastException before the null check.
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child lookup
      // has already passed.
      return new FragmentDialogBuyNowBinding((FrameLayout) rootView, buttonAdd, buttonBuy,
          buttonClose, buttonRemove, inputQuantity, minPurchase, price, productName, productPhoto,
          totalPrice);
    }
    // id holds the value assigned just before the failed lookup, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
