/*
 * Binds the children of the item_adapter_chat_attachment_product layout to typed final fields.
 * Each inflate path ends in bind, which searches for the children in a fixed order and calls the
 * private constructor only when all are present. Because of this, no field of a built instance is
 * null. A missing child instead stops bind with a NullPointerException that names its id.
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

public final class ItemAdapterChatAttachmentProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout itemAdapterChatAttachmentProduct;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final RadioButton radioCheck;

  /**
   * Only reached from bind, after every lookup has succeeded.
   */
  private ItemAdapterChatAttachmentProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discount, @NonNull ImageView image,
      @NonNull RelativeLayout itemAdapterChatAttachmentProduct, @NonNull RelativeLayout layout,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView priceNormal,
      @NonNull RadioButton radioCheck) {
    this.rootView = rootView;
    this.discount = discount;
    this.image = image;
    this.itemAdapterChatAttachmentProduct = itemAdapterChatAttachmentProduct;
    this.layout = layout;
    this.name = name;
    this.price = price;
    this.priceNormal = priceNormal;
    this.radioCheck = radioCheck;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChatAttachmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChatAttachmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView call, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_adapter_chat_attachment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterChatAttachmentProductBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId:
    {
      // The order of the checks decides what is reported: with both discount and price absent,
      // only discount is named, and the lookups after it never run.
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is another view type, a ClassCastException
      // occurs after discount and image have been found.
      RelativeLayout itemAdapterChatAttachmentProduct = (RelativeLayout) rootView;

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

      id = R.id.radioCheck;
      RadioButton radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      return new ItemAdapterChatAttachmentProductBinding((RelativeLayout) rootView, discount, image,
          itemAdapterChatAttachmentProduct, layout, name, price, priceNormal, radioCheck);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // shows which view is absent in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
