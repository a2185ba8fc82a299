/*
 * Gives typed access to the custom_dialog_location_permission layout: a LinearLayout root holding
 * two TextView buttons, an image and a description text. Both inflate overloads lead into bind,
 * which finds each child by ID and builds the object only when all four exist. So every public
 * field is non-null once an instance is returned.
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

public final class CustomDialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDeny;

  @NonNull
  public final TextView buttonGrant;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textDesc;

  private CustomDialogLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDeny, @NonNull TextView buttonGrant, @NonNull ImageView image,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonDeny = buttonDeny;
    this.buttonGrant = buttonGrant;
    this.image = image;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root, not the parent, reaches bind;
    // parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.custom_dialog_location_permission, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLocationPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.buttonDeny;
      TextView buttonDeny = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
        break missingId;
      }

      id = R.id.buttonGrant;
      TextView buttonGrant = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrant == null) {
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

      // The cast requires the layout's root to be a LinearLayout.
      return new CustomDialogLocationPermissionBinding((LinearLayout) rootView, buttonDeny,
          buttonGrant, image, textDesc);
    }
    // Reached only through a break, with id holding the first failed lookup; if both buttonGrant
    // and textDesc were absent, the message names buttonGrant because the checks run in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
