/*
 * Binds a small layout with a LinearLayout root holding two text views. inflate creates the tree
 * and passes its root to bind, which finds both views by id in order and builds the binding only
 * when both exist. A missing view stops the lookups and raises a NullPointerException that names
 * the first id not found.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogAddChatTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddGroup;

  @NonNull
  public final TextView buttonAddMessage;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CustomDialogAddChatTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddGroup, @NonNull TextView buttonAddMessage) {
    this.rootView = rootView;
    this.buttonAddGroup = buttonAddGroup;
    this.buttonAddMessage = buttonAddMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAddChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAddChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of the parent lets bind search this layout's own
    // subtree; when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_add_chat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAddChatTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the throw after the block can name whichever view broke out
    // first.
    missingId: {
      id = R.id.buttonAddGroup;
      TextView buttonAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGroup == null) {
        break missingId;
      }

      id = R.id.buttonAddMessage;
      TextView buttonAddMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMessage == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout.
      return new CustomDialogAddChatTypeBinding((LinearLayout) rootView, buttonAddGroup,
          buttonAddMessage);
    }
    // Example: if buttonAddGroup is found but buttonAddMessage is not, id is R.id.buttonAddMessage
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
