/*
 * Exposes the views of the custom_dialog_more_chat layout: a LinearLayout root containing a close
 * image, five TextView buttons and an inner option layout. Views come from inflate, which always
 * inflates detached and then optionally attaches, or from bind on an existing root. bind resolves
 * seven IDs in a fixed sequence and constructs the binding only when every one is found, so
 * callers can use each field without null checks.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogMoreChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonClearChat;

  @NonNull
  public final ImageView buttonCloseDialog;

  @NonNull
  public final TextView buttonExitGroup;

  @NonNull
  public final TextView buttonMuteChat;

  @NonNull
  public final TextView buttonSeeProfile;

  @NonNull
  public final TextView buttonUnmuteChat;

  /**
   * Looked up beneath the root, so this is a separate LinearLayout from the one returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutDialogMoreOption;

  private CustomDialogMoreChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonClearChat, @NonNull ImageView buttonCloseDialog,
      @NonNull TextView buttonExitGroup, @NonNull TextView buttonMuteChat,
      @NonNull TextView buttonSeeProfile, @NonNull TextView buttonUnmuteChat,
      @NonNull LinearLayout layoutDialogMoreOption) {
    this.rootView = rootView;
    this.buttonClearChat = buttonClearChat;
    this.buttonCloseDialog = buttonCloseDialog;
    this.buttonExitGroup = buttonExitGroup;
    this.buttonMuteChat = buttonMuteChat;
    this.buttonSeeProfile = buttonSeeProfile;
    this.buttonUnmuteChat = buttonUnmuteChat;
    this.layoutDialogMoreOption = layoutDialogMoreOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogMoreChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogMoreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_more_chat, parent, false);
    if (attachToParent) {
      // Attachment is manual so that bind always receives the inflated layout root; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogMoreChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in declaration order; a layout lacking both buttonMuteChat and buttonUnmuteChat
    // throws naming buttonMuteChat, the earlier check.
    missingId: {
      id = R.id.buttonClearChat;
      TextView buttonClearChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearChat == null) {
        break missingId;
      }

      id = R.id.buttonCloseDialog;
      ImageView buttonCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseDialog == null) {
        break missingId;
      }

      id = R.id.buttonExitGroup;
      TextView buttonExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitGroup == null) {
        break missingId;
      }

      id = R.id.buttonMuteChat;
      TextView buttonMuteChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonMuteChat == null) {
        break missingId;
      }

      id = R.id.buttonSeeProfile;
      TextView buttonSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeProfile == null) {
        break missingId;
      }

      id = R.id.buttonUnmuteChat;
      TextView buttonUnmuteChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnmuteChat == null) {
        break missingId;
      }

      id = R.id.layoutDialogMoreOption;
      LinearLayout layoutDialogMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogMoreOption == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result above left the block before this
      // line.
      return new CustomDialogMoreChatBinding((LinearLayout) rootView, buttonClearChat,
          buttonCloseDialog, buttonExitGroup, buttonMuteChat, buttonSeeProfile, buttonUnmuteChat,
          layoutDialogMoreOption);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName
    // converts to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
