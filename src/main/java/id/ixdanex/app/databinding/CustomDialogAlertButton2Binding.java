/*
 * Binds a layout with a LinearLayout root holding four text views: a title, a description, an
 * action button and a cancel button. inflate builds the tree and passes its root to bind, which
 * can also be called directly on an existing tree. bind looks up the ids in field order and
 * returns a binding only if all four exist. Otherwise it throws naming the first id it could not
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

public final class CustomDialogAlertButton2Binding implements ViewBinding {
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
   * Private so that every instance has passed the null checks in bind.
   */
  private CustomDialogAlertButton2Binding(@NonNull LinearLayout rootView,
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
  public static CustomDialogAlertButton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root for bind rather than the
    // parent; a caller asking for attachment must pass a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_alert_button_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertButton2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it still holds the missing view's id for
    // the message below.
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

      // Runs only after all four lookups succeed; the cast requires the root to be a LinearLayout.
      return new CustomDialogAlertButton2Binding((LinearLayout) rootView, buttonAction,
          buttonCancel, textDesc, textTitle);
    }
    // Example: if the first three views are found but textTitle is not, id is R.id.textTitle and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
