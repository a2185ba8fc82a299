/*
 * Binds the item_adapter_photo_gallery layout, a RelativeLayout root, to fields for a selection
 * background, a not-selected image, the photo, a selected text and an inner layout with the id
 * root. inflate builds the tree and hands it to bind, which requires every child and throws with
 * the resource name of the first one it cannot find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundSelected;

  @NonNull
  public final RelativeLayout itemAdapterPhotoGallery;

  @NonNull
  public final ImageView notSelected;

  @NonNull
  public final ImageView photo;

  /**
   * A child found by the id root, separate from rootView and getRoot; the two hold different
   * views.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView selected;

  private ItemAdapterPhotoGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundSelected,
      @NonNull RelativeLayout itemAdapterPhotoGallery, @NonNull ImageView notSelected,
      @NonNull ImageView photo, @NonNull RelativeLayout root, @NonNull TextView selected) {
    this.rootView = rootView;
    this.backgroundSelected = backgroundSelected;
    this.itemAdapterPhotoGallery = itemAdapterPhotoGallery;
    this.notSelected = notSelected;
    this.photo = photo;
    this.root = root;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is the new root; it is
   * added to parent by hand only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemAdapterPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPhotoGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundSelected;
      RelativeLayout backgroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelected == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup only covers descendants;
      // this field therefore equals getRoot.
      RelativeLayout itemAdapterPhotoGallery = (RelativeLayout) rootView;

      id = R.id.notSelected;
      ImageView notSelected = ViewBindings.findChildViewById(rootView, id);
      if (notSelected == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The lookup for this id searches only below rootView, so it can match only a descendant and
      // never the top view itself.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ItemAdapterPhotoGalleryBinding((RelativeLayout) rootView, backgroundSelected,
          itemAdapterPhotoGallery, notSelected, photo, root, selected);
    }
    // For example, if notSelected is missing, backgroundSelected has already passed, and the
    // message names notSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
