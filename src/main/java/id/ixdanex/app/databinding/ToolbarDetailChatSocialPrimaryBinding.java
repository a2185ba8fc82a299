/*
 * Wraps the view tree of R.layout.toolbar_detail_chat_social_primary in an object whose final
 * fields give typed access to the root and to fifteen child views found by id. Both inflate
 * overloads build the tree and pass it to bind. A caller that already holds the inflated view can
 * call bind directly. bind looks up each child in a fixed order and either calls the private
 * constructor with every reference or throws, so a binding never exists with a null field.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarDetailChatSocialPrimaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badge;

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
  public final RelativeLayout photoLayout;

  @NonNull
  public final TextView statusChat;

  /**
   * Not a separate child: bind fills it with the root view cast to RelativeLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolbarDetailChatSocial;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ToolbarDetailChatSocialPrimaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badge, @NonNull ImageView btnMore, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonCloseMenuoption, @NonNull ImageView buttonCopyMessage,
      @NonNull ImageView buttonDeleteMessage, @NonNull ImageView buttonForwardMessage,
      @NonNull ImageView buttonReplyMessage, @NonNull RelativeLayout layoutInfoUser,
      @NonNull RelativeLayout layoutMessageChat, @NonNull RelativeLayout menuOptionMessage,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull RelativeLayout photoLayout,
      @NonNull TextView statusChat, @NonNull RelativeLayout toolbarDetailChatSocial) {
    this.rootView = rootView;
    this.badge = badge;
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

  @NonNull
  public static ToolbarDetailChatSocialPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailChatSocialPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attachToRoot true the inflater would return the
    // parent instead of the layout's root, and bind would then search the wrong view. The parent,
    // when given, still lets the inflater give the root layout params that suit it.
    View root = inflater.inflate(R.layout.toolbar_detail_chat_social_primary, parent, false);
    // Attaching is done here by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and stops at the first missing one, so only that id is
   * reported even if later ones are absent too. For example, if badge is found but btnMore is not,
   * the block is left with id equal to R.id.btnMore, and the exception names that resource.
   */
  @NonNull
  public static ToolbarDetailChatSocialPrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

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
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.statusChat;
      TextView statusChat = ViewBindings.findChildViewById(rootView, id);
      if (statusChat == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. A root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view message.
      RelativeLayout toolbarDetailChatSocial = (RelativeLayout) rootView;

      return new ToolbarDetailChatSocialPrimaryBinding((RelativeLayout) rootView, badge, btnMore,
          buttonBack, buttonCloseMenuoption, buttonCopyMessage, buttonDeleteMessage,
          buttonForwardMessage, buttonReplyMessage, layoutInfoUser, layoutMessageChat,
          menuOptionMessage, name, photo, photoLayout, statusChat, toolbarDetailChatSocial);
    }
    // Reached only through a break. id still holds the value last assigned, which is the id whose
    // lookup returned null, and getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
