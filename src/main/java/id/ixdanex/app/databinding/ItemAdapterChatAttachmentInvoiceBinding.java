/*
 * Gives typed access to every required child of the item_adapter_chat_attachment_invoice layout.
 * Both inflate methods end in bind, which looks up each child by id in a fixed order and builds an
 * instance only after every one is found. A missing child makes bind throw a NullPointerException
 * carrying that view's resource name, so any instance that exists has every field set.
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

public final class ItemAdapterChatAttachmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout itemAdapterChatAttachmentInvoice;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noInvoice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RadioButton radioCheck;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind and its null checks are the only way to obtain an instance.
   */
  private ItemAdapterChatAttachmentInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull ImageView image,
      @NonNull RelativeLayout itemAdapterChatAttachmentInvoice, @NonNull RelativeLayout layout,
      @NonNull TextView name, @NonNull TextView noInvoice, @NonNull TextView price,
      @NonNull RadioButton radioCheck, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.itemAdapterChatAttachmentInvoice = itemAdapterChatAttachmentInvoice;
    this.layout = layout;
    this.name = name;
    this.noInvoice = noInvoice;
    this.price = price;
    this.radioCheck = radioCheck;
    this.status = status;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChatAttachmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChatAttachmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, while attachToRoot
    // stays false. The root is then added by hand when attachToParent is true, which needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_chat_attachment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterChatAttachmentInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId:
    {
      // Each id is set just before its lookup, so on a break it names the view that was just
      // searched for.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for; a root that is not a
      // RelativeLayout throws ClassCastException here, once date and image are found.
      RelativeLayout itemAdapterChatAttachmentInvoice = (RelativeLayout) rootView;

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

      id = R.id.noInvoice;
      TextView noInvoice = ViewBindings.findChildViewById(rootView, id);
      if (noInvoice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radioCheck;
      RadioButton radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemAdapterChatAttachmentInvoiceBinding((RelativeLayout) rootView, date, image,
          itemAdapterChatAttachmentInvoice, layout, name, noInvoice, price, radioCheck, status);
    }
    // If date, image and layout exist but name does not, id still holds R.id.name, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
