/*
 * Inflates the toolbar_detail_chat_social layout, or binds an already inflated root, and exposes
 * the root RelativeLayout plus fourteen descendant views as final fields. Both inflate overloads
 * delegate to bind. bind looks up children by id in a fixed order inside a labeled block and quits
 * at the first miss; the shared id variable carries that id into the exception message. The
 * private constructor writes each field once, and nothing changes afterwards.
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
 * bind creates an instance only after all fourteen lookups succeed, so every public view field is
 * non-null.
 */
public final class ToolbarDetailChatSocialBinding implements ViewBinding {
  /**
   * Holds the same view as toolbarDetailChatSocial, because bind passes the cast root for both;
   * getRoot() and that field are one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonCloseMenuoption;

  @NonNull
  public final ImageView buttonCopyMessage;

  @NonNull
  public final ImageView buttonDeleteMessage;

  @NonNull
  public final ImageView buttonForwardMessage;

  @NonNull
  public final ImageView buttonReplyMessage;

  @NonNull
  public final RelativeLayout layoutInfoUser;

  @NonNull
  public final RelativeLayout layoutMessageChat;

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
  public final RelativeLayout toolbarDetailChatSocial;

  /**
   * Only bind calls this, after every view has passed its null check, so the values are stored as
   * given.
   */
  private ToolbarDetailChatSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMore, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonCloseMenuoption, @NonNull ImageView buttonCopyMessage,
      @NonNull ImageView buttonDeleteMessage, @NonNull ImageView buttonForwardMessage,
      @NonNull ImageView buttonReplyMessage, @NonNull RelativeLayout layoutInfoUser,
      @NonNull RelativeLayout layoutMessageChat, @NonNull RelativeLayout menuOptionMessage,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull LinearLayout photoLayout,
      @NonNull TextView statusChat, @NonNull RelativeLayout toolbarDetailChatSocial) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.buttonBack = buttonBack;
    this.buttonCloseMenuoption = buttonCloseMenuoption;
    this.buttonCopyMessage = buttonCopyMessage;
    this.buttonDeleteMessage = buttonDeleteMessage;
    this.buttonForwardMessage = buttonForwardMessage;
    this.buttonReplyMessage = buttonReplyMessage;
    this.layoutInfoUser = layoutInfoUser;
    this.layoutMessageChat = layoutMessageChat;
    this.menuOptionMessage = menuOptionMessage;
    this.name = name;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.statusChat = statusChat;
    this.toolbarDetailChatSocial = toolbarDetailChatSocial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is not attached to anything; the caller must add getRoot() to a window or parent.
   */
  @NonNull
  public static ToolbarDetailChatSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailChatSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides LayoutParams for the root; attach stays false here and is
    // done explicitly afterwards.
    View root = inflater.inflate(R.layout.toolbar_detail_chat_social, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException, so parent
    // must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailChatSocialBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the last id assigned is still in scope after break
    // missingId.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was not found; with
      // several missing, the first in this order is reported.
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

      id = R.id.buttonCloseMenuoption;
      ImageView buttonCloseMenuoption = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseMenuoption == null) {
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

      id = R.id.buttonReplyMessage;
      ImageView buttonReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplyMessage == null) {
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

      // The root, not a child; the cast throws ClassCastException if the inflated root is not a
      // RelativeLayout, and it runs only after every lookup has passed.
      RelativeLayout toolbarDetailChatSocial = (RelativeLayout) rootView;

      // All locals here are proven non-null by the checks above, which makes the field annotations
      // hold.
      return new ToolbarDetailChatSocialBinding((RelativeLayout) rootView, btnMore, buttonBack,
          buttonCloseMenuoption, buttonCopyMessage, buttonDeleteMessage, buttonForwardMessage,
          buttonReplyMessage, layoutInfoUser, layoutMessageChat, menuOptionMessage, name, photo,
          photoLayout, statusChat, toolbarDetailChatSocial);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
