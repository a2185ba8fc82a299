/*
 * Gives typed access to the views of item_adapter_marketplace_shop: a RelativeLayout root and
 * eight descendant views found by id. The inflate overloads create the tree and hand it to bind,
 * which resolves each id in a fixed order, throws on the first one that is absent and otherwise
 * fills the private constructor. Fields are final and set once; itemAdapterMarketplaceShop and
 * getRoot return the same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceShopBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the field itemAdapterMarketplaceShop points at the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnViewShop;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemAdapterMarketplaceShop;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutProductNotFound;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView revListProduct;

  /**
   * Private so the only way in is bind, which has already confirmed each view exists.
   */
  private ItemAdapterMarketplaceShopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnViewShop, @NonNull ImageView icon,
      @NonNull RelativeLayout itemAdapterMarketplaceShop, @NonNull RelativeLayout layoutProduct,
      @NonNull RelativeLayout layoutProductNotFound, @NonNull TextView location,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull RecyclerView revListProduct) {
    this.rootView = rootView;
    this.btnViewShop = btnViewShop;
    this.icon = icon;
    this.itemAdapterMarketplaceShop = itemAdapterMarketplaceShop;
    this.layoutProduct = layoutProduct;
    this.layoutProductNotFound = layoutProductNotFound;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.revListProduct = revListProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into layout params here.
   */
  @NonNull
  public static ItemAdapterMarketplaceShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build matching layout
    // params; the explicit addView then attaches only when asked, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks matters for the message: with btnViewShop and photo both absent,
   * btnViewShop is named because it is checked first.
   */
  @NonNull
  public static ItemAdapterMarketplaceShopBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnViewShop;
      LinearLayout btnViewShop = ViewBindings.findChildViewById(rootView, id);
      if (btnViewShop == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, which throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout itemAdapterMarketplaceShop = (RelativeLayout) rootView;

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutProductNotFound;
      RelativeLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotFound == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view, so the constructor receives no nulls.
      return new ItemAdapterMarketplaceShopBinding((RelativeLayout) rootView, btnViewShop, icon,
          itemAdapterMarketplaceShop, layoutProduct, layoutProductNotFound, location, name, photo,
          revListProduct);
    }
    // The resource name has the form package:id/entry, so a missing layoutProductNotFound yields a
    // message ending in id/layoutProductNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
