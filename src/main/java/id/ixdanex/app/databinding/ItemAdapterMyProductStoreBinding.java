/*
 * Holds typed references to the fourteen child views of the item_adapter_my_product_store layout
 * and to its LinearLayout root, which bind also stores as itemAdapterMyProductStore. The inflate
 * methods create the view tree and pass it to bind. bind resolves the children in the order the
 * fields are declared and throws as soon as one is absent, so the private constructor receives
 * only found views.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMyProductStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgoundNonActive;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView editProduct;

  @NonNull
  public final LinearLayout itemAdapterMyProductStore;

  /**
   * Typed as plain View, so the view with this ID may be of any widget class and no cast can fail
   * for it; only its absence stops bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView reasonReject;

  @NonNull
  public final TextView shareProduct;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView supplier;

  /**
   * Private; bind is the only caller, so every stored view has passed its null check.
   */
  private ItemAdapterMyProductStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgoundNonActive, @NonNull ImageView buttonMore,
      @NonNull TextView discount, @NonNull TextView editProduct,
      @NonNull LinearLayout itemAdapterMyProductStore, @NonNull View line, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView price, @NonNull TextView priceNormal,
      @NonNull TextView reasonReject, @NonNull TextView shareProduct, @NonNull TextView status,
      @NonNull TextView stock, @NonNull TextView supplier) {
    this.rootView = rootView;
    this.backgoundNonActive = backgoundNonActive;
    this.buttonMore = buttonMore;
    this.discount = discount;
    this.editProduct = editProduct;
    this.itemAdapterMyProductStore = itemAdapterMyProductStore;
    this.line = line;
    this.name = name;
    this.photo = photo;
    this.price = price;
    this.priceNormal = priceNormal;
    this.reasonReject = reasonReject;
    this.shareProduct = shareProduct;
    this.status = status;
    this.stock = stock;
    this.supplier = supplier;
  }

  /**
   * Returns the same LinearLayout that is stored as itemAdapterMyProductStore.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMyProductStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMyProductStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A given parent only supplies layout parameters, and addView
    // attaches the root once when attachToParent is true. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_adapter_my_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMyProductStoreBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's ID, so a break carries the first missing ID out
    // of this block to the throw below.
    missingId: {
      id = R.id.backgoundNonActive;
      // The ID is spelled backgoundNonActive. The field and the R.id entry share that
      // spelling, and the view must be a LinearLayout.
      LinearLayout backgoundNonActive = ViewBindings.findChildViewById(rootView, R.id.backgoundNonActive);
      if (backgoundNonActive == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, R.id.buttonMore);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, R.id.discount);
      if (discount == null) {
        break missingId;
      }

      id = R.id.editProduct;
      TextView editProduct = ViewBindings.findChildViewById(rootView, R.id.editProduct);
      if (editProduct == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup. If it is not a LinearLayout, the cast
      // throws ClassCastException before any of the later views are checked.
      LinearLayout itemAdapterMyProductStore = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, R.id.priceNormal);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.reasonReject;
      TextView reasonReject = ViewBindings.findChildViewById(rootView, R.id.reasonReject);
      if (reasonReject == null) {
        break missingId;
      }

      id = R.id.shareProduct;
      TextView shareProduct = ViewBindings.findChildViewById(rootView, R.id.shareProduct);
      if (shareProduct == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, R.id.stock);
      if (stock == null) {
        break missingId;
      }

      // supplier is looked up last, so it is reported missing only when the thirteen views checked
      // before it were all found.
      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, R.id.supplier);
      if (supplier == null) {
        break missingId;
      }

      // The first argument and itemAdapterMyProductStore are the same object; the rest follow the
      // constructor's parameter order.
      return new ItemAdapterMyProductStoreBinding((LinearLayout) rootView, backgoundNonActive,
          buttonMore, discount, editProduct, itemAdapterMyProductStore, line, name, photo, price,
          priceNormal, reasonReject, shareProduct, status, stock, supplier);
    }
    // For example, if stock is absent, this yields "Missing required view with ID:
    // id.ixdanex.app:id/stock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
