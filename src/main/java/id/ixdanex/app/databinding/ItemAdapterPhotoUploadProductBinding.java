/*
 * Inflates or wraps the item_adapter_photo_upload_product layout and holds typed references to its
 * root and three child views. Both inflate overloads end in bind, and bind can also take a view
 * that is already inflated. bind looks up every required child first and builds the binding only
 * when all are found, so each field is set once and is never null.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPhotoUploadProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonDelete;

  @NonNull
  public final FrameLayout itemAdapterPhotoUploadProduct;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final ImageView photo;

  private ItemAdapterPhotoUploadProductBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonDelete, @NonNull FrameLayout itemAdapterPhotoUploadProduct,
      @NonNull FrameLayout layoutImage, @NonNull ImageView photo) {
    // Stores the references without checking them; only bind calls this, and only after every
    // lookup has succeeded.
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.itemAdapterPhotoUploadProduct = itemAdapterPhotoUploadProduct;
    this.layoutImage = layoutImage;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPhotoUploadProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPhotoUploadProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately so that bind gets the inflated root rather than the parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_adapter_photo_upload_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPhotoUploadProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      FrameLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // rootView is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      FrameLayout itemAdapterPhotoUploadProduct = (FrameLayout) rootView;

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

      return new ItemAdapterPhotoUploadProductBinding((FrameLayout) rootView, buttonDelete,
          itemAdapterPhotoUploadProduct, layoutImage, photo);
    }
    // Reached only through a break, so id holds the first lookup that failed; if buttonDelete is
    // found but layoutImage is not, the message ends in ":id/layoutImage" and photo is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
