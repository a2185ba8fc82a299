/*
 * Binds the custom_dialog_upload_photo layout: a LinearLayout root with two LinearLayout buttons
 * for camera and gallery and a title text. inflate builds the tree and passes it to bind. bind
 * looks up the three children by id in order and returns a binding only when all are found;
 * otherwise it throws a NullPointerException naming the first id that failed.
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

public final class CustomDialogUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonCamera;

  @NonNull
  public final LinearLayout buttonGallery;

  @NonNull
  public final TextView textTitle;

  private CustomDialogUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonCamera, @NonNull LinearLayout buttonGallery,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonGallery = buttonGallery;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.custom_dialog_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogUploadPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each null result breaks out before the return, leaving id set to that lookup. For example, a
    // missing textTitle after both buttons are found reports textTitle.
    missingId: {
      id = R.id.buttonCamera;
      LinearLayout buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.buttonGallery;
      LinearLayout buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomDialogUploadPhotoBinding((LinearLayout) rootView, buttonCamera, buttonGallery,
          textTitle);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
