/*
 * Binds the custom_dialog_pick_escrow layout, a LinearLayout root with a close image, a send
 * TextView button, a RecyclerView and a description text. inflate builds the tree detached,
 * optionally attaches it, and always finishes in bind. bind resolves the four IDs in order and
 * throws on the first missing one, so a returned instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogPickEscrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonSend;

  /**
   * Nothing in this class sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView textDesc;

  private CustomDialogPickEscrowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonSend,
      @NonNull RecyclerView revListData, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSend = buttonSend;
    this.revListData = revListData;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPickEscrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPickEscrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root its LayoutParams without
    // adding it yet.
    View root = inflater.inflate(R.layout.custom_dialog_pick_escrow, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPickEscrowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // All four locals are non-null here; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new CustomDialogPickEscrowBinding((LinearLayout) rootView, buttonClose, buttonSend,
          revListData, textDesc);
    }
    // Converts the failing id into a resource name so the exception names the view, for example
    // buttonSend when it is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
