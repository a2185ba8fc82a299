/*
 * Holds typed references to the views of the item_adapter_marketplace_detail_store layout, so
 * adapter code can reach them without repeated lookups. Callers get an instance in one of two
 * ways: inflate builds the view tree from the layout and hands it to bind, or bind is called
 * directly on a tree that already exists. bind looks up each required child by id in a fixed
 * order. It stops at the first one that is absent and throws a NullPointerException naming it.
 * Only when every lookup succeeds does it call the private constructor, whose final fields then
 * point into that one tree for the life of the instance.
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

/**
 * Implements ViewBinding so generic code can work with it through getRoot alone; instances come
 * only from bind, since the constructor is private.
 */
public final class ItemAdapterMarketplaceDetailStoreBinding implements ViewBinding {
  /**
   * Same object that getRoot returns and that bind casts from its argument; the public
   * itemAdapterMarketplaceDetailStore field holds this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAskSeller;

  @NonNull
  public final RelativeLayout buttonChatReplied;

  @NonNull
  public final TextView buttonInfoStore;

  @NonNull
  public final RelativeLayout buttonProductSold;

  @NonNull
  public final RelativeLayout buttonRatingStore;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ImageView iconType;

  /**
   * Refers to the root itself, not a child: bind fills it by casting rootView instead of looking
   * up an id, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout itemAdapterMarketplaceDetailStore;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelCountIcon1;

  @NonNull
  public final TextView labelCountIcon2;

  @NonNull
  public final TextView labelCountIcon3;

  @NonNull
  public final TextView labelIcon1;

  @NonNull
  public final TextView labelIcon2;

  @NonNull
  public final TextView labelIcon3;

  @NonNull
  public final TextView labelProduct;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutDetailInfo;

  @NonNull
  public final RelativeLayout layoutDetailStore;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutIcon1;

  @NonNull
  public final LinearLayout layoutIcon2;

  @NonNull
  public final LinearLayout layoutIcon3;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutPhotoStore;

  @NonNull
  public final RelativeLayout layoutProduct;

  /**
   * Typed as plain View, like vertical1 to vertical3, so only View methods are available on it
   * without a cast, and its lookup accepts any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView photoStore;

  /**
   * A nested binding rather than a View: bind wraps the child with id product through
   * ItemAdapterMarketplaceProductBinding.bind, so its inner views are reached as that binding's
   * own fields.
   */
  @NonNull
  public final ItemAdapterMarketplaceProductBinding product;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final ImageView sellerPhoto;

  @NonNull
  public final TextView storeActiveTime;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final View vertical1;

  @NonNull
  public final View vertical2;

  @NonNull
  public final View vertical3;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been found and null-checked before it is stored.
   */
  private ItemAdapterMarketplaceDetailStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAskSeller, @NonNull RelativeLayout buttonChatReplied,
      @NonNull TextView buttonInfoStore, @NonNull RelativeLayout buttonProductSold,
      @NonNull RelativeLayout buttonRatingStore, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView iconBadge,
      @NonNull ImageView iconType, @NonNull LinearLayout itemAdapterMarketplaceDetailStore,
      @NonNull TextView labelBadge, @NonNull TextView labelCountIcon1,
      @NonNull TextView labelCountIcon2, @NonNull TextView labelCountIcon3,
      @NonNull TextView labelIcon1, @NonNull TextView labelIcon2, @NonNull TextView labelIcon3,
      @NonNull TextView labelProduct, @NonNull LinearLayout layoutBadge,
      @NonNull LinearLayout layoutButton, @NonNull RelativeLayout layoutDetail,
      @NonNull LinearLayout layoutDetailInfo, @NonNull RelativeLayout layoutDetailStore,
      @NonNull LinearLayout layoutEmpty, @NonNull RelativeLayout layoutFilter,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutIcon1,
      @NonNull LinearLayout layoutIcon2, @NonNull LinearLayout layoutIcon3,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutPhotoStore,
      @NonNull RelativeLayout layoutProduct, @NonNull View line, @NonNull ImageView photoStore,
      @NonNull ItemAdapterMarketplaceProductBinding product, @NonNull RecyclerView revListFilter,
      @NonNull ImageView sellerPhoto, @NonNull TextView storeActiveTime,
      @NonNull TextView storeLocation, @NonNull TextView storeName, @NonNull TextView textEmpty,
      @NonNull View vertical1, @NonNull View vertical2, @NonNull View vertical3) {
    // Plain assignments in parameter order. The argument order in bind must match this parameter
    // list, because several parameters share a type (icon1, icon2 and icon3 are all ImageView). A
    // swap there would still compile but wire the wrong view to a field.
    this.rootView = rootView;
    this.buttonAskSeller = buttonAskSeller;
    this.buttonChatReplied = buttonChatReplied;
    this.buttonInfoStore = buttonInfoStore;
    this.buttonProductSold = buttonProductSold;
    this.buttonRatingStore = buttonRatingStore;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconBadge = iconBadge;
    this.iconType = iconType;
    this.itemAdapterMarketplaceDetailStore = itemAdapterMarketplaceDetailStore;
    this.labelBadge = labelBadge;
    this.labelCountIcon1 = labelCountIcon1;
    this.labelCountIcon2 = labelCountIcon2;
    this.labelCountIcon3 = labelCountIcon3;
    this.labelIcon1 = labelIcon1;
    this.labelIcon2 = labelIcon2;
    this.labelIcon3 = labelIcon3;
    this.labelProduct = labelProduct;
    this.layoutBadge = layoutBadge;
    this.layoutButton = layoutButton;
    this.layoutDetail = layoutDetail;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailStore = layoutDetailStore;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilter = layoutFilter;
    this.layoutHeader = layoutHeader;
    this.layoutIcon1 = layoutIcon1;
    this.layoutIcon2 = layoutIcon2;
    this.layoutIcon3 = layoutIcon3;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoStore = layoutPhotoStore;
    this.layoutProduct = layoutProduct;
    this.line = line;
    this.photoStore = photoStore;
    this.product = product;
    this.revListFilter = revListFilter;
    this.sellerPhoto = sellerPhoto;
    this.storeActiveTime = storeActiveTime;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.textEmpty = textEmpty;
    this.vertical1 = vertical1;
    this.vertical2 = vertical2;
    this.vertical3 = vertical3;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the branch that calls addView never
    // runs and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. Passing
    // parent still lets the inflater build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_detail_store, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and externally supplied trees go through the
    // same required-view checks.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a LinearLayout and that contains every id
   * looked up below.
   */
  @NonNull
  public static ItemAdapterMarketplaceDetailStoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code
    // after the block, with id still holding the failed resource id. Because of that, only the
    // first absent view is reported even when several are missing.
    missingId: {
      // Each step stores the id before the lookup, so on a break id names exactly the view that
      // was not found.
      id = R.id.buttonAskSeller;
      // The result is assigned to a TextView local, so a view found under this id with another
      // type fails with a ClassCastException rather than the missing-view message.
      TextView buttonAskSeller = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskSeller == null) {
        break missingId;
      }

      id = R.id.buttonChatReplied;
      RelativeLayout buttonChatReplied = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatReplied == null) {
        break missingId;
      }

      id = R.id.buttonInfoStore;
      TextView buttonInfoStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoStore == null) {
        break missingId;
      }

      id = R.id.buttonProductSold;
      RelativeLayout buttonProductSold = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductSold == null) {
        break missingId;
      }

      id = R.id.buttonRatingStore;
      RelativeLayout buttonRatingStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRatingStore == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      // No lookup is needed for the root; it is cast directly. A root that is not a LinearLayout
      // throws ClassCastException here, which can happen only after the ten lookups above have all
      // succeeded.
      LinearLayout itemAdapterMarketplaceDetailStore = (LinearLayout) rootView;

      // Lookups resume in the same alphabetical order by field name, so when two views are missing
      // the earlier one in that order is reported. For example, with labelBadge and storeName both
      // absent, the message names labelBadge.
      id = R.id.labelBadge;
      TextView labelBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelBadge == null) {
        break missingId;
      }

      id = R.id.labelCountIcon1;
      TextView labelCountIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (labelCountIcon1 == null) {
        break missingId;
      }

      id = R.id.labelCountIcon2;
      TextView labelCountIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (labelCountIcon2 == null) {
        break missingId;
      }

      id = R.id.labelCountIcon3;
      TextView labelCountIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (labelCountIcon3 == null) {
        break missingId;
      }

      id = R.id.labelIcon1;
      TextView labelIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon1 == null) {
        break missingId;
      }

      id = R.id.labelIcon2;
      TextView labelIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon2 == null) {
        break missingId;
      }

      id = R.id.labelIcon3;
      TextView labelIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon3 == null) {
        break missingId;
      }

      id = R.id.labelProduct;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      LinearLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      LinearLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutDetailStore;
      RelativeLayout layoutDetailStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailStore == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutIcon1;
      LinearLayout layoutIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon1 == null) {
        break missingId;
      }

      id = R.id.layoutIcon2;
      LinearLayout layoutIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon2 == null) {
        break missingId;
      }

      id = R.id.layoutIcon3;
      LinearLayout layoutIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon3 == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPhotoStore;
      RelativeLayout layoutPhotoStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoStore == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
        break missingId;
      }

      // Looked up as a plain View because its concrete type matters only to the nested binding.
      // The null check reports a missing product under this layout's id before the nested bind
      // runs.
      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so anything it throws is raised before revListFilter
      // and the views after it are checked.
      ItemAdapterMarketplaceProductBinding productBinding = ItemAdapterMarketplaceProductBinding.bind(product);

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.sellerPhoto;
      ImageView sellerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhoto == null) {
        break missingId;
      }

      id = R.id.storeActiveTime;
      TextView storeActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (storeActiveTime == null) {
        break missingId;
      }

      id = R.id.storeLocation;
      TextView storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.vertical1;
      View vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = R.id.vertical2;
      View vertical2 = ViewBindings.findChildViewById(rootView, id);
      if (vertical2 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds no break can follow, so the return below is the only way out
      // of the block.
      id = R.id.vertical3;
      View vertical3 = ViewBindings.findChildViewById(rootView, id);
      if (vertical3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here and is also passed
      // as itemAdapterMarketplaceDetailStore, so both fields end up holding the same object.
      return new ItemAdapterMarketplaceDetailStoreBinding((LinearLayout) rootView, buttonAskSeller,
          buttonChatReplied, buttonInfoStore, buttonProductSold, buttonRatingStore, icon1, icon2,
          icon3, iconBadge, iconType, itemAdapterMarketplaceDetailStore, labelBadge,
          labelCountIcon1, labelCountIcon2, labelCountIcon3, labelIcon1, labelIcon2, labelIcon3,
          labelProduct, layoutBadge, layoutButton, layoutDetail, layoutDetailInfo,
          layoutDetailStore, layoutEmpty, layoutFilter, layoutHeader, layoutIcon1, layoutIcon2,
          layoutIcon3, layoutPhoto, layoutPhotoStore, layoutProduct, line, photoStore,
          productBinding, revListFilter, sellerPhoto, storeActiveTime, storeLocation, storeName,
          textEmpty, vertical1, vertical2, vertical3);
    }
    // This is reached only through a break. getResourceName returns package:type/entry, so a
    // missing storeName gives "id.ixdanex.app:id/storeName".
    String missingId = rootView.getResources().getResourceName(id);
    // The full message would then read "Missing required view with ID:
    // id.ixdanex.app:id/storeName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
