/*
 * Binds the item_adapter_photo_review layout, a LinearLayout root holding a count text, a
 * RelativeLayout frame, a FrameLayout photo container and the photo image. inflate builds the tree
 * and bind resolves each child in a fixed order, throwing with the first missing view's resource
 * name, so a returned binding has no null fields.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPhotoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout frame;

  /**
   * Assigned in bind by casting the root view, so this is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterPhotoReview;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final ImageView photo;

  private ItemAdapterPhotoReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull RelativeLayout frame, @NonNull LinearLayout itemAdapterPhotoReview,
      @NonNull FrameLayout layoutPhoto, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.count = count;
    this.frame = frame;
    this.itemAdapterPhotoReview = itemAdapterPhotoReview;
    this.layoutPhoto = layoutPhoto;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPhotoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPhotoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; when attachToParent is true the
    // root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_photo_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPhotoReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id already set to the missing view's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.frame;
      RelativeLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Not looked up, since findChildViewById skips rootView itself; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout itemAdapterPhotoReview = (LinearLayout) rootView;

      id = R.id.layoutPhoto;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemAdapterPhotoReviewBinding((LinearLayout) rootView, count, frame,
          itemAdapterPhotoReview, layoutPhoto, photo);
    }
    // For example, if count is absent, the first check fails and the message names count, whether
    // or not any of the later views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
