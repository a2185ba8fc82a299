/*
 * Binds the custom_dialog_alert_failure layout, a LinearLayout with a title, a description, and
 * cancel and send text views, to typed fields. inflate creates the layout and passes the root to
 * bind, which checks each of the four children in a fixed order and throws on the first one
 * absent. The resulting object keeps references only, and getRoot returns the root LinearLayout.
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

public final class CustomDialogAlertFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind sets these fields, and only after every lookup has succeeded, so none is null.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private CustomDialogAlertFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSend, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is returned standalone and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root for bind, while
    // the parent, if any, still provides layout params; addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.custom_dialog_alert_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertFailureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in the order buttonCancel, buttonSend, textDesc, textTitle, and the first
    // failure breaks out with id set to that ID; if buttonSend and textTitle are both missing,
    // only buttonSend is reported.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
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

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new CustomDialogAlertFailureBinding((LinearLayout) rootView, buttonCancel, buttonSend,
          textDesc, textTitle);
    }
    // The message carries the full package:type/entry resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
