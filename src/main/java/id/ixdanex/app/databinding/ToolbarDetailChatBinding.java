/*
 * Binds the toolbar_detail_chat layout, holding sixteen child views plus the root RelativeLayout
 * as final fields: nine ImageViews, four RelativeLayouts, two TextViews and one LinearLayout. The
 * inflate overloads create the tree and pass its root to bind. bind looks up the sixteen children
 * one after another and breaks out at the first null to throw with that ID's resource name;
 * otherwise it casts the root and calls the private constructor.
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

public final class ToolbarDetailChatBinding implements ViewBinding {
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

  /**
   * layoutInfoUser, layoutMessageChat, layoutPhotoStoreEmpty and menuOptionMessage are all looked
   * up as RelativeLayout, so each ID must sit on that type in the layout.
   */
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

  /**
   * The only LinearLayout field; its ID must be on a LinearLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final TextView statusChat;

  /**
   * Not found by ID: bind assigns the cast root here, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  /**
   * Parameters are positional and many share a type, so the order here must match the argument
   * order in bind; swapping two ImageViews would compile but mix up the fields.
   */
  private ToolbarDetailChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMore,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonCopyMessage,
      @NonNull ImageView buttonDeleteMessage, @NonNull ImageView buttonForwardMessage,
      @NonNull ImageView buttonMoreMessage, @NonNull ImageView buttonReplyMessage,
      @NonNull ImageView iconStoreAccount, @NonNull RelativeLayout layoutInfoUser,
      @NonNull RelativeLayout layoutMessageChat, @NonNull RelativeLayout layoutPhotoStoreEmpty,
      @NonNull RelativeLayout menuOptionMessage, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull LinearLayout photoLayout, @NonNull TextView statusChat,
      @NonNull RelativeLayout toolbarCustomWhite) {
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

  @NonNull
  public static ToolbarDetailChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.toolbar_detail_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns sixteen null checks into one exit path: any break skips the return
    // and reaches the throw, with id left at the ID just tried.
    missingId: {
      id = R.id.btnMore;
      // btnMore is checked first, so when several children are missing, the error names it before
      // any later one.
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
      // Assigning the generic result to a LinearLayout inserts a cast, so a different view type
      // under photoLayout throws ClassCastException here instead of breaking.
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.statusChat;
      TextView statusChat = ViewBindings.findChildViewById(rootView, id);
      if (statusChat == null) {
        break missingId;
      }

      // All sixteen children have been found by this point; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarDetailChatBinding((RelativeLayout) rootView, btnMore, buttonBack,
          buttonCopyMessage, buttonDeleteMessage, buttonForwardMessage, buttonMoreMessage,
          buttonReplyMessage, iconStoreAccount, layoutInfoUser, layoutMessageChat,
          layoutPhotoStoreEmpty, menuOptionMessage, name, photo, photoLayout, statusChat,
          toolbarCustomWhite);
    }
    // Example: if name and photo were both absent, the block exits at name, thirteenth in order,
    // and only name's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
