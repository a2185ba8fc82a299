/*
 * Binds a success dialog whose LinearLayout root holds four TextViews and an image. inflate turns
 * the layout resource into views and passes the root to bind, which resolves the five children by
 * ID and builds the holder only when all of them exist.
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

public final class CustomDialogCoffeeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonUse;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textHarikopi;

  private CustomDialogCoffeeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonBack, @NonNull TextView buttonUse, @NonNull ImageView image,
      @NonNull TextView textDesc, @NonNull TextView textHarikopi) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonUse = buttonUse;
    this.image = image;
    this.textDesc = textDesc;
    this.textHarikopi = textHarikopi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCoffeeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its layout_ attributes from the XML produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCoffeeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the inflated root itself. Attaching happens
    // below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_coffee_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCoffeeSuccessBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a failure reports the first absent view in the order
    // buttonBack, buttonUse, image, textDesc, textHarikopi.
    int id;
    missingId: {
      id = R.id.buttonBack;
      // A view found with this ID but of a class other than TextView throws ClassCastException at
      // this assignment.
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonUse;
      TextView buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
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

      id = R.id.textHarikopi;
      TextView textHarikopi = ViewBindings.findChildViewById(rootView, id);
      if (textHarikopi == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the cast runs only after all five lookups succeed.
      return new CustomDialogCoffeeSuccessBinding((LinearLayout) rootView, buttonBack, buttonUse,
          image, textDesc, textHarikopi);
    }
    // Example message when image is missing: "Missing required view with ID:
    // id.ixdanex.app:id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
