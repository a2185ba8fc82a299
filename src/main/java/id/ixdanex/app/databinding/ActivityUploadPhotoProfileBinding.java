/*
 * Gives typed access to the views of the upload-photo-profile layout: four TextViews, a
 * LinearLayout container, a greeting TextView and an ImageView. The root inflated from
 * R.layout.activity_upload_photo_profile goes to bind, which resolves the seven children in a
 * fixed order. The private constructor then stores them with the root in final fields. No nested
 * binding is built, so every public field is a plain view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityUploadPhotoProfileBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, matching the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAddPhoto;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonEditPhoto;

  @NonNull
  public final TextView buttonLater;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final TextView nameGreeting;

  @NonNull
  public final ImageView photoProfile;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ActivityUploadPhotoProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAddPhoto, @NonNull TextView buttonDone,
      @NonNull TextView buttonEditPhoto, @NonNull TextView buttonLater,
      @NonNull LinearLayout layoutPhoto, @NonNull TextView nameGreeting,
      @NonNull ImageView photoProfile) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonDone = buttonDone;
    this.buttonEditPhoto = buttonEditPhoto;
    this.buttonLater = buttonLater;
    this.layoutPhoto = layoutPhoto;
    this.nameGreeting = nameGreeting;
    this.photoProfile = photoProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhotoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional parent only shapes layout params; attachToParent
    // true with a null parent makes the addView call fail.
    View root = inflater.inflate(R.layout.activity_upload_photo_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotoProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this block, id
    // identifies the view that was not found.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing:
      // buttonAddPhoto is checked first and photoProfile last.
      id = R.id.buttonAddPhoto;
      TextView buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonEditPhoto;
      TextView buttonEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPhoto == null) {
        break missingId;
      }

      id = R.id.buttonLater;
      TextView buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.nameGreeting;
      TextView nameGreeting = ViewBindings.findChildViewById(rootView, id);
      if (nameGreeting == null) {
        break missingId;
      }

      id = R.id.photoProfile;
      ImageView photoProfile = ViewBindings.findChildViewById(rootView, id);
      if (photoProfile == null) {
        break missingId;
      }

      // This line runs only when all seven lookups return non-null views, and it requires the root
      // to be a RelativeLayout.
      return new ActivityUploadPhotoProfileBinding((RelativeLayout) rootView, buttonAddPhoto,
          buttonDone, buttonEditPhoto, buttonLater, layoutPhoto, nameGreeting, photoProfile);
    }
    // Example: if nameGreeting and photoProfile are both absent, the nameGreeting check runs
    // first, so the message names only id/nameGreeting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
