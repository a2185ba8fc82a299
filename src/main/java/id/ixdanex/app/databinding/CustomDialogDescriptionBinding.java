/*
 * Binds a description dialog layout, custom_dialog_description, whose root is a LinearLayout
 * containing a close ImageView and two TextViews. Callers either inflate the layout, which feeds
 * the new root into bind, or bind a tree they inflated themselves. bind verifies each child before
 * the private constructor runs, so every field of an instance is non-null.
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

public final class CustomDialogDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView textDesc;

  private CustomDialogDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView description, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.description = description;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind; with true the inflater would
    // return parent.
    View root = inflater.inflate(R.layout.custom_dialog_description, parent, false);
    // attachToParent set to true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing a required child fails here, after inflation, with the exception from bind;
    // when attachToParent was true, the root is already inside parent by then.
    return bind(root);
  }

  @NonNull
  public static CustomDialogDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new CustomDialogDescriptionBinding((LinearLayout) rootView, buttonClose, description,
          textDesc);
    }
    // Only the first missing id is reported; for a tree without description, the message names
    // description, and textDesc is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
