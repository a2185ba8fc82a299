/*
 * Binds the custom_dialog_alert_info layout, a LinearLayout with a title, a desc text view and one
 * action text view, to typed fields. inflate creates the layout and passes its root to bind. bind
 * finds the three children and returns a binding, or throws, naming the first child it could not
 * find.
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

public final class CustomDialogAlertInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAction;

  /**
   * This layout's description view has the ID desc, not textDesc, so bind looks it up under
   * R.id.desc.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView textTitle;

  private CustomDialogAlertInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAction, @NonNull TextView desc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.desc = desc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root is returned
    // standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root, which bind
    // requires; a given parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.custom_dialog_alert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The lookups run buttonAction, desc, textTitle; a break leaves id at the failing ID, for
    // example R.id.desc when the description view is absent.
    missingId: {
      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new CustomDialogAlertInfoBinding((LinearLayout) rootView, buttonAction, desc,
          textTitle);
    }
    // The message names the missing view by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
