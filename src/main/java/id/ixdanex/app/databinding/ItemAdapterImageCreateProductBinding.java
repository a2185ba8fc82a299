/*
 * Binds the item_adapter_image_create_product layout, a RelativeLayout root with two required
 * ImageViews, btnRemove and photo. Either inflate overload builds the tree and passes it to bind,
 * which checks both children and calls the private constructor only when both exist. The root is
 * kept as rootView and as itemAdapterImageCreateProduct, both the same object.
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

public final class ItemAdapterImageCreateProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final RelativeLayout itemAdapterImageCreateProduct;

  @NonNull
  public final ImageView photo;

  /**
   * Private, so every instance comes from bind with both ImageViews already checked for null.
   */
  private ItemAdapterImageCreateProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRemove, @NonNull RelativeLayout itemAdapterImageCreateProduct,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.itemAdapterImageCreateProduct = itemAdapterImageCreateProduct;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterImageCreateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterImageCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root is returned; a given parent supplies only
    // LayoutParams, and the manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_adapter_image_create_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets either null lookup jump to the exception with id set to the view that
   * failed; if btnRemove is missing, photo is never looked up and the message names the btnRemove
   * id.
   */
  @NonNull
  public static ItemAdapterImageCreateProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of another ViewGroup type passes the
      // btnRemove check and then fails here with ClassCastException.
      RelativeLayout itemAdapterImageCreateProduct = (RelativeLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemAdapterImageCreateProductBinding((RelativeLayout) rootView, btnRemove,
          itemAdapterImageCreateProduct, photo);
    }
    // Reached only through a break; getResourceName makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
