/*
 * Binds the views of the activity_create_store_photo layout to typed final fields. inflate builds
 * the tree from the layout and passes its root to bind. bind looks up the seven required ids in
 * order, wraps the toolbar in its own ToolbarDefaultBinding, and returns a binding only if all
 * seven are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityCreateStorePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAddPhoto;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonEditPhoto;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView photoProfile;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private and called only from bind. buttonAddPhoto, buttonDone and buttonEditPhoto are adjacent
   * TextView parameters, so swapping two of them here or at the call would compile but bind the
   * wrong view.
   */
  private ActivityCreateStorePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAddPhoto, @NonNull TextView buttonDone,
      @NonNull TextView buttonEditPhoto, @NonNull LinearLayout layoutPhoto, @NonNull View line,
      @NonNull ImageView photoProfile, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonDone = buttonDone;
    this.buttonEditPhoto = buttonEditPhoto;
    this.layoutPhoto = layoutPhoto;
    this.line = line;
    this.photoProfile = photoProfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateStorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateStorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, and keeps the tree detached.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_store_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateStorePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the block, so after any break it holds the id that was not found. The
    // checks run in declaration order, so the earliest missing id is the one reported.
    missingId: {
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

      id = R.id.layoutPhoto;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photoProfile;
      ImageView photoProfile = ViewBindings.findChildViewById(rootView, id);
      if (photoProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and then wrapped by ToolbarDefaultBinding.bind, so the toolbar
      // field holds a binding, not a view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all seven lookups succeeded. The cast throws a ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityCreateStorePhotoBinding((RelativeLayout) rootView, buttonAddPhoto,
          buttonDone, buttonEditPhoto, layoutPhoto, line, photoProfile, binding_toolbar);
    }
    // Resolves the failing numeric id to its resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
