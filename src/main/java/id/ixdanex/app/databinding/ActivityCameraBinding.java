/*
 * Binds the five views of the activity_camera layout, four ImageViews and a LinearLayout, with no
 * included layouts. inflate creates the layout and passes its root to bind. bind looks each id up
 * in order and either returns a holder with every field set or throws, naming the first id it
 * could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final LinearLayout cameraPreview;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCapture,
      @NonNull ImageView btnClose, @NonNull ImageView btnFlash, @NonNull ImageView btnSwitch,
      @NonNull LinearLayout cameraPreview) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
    this.btnSwitch = btnSwitch;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching separately keeps the inflated root as the
    // view passed to bind, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so if btnCapture and cameraPreview were both missing only
      // btnCapture would be reported.
      id = R.id.btnCapture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      LinearLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's root element to
      // be a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, btnCapture, btnClose, btnFlash,
          btnSwitch, cameraPreview);
    }
    // id still holds the id of the failed lookup, expanded by getResourceName into its
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
