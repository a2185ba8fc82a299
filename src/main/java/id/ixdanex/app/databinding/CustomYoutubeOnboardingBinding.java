/*
 * Binds an onboarding layout: a LinearLayout root containing a RelativeLayout and two image views.
 * inflate creates the view tree, and bind checks the three required children in a fixed order. It
 * fails with the name of the first one it cannot find.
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

public final class CustomYoutubeOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customYoutubeOnboarding;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ImageView youtubeImage;

  @NonNull
  public final ImageView youtubeImageBlur;

  /**
   * bind passes the same object as both rootView and customYoutubeOnboarding.
   */
  private CustomYoutubeOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customYoutubeOnboarding, @NonNull RelativeLayout layoutParent,
      @NonNull ImageView youtubeImage, @NonNull ImageView youtubeImageBlur) {
    this.rootView = rootView;
    this.customYoutubeOnboarding = customYoutubeOnboarding;
    this.layoutParent = layoutParent;
    this.youtubeImage = youtubeImage;
    this.youtubeImageBlur = youtubeImageBlur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomYoutubeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomYoutubeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_youtube_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomYoutubeOnboardingBinding bind(@NonNull View rootView) {
    // The root itself is exposed as customYoutubeOnboarding. It is cast before any child is
    // searched, so a non-LinearLayout root throws ClassCastException first.
    LinearLayout customYoutubeOnboarding = (LinearLayout) rootView;

    int id;
    // Lookups search below rootView, so the image views may sit inside layoutParent. For example,
    // if youtubeImage is missing, id still holds R.id.youtubeImage when the block is left.
    missingId: {
      id = R.id.layoutParent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.youtubeImage;
      ImageView youtubeImage = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImage == null) {
        break missingId;
      }

      id = R.id.youtubeImageBlur;
      ImageView youtubeImageBlur = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImageBlur == null) {
        break missingId;
      }

      return new CustomYoutubeOnboardingBinding((LinearLayout) rootView, customYoutubeOnboarding,
          layoutParent, youtubeImage, youtubeImageBlur);
    }
    // Reached only through a break, when id names the view that was not found; getResourceName
    // renders it as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
