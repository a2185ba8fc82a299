/*
 * Binds a layout with a LinearLayout root holding four text views: a title, a description, an
 * action button and a cancel button. inflate creates the tree and passes its root to bind. bind
 * finds each view by id in field order and builds the binding only after all four are found. On
 * the first missing view it throws a NullPointerException carrying that view's resource name.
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

public final class CustomDialogAlertButton1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CustomDialogAlertButton1Binding(@NonNull LinearLayout rootView,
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
  public static CustomDialogAlertButton1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertButton1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; returning the inflated root lets bind search this
    // layout, and attaching by hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_alert_button_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertButton1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so whichever null breaks out first decides which id
    // the exception reports.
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

      // The cast assumes the passed root is a LinearLayout.
      return new CustomDialogAlertButton1Binding((LinearLayout) rootView, buttonAction,
          buttonCancel, textDesc, textTitle);
    }
    // Example: if buttonAction is missing, id is R.id.buttonAction, none of the other three views
    // are searched, and the message names buttonAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
