/*
 * Gives typed access to the views of item_adapter_marketplace_shop_product: the RelativeLayout
 * root plus a photo and a price view found beneath it. Inflation goes through bind, which checks
 * both ids and throws if either is absent.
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

public final class ItemAdapterMarketplaceShopProductBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as itemAdapterMarketplaceShopProduct.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemAdapterMarketplaceShopProduct;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  private ItemAdapterMarketplaceShopProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterMarketplaceShopProduct, @NonNull ImageView photo,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.itemAdapterMarketplaceShopProduct = itemAdapterMarketplaceShopProduct;
    this.photo = photo;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ItemAdapterMarketplaceShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater only uses parent for layout params; attaching
    // happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike most bindings, the root cast here runs before any lookup, so a root of the wrong type
   * throws ClassCastException ahead of any missing-view error.
   */
  @NonNull
  public static ItemAdapterMarketplaceShopProductBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error below.
    RelativeLayout itemAdapterMarketplaceShopProduct = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Both photo and price were found, so the binding is complete.
      return new ItemAdapterMarketplaceShopProductBinding((RelativeLayout) rootView,
          itemAdapterMarketplaceShopProduct, photo, price);
    }
    // With price absent the message ends in id/price, taken from the package:id/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
