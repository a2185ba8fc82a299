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

/**
 * Holds the views of fragment_slide_image that bind found. An instance exists only after every
 * lookup succeeds, so none of these fields is ever null.
 */
public final class FragmentSlideImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final ImageView touchImage;

  private FragmentSlideImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCover, @NonNull LinearLayout layoutProfile,
      @NonNull ImageView touchImage) {
    this.rootView = rootView;
    this.layoutCover = layoutCover;
    this.layoutProfile = layoutProfile;
    this.touchImage = touchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.layoutCover;
      RelativeLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.touchImage;
      ImageView touchImage = ViewBindings.findChildViewById(rootView, id);
      if (touchImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentSlideImageBinding((RelativeLayout) rootView, layoutCover, layoutProfile,
          touchImage);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
