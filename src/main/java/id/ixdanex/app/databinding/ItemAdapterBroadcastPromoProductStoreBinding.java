/*
 * Caches twenty-three distinct views of the broadcast promo product and store item layout,
 * counting its root, so callers reach them through fields rather than lookups. The inflate
 * overloads create the layout detached and pass the root to bind. bind looks up twenty-two
 * children by id in a fixed order, casts the root to LinearLayout, and constructs the holder only
 * after all of them succeed. The first failed lookup ends binding with a NullPointerException
 * naming its id, so any later missing view stays unreported until that one is restored.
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

public final class ItemAdapterBroadcastPromoProductStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same LinearLayout as itemAdapterBroadcastPromoProductStore.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView demandPrice;

  @NonNull
  public final TextView descStore;

  @NonNull
  public final RelativeLayout detailDemand;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageStore;

  @NonNull
  public final LinearLayout itemAdapterBroadcastPromoProductStore;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelDemand;

  @NonNull
  public final RelativeLayout layoutDemand;

  @NonNull
  public final RelativeLayout layoutLabel;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameDemand;

  @NonNull
  public final TextView nameStore;

  @NonNull
  public final ImageView photoDemand;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  /**
   * A nested RecyclerView inside the item; nothing here attaches an adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView revListStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView typeStore;

  /**
   * Called only from bind with all twenty-four arguments non-null; the first and ninth are the
   * same root view.
   */
  private ItemAdapterBroadcastPromoProductStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView demandPrice, @NonNull TextView descStore,
      @NonNull RelativeLayout detailDemand, @NonNull TextView discount,
      @NonNull ImageView iconType, @NonNull ImageView image, @NonNull ImageView imageStore,
      @NonNull LinearLayout itemAdapterBroadcastPromoProductStore, @NonNull TextView label,
      @NonNull TextView labelDemand, @NonNull RelativeLayout layoutDemand,
      @NonNull RelativeLayout layoutLabel, @NonNull RelativeLayout layoutProduct,
      @NonNull RelativeLayout layoutStore, @NonNull TextView name, @NonNull TextView nameDemand,
      @NonNull TextView nameStore, @NonNull ImageView photoDemand, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull RecyclerView revListStatus, @NonNull TextView status,
      @NonNull TextView typeStore) {
    this.rootView = rootView;
    this.demandPrice = demandPrice;
    this.descStore = descStore;
    this.detailDemand = detailDemand;
    this.discount = discount;
    this.iconType = iconType;
    this.image = image;
    this.imageStore = imageStore;
    this.itemAdapterBroadcastPromoProductStore = itemAdapterBroadcastPromoProductStore;
    this.label = label;
    this.labelDemand = labelDemand;
    this.layoutDemand = layoutDemand;
    this.layoutLabel = layoutLabel;
    this.layoutProduct = layoutProduct;
    this.layoutStore = layoutStore;
    this.name = name;
    this.nameDemand = nameDemand;
    this.nameStore = nameStore;
    this.photoDemand = photoDemand;
    this.price = price;
    this.priceNormal = priceNormal;
    this.revListStatus = revListStatus;
    this.status = status;
    this.typeStore = typeStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBroadcastPromoProductStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBroadcastPromoProductStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while leaving attachment to the
    // check below. attachToParent true needs a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_adapter_broadcast_promo_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBroadcastPromoProductStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the fixed order below and stop at the first failure, so a second missing view
    // stays unreported until the first is restored.
    missingId: {
      id = R.id.demandPrice;
      // findChildViewById returns a generic type, so assigning it to TextView inserts a cast. A
      // view with this id but another class raises ClassCastException rather than the missing-view
      // error.
      TextView demandPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandPrice == null) {
        break missingId;
      }

      id = R.id.descStore;
      TextView descStore = ViewBindings.findChildViewById(rootView, id);
      if (descStore == null) {
        break missingId;
      }

      id = R.id.detailDemand;
      // The RelativeLayout containers such as detailDemand and layoutDemand are required too; a
      // missing container fails binding just like a missing text view.
      RelativeLayout detailDemand = ViewBindings.findChildViewById(rootView, id);
      if (detailDemand == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageStore;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
        break missingId;
      }

      // Cast here, after seven successful lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only if those seven views are found.
      LinearLayout itemAdapterBroadcastPromoProductStore = (LinearLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelDemand;
      TextView labelDemand = ViewBindings.findChildViewById(rootView, id);
      if (labelDemand == null) {
        break missingId;
      }

      id = R.id.layoutDemand;
      RelativeLayout layoutDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemand == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      RelativeLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameDemand;
      TextView nameDemand = ViewBindings.findChildViewById(rootView, id);
      if (nameDemand == null) {
        break missingId;
      }

      id = R.id.nameStore;
      TextView nameStore = ViewBindings.findChildViewById(rootView, id);
      if (nameStore == null) {
        break missingId;
      }

      id = R.id.photoDemand;
      ImageView photoDemand = ViewBindings.findChildViewById(rootView, id);
      if (photoDemand == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.revListStatus;
      // Resolved as RecyclerView, so the layout must declare this id on a RecyclerView or a
      // subclass of it.
      RecyclerView revListStatus = ViewBindings.findChildViewById(rootView, id);
      if (revListStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.typeStore;
      TextView typeStore = ViewBindings.findChildViewById(rootView, id);
      if (typeStore == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many adjacent parameters
      // share a type, so a swap would still compile.
      return new ItemAdapterBroadcastPromoProductStoreBinding((LinearLayout) rootView, demandPrice,
          descStore, detailDemand, discount, iconType, image, imageStore,
          itemAdapterBroadcastPromoProductStore, label, labelDemand, layoutDemand, layoutLabel,
          layoutProduct, layoutStore, name, nameDemand, nameStore, photoDemand, price, priceNormal,
          revListStatus, status, typeStore);
    }
    // Example: with priceNormal and status both absent, the first eighteen lookups succeed and the
    // nineteenth breaks with id set to R.id.priceNormal. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception propagates through inflate to whoever called it, which must
    // catch NullPointerException to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
