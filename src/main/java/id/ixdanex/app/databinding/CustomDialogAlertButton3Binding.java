/*
 * Binds a layout with a LinearLayout root holding four text views: a title, a description, an
 * action button and a cancel button. Instances come from inflate, which creates the tree and
 * forwards its root, or from bind on an existing tree. bind resolves each id in field order and
 * constructs the binding only when none is missing. The first absent view produces a
 * NullPointerException that names its resource.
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

public final class CustomDialogAlertButton3Binding implements ViewBinding {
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
   * Private; reached only from bind with views it has already checked for null.
   */
  private CustomDialogAlertButton3Binding(@NonNull LinearLayout rootView,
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
  public static CustomDialogAlertButton3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertButton3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root for bind to search; the manual attach
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_alert_button_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertButton3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, with id still holding that view's id for the throw after the
    // block.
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

      // The cast requires the passed view to be a LinearLayout and runs only when all four views
      // were found.
      return new CustomDialogAlertButton3Binding((LinearLayout) rootView, buttonAction,
          buttonCancel, textDesc, textTitle);
    }
    // Example: if buttonAction and buttonCancel are found but textDesc is not, id is
    // R.id.textDesc, textTitle is never searched, and the message names textDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
