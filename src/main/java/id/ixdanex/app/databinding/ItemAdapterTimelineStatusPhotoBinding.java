/*
 * Binds the single-photo item layout, whose root is a RelativeLayout holding one ImageView with id
 * photo. inflate builds the tree and delegates to bind, which either returns an instance with both
 * fields set or throws.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelineStatusPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed again as a public field.
   */
  @NonNull
  public final RelativeLayout itemAdapterTimelineStatusPhoto;

  @NonNull
  public final ImageView photo;

  private ItemAdapterTimelineStatusPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterTimelineStatusPhoto, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.itemAdapterTimelineStatusPhoto = itemAdapterTimelineStatusPhoto;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineStatusPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineStatusPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; only the addView below attaches, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_timeline_status_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineStatusPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the photo lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout itemAdapterTimelineStatusPhoto = (RelativeLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemAdapterTimelineStatusPhotoBinding((RelativeLayout) rootView,
          itemAdapterTimelineStatusPhoto, photo);
    }
    // getResourceName turns the failed id into its package:type/entry form, with an entry ending
    // in id/photo, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
