/*
 * Gives typed access to the views of the item_adapter_chat layout, whose root is a FrameLayout.
 * Callers inflate the layout through one of the inflate methods or pass an existing root to bind.
 * Either way, bind searches the tree for each required child in a fixed order and constructs the
 * binding only if none is missing. Fields are final and set once in the private constructor.
 * Instances therefore hold references that stay tied to the one view tree they were bound from.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView counterMessage;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconMessageDeleted;

  @NonNull
  public final ImageView iconOther;

  @NonNull
  public final ImageView iconStoreAccount;

  @NonNull
  public final FrameLayout itemAdapterChat;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final RelativeLayout layoutMessageChat;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final RelativeLayout layoutPhotoStoreEmpty;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final ConstraintLayout swipeResultContent;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textOther;

  /**
   * Private; bind only calls it after all lookups succeed, which is why every parameter can be
   * marked NonNull.
   */
  private ItemAdapterChatBinding(@NonNull FrameLayout rootView, @NonNull TextView counterMessage,
      @NonNull TextView date, @NonNull ImageView iconDelete, @NonNull ImageView iconMessageDeleted,
      @NonNull ImageView iconOther, @NonNull ImageView iconStoreAccount,
      @NonNull FrameLayout itemAdapterChat, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout layoutDelete, @NonNull RelativeLayout layoutMessageChat,
      @NonNull LinearLayout layoutOther, @NonNull RelativeLayout layoutPhotoStoreEmpty,
      @NonNull TextView message, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull LinearLayout photoLayout, @NonNull ConstraintLayout swipeResultContent,
      @NonNull TextView textDelete, @NonNull TextView textOther) {
    this.rootView = rootView;
    this.counterMessage = counterMessage;
    this.date = date;
    this.iconDelete = iconDelete;
    this.iconMessageDeleted = iconMessageDeleted;
    this.iconOther = iconOther;
    this.iconStoreAccount = iconStoreAccount;
    this.itemAdapterChat = itemAdapterChat;
    this.itemContent = itemContent;
    this.layoutDelete = layoutDelete;
    this.layoutMessageChat = layoutMessageChat;
    this.layoutOther = layoutOther;
    this.layoutPhotoStoreEmpty = layoutPhotoStoreEmpty;
    this.message = message;
    this.name = name;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.swipeResultContent = swipeResultContent;
    this.textDelete = textDelete;
    this.textOther = textOther;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent. That root is what bind casts to FrameLayout. Attaching then happens through addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId:
    {
      // The id is written before each lookup so that, on a break, it still identifies the view
      // that was not found.
      id = R.id.counterMessage;
      TextView counterMessage = ViewBindings.findChildViewById(rootView, id);
      if (counterMessage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconMessageDeleted;
      ImageView iconMessageDeleted = ViewBindings.findChildViewById(rootView, id);
      if (iconMessageDeleted == null) {
        break missingId;
      }

      id = R.id.iconOther;
      ImageView iconOther = ViewBindings.findChildViewById(rootView, id);
      if (iconOther == null) {
        break missingId;
      }

      id = R.id.iconStoreAccount;
      ImageView iconStoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconStoreAccount == null) {
        break missingId;
      }

      // The root needs no search because it is the item itself. A root of any other type throws
      // ClassCastException here, after the first six lookups, not a NullPointerException.
      FrameLayout itemAdapterChat = (FrameLayout) rootView;

      // Searches all descendants of rootView rather than only direct children, so the view may sit
      // at any depth.
      id = R.id.item_content;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutMessageChat;
      RelativeLayout layoutMessageChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageChat == null) {
        break missingId;
      }

      // Example: if every view up to layoutMessageChat exists but layoutOther does not, bind
      // breaks here. It reports layoutOther, and layoutPhotoStoreEmpty through textOther are never
      // searched.
      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutPhotoStoreEmpty;
      RelativeLayout layoutPhotoStoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoStoreEmpty == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // The id is snake case in the layout while the local and the field use camelCase.
      id = R.id.swipe_result_content;
      ConstraintLayout swipeResultContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeResultContent == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textOther;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemAdapterChat, so both fields
      // point at the same FrameLayout.
      return new ItemAdapterChatBinding((FrameLayout) rootView, counterMessage, date, iconDelete,
          iconMessageDeleted, iconOther, iconStoreAccount, itemAdapterChat, itemContent,
          layoutDelete, layoutMessageChat, layoutOther, layoutPhotoStoreEmpty, message, name, photo,
          photoLayout, swipeResultContent, textDelete, textOther);
    }
    // Reached only through a break, when id holds the first missing view; getResourceName gives
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
