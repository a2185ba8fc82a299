/*
 * Inflates the toolbar_detail_chat_primary layout, or accepts a root that is already inflated, and
 * keeps the root RelativeLayout with sixteen descendant views in final fields. inflate always
 * finishes by calling bind, which resolves each child by id in a fixed sequence and stops at the
 * first one not found. The id variable carries that failing id out of the labeled block into the
 * exception message. Instances hold no mutable state; the private constructor sets each field
 * exactly once.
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

/**
 * An instance exists only when bind found all sixteen children, so none of the public view fields
 * is ever null.
 */
public final class ToolbarDetailChatPrimaryBinding implements ViewBinding {
  /**
   * Same reference as toolbarCustomWhite; bind hands the cast root to both parameters, so
   * getRoot() and that field return one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonCopyMessage;

  @NonNull
  public final ImageView buttonDeleteMessage;

  @NonNull
  public final ImageView buttonForwardMessage;

  @NonNull
  public final ImageView buttonMoreMessage;

  @NonNull
  public final ImageView buttonReplyMessage;

  @NonNull
  public final ImageView iconStoreAccount;

  @NonNull
  public final RelativeLayout layoutInfoUser;

  @NonNull
  public final RelativeLayout layoutMessageChat;

  @NonNull
  public final RelativeLayout layoutPhotoStoreEmpty;

  @NonNull
  public final RelativeLayout menuOptionMessage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final TextView statusChat;

  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  /**
   * Reachable only from bind, which has null-checked every view first, so the assignments need no
   * checks of their own.
   */
  private ToolbarDetailChatPrimaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMore, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonCopyMessage, @NonNull ImageView buttonDeleteMessage,
      @NonNull ImageView buttonForwardMessage, @NonNull ImageView buttonMoreMessage,
      @NonNull ImageView buttonReplyMessage, @NonNull ImageView iconStoreAccount,
      @NonNull RelativeLayout layoutInfoUser, @NonNull RelativeLayout layoutMessageChat,
      @NonNull RelativeLayout layoutPhotoStoreEmpty, @NonNull RelativeLayout menuOptionMessage,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull LinearLayout photoLayout,
      @NonNull TextView statusChat, @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.buttonBack = buttonBack;
    this.buttonCopyMessage = buttonCopyMessage;
    this.buttonDeleteMessage = buttonDeleteMessage;
    this.buttonForwardMessage = buttonForwardMessage;
    this.buttonMoreMessage = buttonMoreMessage;
    this.buttonReplyMessage = buttonReplyMessage;
    this.iconStoreAccount = iconStoreAccount;
    this.layoutInfoUser = layoutInfoUser;
    this.layoutMessageChat = layoutMessageChat;
    this.layoutPhotoStoreEmpty = layoutPhotoStoreEmpty;
    this.menuOptionMessage = menuOptionMessage;
    this.name = name;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.statusChat = statusChat;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached; it is the caller's job to add getRoot() to a window or a parent
   * view.
   */
  @NonNull
  public static ToolbarDetailChatPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailChatPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root even though attach is false; attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.toolbar_detail_chat_primary, parent, false);
    // When attachToParent is true, parent has to be non-null despite its annotation; otherwise
    // addView fails with a NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws only after the root already sits inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailChatPrimaryBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the value assigned before the failing lookup is still
    // readable after break missingId.
    int id;
    missingId: {
      // id is assigned before every lookup, so at a break it holds the id that came back null.
      // Checks run top to bottom, and if several views are missing only the earliest is named.
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonCopyMessage;
      ImageView buttonCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyMessage == null) {
        break missingId;
      }

      id = R.id.buttonDeleteMessage;
      ImageView buttonDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteMessage == null) {
        break missingId;
      }

      id = R.id.buttonForwardMessage;
      ImageView buttonForwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonForwardMessage == null) {
        break missingId;
      }

      id = R.id.buttonMoreMessage;
      ImageView buttonMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreMessage == null) {
        break missingId;
      }

      id = R.id.buttonReplyMessage;
      ImageView buttonReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplyMessage == null) {
        break missingId;
      }

      id = R.id.iconStoreAccount;
      ImageView iconStoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconStoreAccount == null) {
        break missingId;
      }

      id = R.id.layoutInfoUser;
      RelativeLayout layoutInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoUser == null) {
        break missingId;
      }

      id = R.id.layoutMessageChat;
      RelativeLayout layoutMessageChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageChat == null) {
        break missingId;
      }

      id = R.id.layoutPhotoStoreEmpty;
      RelativeLayout layoutPhotoStoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoStoreEmpty == null) {
        break missingId;
      }

      id = R.id.menuOptionMessage;
      RelativeLayout menuOptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionMessage == null) {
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

      id = R.id.statusChat;
      TextView statusChat = ViewBindings.findChildViewById(rootView, id);
      if (statusChat == null) {
        break missingId;
      }

      // The root itself, not a child lookup; the cast throws ClassCastException if the inflated
      // root is not a RelativeLayout, and it is reached only once all sixteen lookups have passed.
      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      // Every local passed here was checked non-null above, which is what the field annotations
      // rely on.
      return new ToolbarDetailChatPrimaryBinding((RelativeLayout) rootView, btnMore, buttonBack,
          buttonCopyMessage, buttonDeleteMessage, buttonForwardMessage, buttonMoreMessage,
          buttonReplyMessage, iconStoreAccount, layoutInfoUser, layoutMessageChat,
          layoutPhotoStoreEmpty, menuOptionMessage, name, photo, photoLayout, statusChat,
          toolbarCustomWhite);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception rather than a null return, so no partly bound instance
    // is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
