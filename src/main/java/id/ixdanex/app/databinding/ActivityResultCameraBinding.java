/*
 * Wraps the activity_result_camera layout, exposing its eight required child views and the
 * RelativeLayout root as typed fields. bind looks up each child by ID under the root and builds
 * the binding only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first missing ID. Both inflate overloads inflate the layout and send the new root through
 * bind, so every entry point applies the same checks.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityResultCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCrop;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ProgressBar progressSave;

  @NonNull
  public final TextView textSave;

  private ActivityResultCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnCrop, @NonNull LinearLayout btnNext, @NonNull LinearLayout btnSave,
      @NonNull ImageView imageView, @NonNull ImageView imgSave, @NonNull ProgressBar progressSave,
      @NonNull TextView textSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCrop = btnCrop;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.imageView = imageView;
    this.imgSave = imgSave;
    this.progressSave = progressSave;
    this.textSave = textSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but adds the root itself only when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityResultCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Any null lookup breaks out with id set to that lookup's ID, skipping all later lookups and
    // the return. For example, if btnSave is absent, id is R.id.btnSave at the break, and
    // imageView, imgSave, progressSave and textSave are never searched for.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      ImageView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.progressSave;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      id = R.id.textSave;
      TextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs only after all eight lookups have
      // passed.
      return new ActivityResultCameraBinding((RelativeLayout) rootView, btnClose, btnCrop, btnNext,
          btnSave, imageView, imgSave, progressSave, textSave);
    }
    // Converts the failed numeric ID into its resource name for the exception message, so the
    // report names the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
