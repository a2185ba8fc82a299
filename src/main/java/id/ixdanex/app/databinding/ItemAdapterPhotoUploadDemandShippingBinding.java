/*
 * Binds the item_adapter_photo_upload_demand_shipping layout, a FrameLayout root, to fields for a
 * delete button container, an icon, an add-image layout, an image container and the photo. inflate
 * creates the tree and passes it to bind, which requires all five children and throws, naming the
 * first absent one, before any binding is built.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPhotoUploadDemandShippingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout buttonDelete;

  @NonNull
  public final ImageView icon;

  /**
   * The root view under a second name: bind sets it by cast, so it is identical to getRoot.
   */
  @NonNull
  public final FrameLayout itemAdapterPhotoUploadDemandShipping;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final ImageView photo;

  private ItemAdapterPhotoUploadDemandShippingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonDelete, @NonNull ImageView icon,
      @NonNull FrameLayout itemAdapterPhotoUploadDemandShipping,
      @NonNull LinearLayout layoutAddImage, @NonNull FrameLayout layoutImage,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.icon = icon;
    this.itemAdapterPhotoUploadDemandShipping = itemAdapterPhotoUploadDemandShipping;
    this.layoutAddImage = layoutAddImage;
    this.layoutImage = layoutImage;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPhotoUploadDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPhotoUploadDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout params but still returns the new
    // root; the addView call below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_photo_upload_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPhotoUploadDemandShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order buttonDelete, icon, layoutAddImage, layoutImage, photo, and the
    // first null breaks out with id naming it.
    missingId: {
      id = R.id.buttonDelete;
      FrameLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast is used because the lookup searches only descendants of rootView, which must
      // itself be a FrameLayout.
      FrameLayout itemAdapterPhotoUploadDemandShipping = (FrameLayout) rootView;

      id = R.id.layoutAddImage;
      LinearLayout layoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemAdapterPhotoUploadDemandShippingBinding((FrameLayout) rootView, buttonDelete,
          icon, itemAdapterPhotoUploadDemandShipping, layoutAddImage, layoutImage, photo);
    }
    // For example, if layoutAddImage and photo are both missing, id stops at layoutAddImage, so
    // the message names that view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
