/*
 * Binds the views of the custom_dialog_alert_button_4 layout to typed fields: a LinearLayout root
 * holding a title, a description and two text views used as buttons. Both inflate overloads create
 * the layout and pass its root to bind. bind looks up the four children by ID and builds the
 * object through the private constructor. bind can also be called on a root that was inflated
 * elsewhere. Once built, the object only holds view references, and getRoot hands back the root.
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

public final class CustomDialogAlertButton4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind sets these fields, and it throws before construction if any child is missing, so
   * none of them is ever null.
   */
  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private CustomDialogAlertButton4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAction, @NonNull TextView buttonCancel, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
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
  public static CustomDialogAlertButton4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertButton4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, not the parent,
    // which is what bind needs; a given parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.custom_dialog_alert_button_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertButton4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Any break leaves this block with id still holding the ID that failed; for example, a missing
    // buttonCancel leaves id at R.id.buttonCancel.
    missingId: {
      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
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

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new CustomDialogAlertButton4Binding((LinearLayout) rootView, buttonAction,
          buttonCancel, textDesc, textTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends with, for example,
    // id/buttonCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
