/*
 * Holds the views of the custom_dialog_notification_permission layout: a LinearLayout root with an
 * activate TextView button, a close image, an image and a description text. The inflate overloads
 * produce the root and pass it to bind, which requires all four children and constructs the
 * binding only after finding each. So the public fields are never null on a returned instance.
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

public final class CustomDialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonActivate;

  /**
   * Two ImageView fields share a type, so only the ID distinguishes buttonClose from image during
   * lookup.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textDesc;

  private CustomDialogNotificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonActivate, @NonNull ImageView buttonClose, @NonNull ImageView image,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonActivate = buttonActivate;
    this.buttonClose = buttonClose;
    this.image = image;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the value given to bind is the layout's root even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Checks stop at the first null; a layout missing only image still passes buttonActivate and
    // buttonClose, then breaks with id set to R.id.image.
    missingId: {
      id = R.id.buttonActivate;
      TextView buttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogNotificationPermissionBinding((LinearLayout) rootView, buttonActivate,
          buttonClose, image, textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
