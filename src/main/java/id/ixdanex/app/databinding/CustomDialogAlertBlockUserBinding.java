/*
 * Binds a layout with a LinearLayout root holding four text views, two of them buttons. A caller
 * gets an instance from inflate, which creates the tree and passes its root on, or from bind on an
 * existing tree. bind resolves the ids in field order and constructs the binding only when all
 * four exist. The first missing id is reported through a NullPointerException.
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

public final class CustomDialogAlertBlockUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonBlock;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that instances exist only after bind has checked each view.
   */
  private CustomDialogAlertBlockUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonBlock, @NonNull TextView buttonCancel, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBlock = buttonBlock;
    this.buttonCancel = buttonCancel;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; when
    // attachToParent is true the parent is used directly and must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_alert_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertBlockUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early at the first null lookup with id still set to that view, skipping the
    // constructor call at its end.
    missingId: {
      id = R.id.buttonBlock;
      TextView buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; this line runs only once all four lookups
      // have succeeded.
      return new CustomDialogAlertBlockUserBinding((LinearLayout) rootView, buttonBlock,
          buttonCancel, textDesc, textTitle);
    }
    // Example: if buttonBlock is found but buttonCancel is not, id is R.id.buttonCancel, textDesc
    // and textTitle are never searched, and the message names buttonCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
