/*
 * Binds a description dialog layout, custom_dialog_description2, whose root is a LinearLayout
 * holding one ImageView and two TextViews. inflate creates the tree and passes its root to bind,
 * which finds each child in turn and only then builds an instance through the private constructor.
 * Its fields and lookups match CustomDialogDescriptionBinding, but it reads a different layout
 * resource.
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

public final class CustomDialogDescription2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView textDesc;

  private CustomDialogDescription2Binding(@NonNull LinearLayout rootView,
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
  public static CustomDialogDescription2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDescription2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root view; parent is
    // used only to resolve layout params.
    View root = inflater.inflate(R.layout.custom_dialog_description2, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDescription2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      // The result is assigned to the declared type, so a view at this id that is not an ImageView
      // throws ClassCastException rather than being treated as missing.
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // even after all three children were found.
      return new CustomDialogDescription2Binding((LinearLayout) rootView, buttonClose, description,
          textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
