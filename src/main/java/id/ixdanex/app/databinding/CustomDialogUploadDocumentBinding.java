/*
 * Binds the custom_dialog_upload_document layout, a LinearLayout root with two text buttons, an
 * image and a description text. Callers either inflate a new tree or pass an existing one to bind.
 * Both paths end in bind, which finds the four children by id in field order. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first one missing.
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

public final class CustomDialogUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonUpload;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textDesc;

  private CustomDialogUploadDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonBack, @NonNull TextView buttonUpload, @NonNull ImageView image,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonUpload = buttonUpload;
    this.image = image;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.custom_dialog_upload_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogUploadDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups stop at the first null. If buttonBack is missing, buttonUpload, image and textDesc
    // are never searched, and the error names buttonBack.
    missingId: {
      id = R.id.buttonBack;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonUpload;
      TextView buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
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

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new CustomDialogUploadDocumentBinding((LinearLayout) rootView, buttonBack, buttonUpload,
          image, textDesc);
    }
    // id names the child whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
