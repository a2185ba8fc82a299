/*
 * Binds the item_adapter_marketplace_product layout, a RelativeLayout root with 31 required
 * descendant views, to public final fields of matching names. Callers either inflate through an
 * inflate overload or wrap an existing root with bind, and both paths end in bind. bind finds the
 * views one by one in alphabetical name order, breaks out at the first absent one and throws
 * naming it. Only when every lookup succeeds does the private constructor run, so a returned
 * instance never holds a null view. getRoot hands back the root as the item's top-level view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceProductBinding implements ViewBinding {
  /**
   * Holds the same object as itemAdapterMarketplaceProduct; it stays private, so getRoot is the
   * typed way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view whose id has the same name, found by bind; none is null
   * once an instance exists.
   */
  @NonNull
  public final RelativeLayout buttonAddCart;

  /**
   * The binding holds only the reference, so the checked state lives in the view and is read or
   * changed through it.
   */
  @NonNull
  public final CheckBox checkProduct;

  @NonNull
  public final ImageView checkProductBackground;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ImageView iconType;

  /**
   * Not a child lookup: bind fills it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout itemAdapterMarketplaceProduct;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutFlashSale;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutProductInfo;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final RelativeLayout layoutStockEmpty;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final ProgressBar progressFlashSale;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final TextView textAddCart;

  @NonNull
  public final TextView textCountSell;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes the root once as rootView and again as
   * itemAdapterMarketplaceProduct. The 33 parameters must stay in the same order as the fields
   * they set, because many share a type and a swap would still compile.
   */
  private ItemAdapterMarketplaceProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonAddCart, @NonNull CheckBox checkProduct,
      @NonNull ImageView checkProductBackground, @NonNull TextView counter,
      @NonNull TextView discount, @NonNull ImageView iconBadge, @NonNull ImageView iconType,
      @NonNull RelativeLayout itemAdapterMarketplaceProduct, @NonNull TextView labelBadge,
      @NonNull TextView labelEmpty, @NonNull TextView labelGrosir,
      @NonNull LinearLayout layoutBadge, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCard, @NonNull RelativeLayout layoutFlashSale,
      @NonNull LinearLayout layoutLocation, @NonNull RelativeLayout layoutPhoto,
      @NonNull RelativeLayout layoutProduct, @NonNull LinearLayout layoutProductInfo,
      @NonNull LinearLayout layoutReview, @NonNull RelativeLayout layoutStockEmpty,
      @NonNull LinearLayout layoutType, @NonNull TextView location, @NonNull ImageView photo,
      @NonNull TextView price, @NonNull TextView priceNormal,
      @NonNull ProgressBar progressFlashSale, @NonNull RatingBar ratingBar,
      @NonNull TextView storeType, @NonNull TextView textAddCart,
      @NonNull TextView textCountSell, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAddCart = buttonAddCart;
    this.checkProduct = checkProduct;
    this.checkProductBackground = checkProductBackground;
    this.counter = counter;
    this.discount = discount;
    this.iconBadge = iconBadge;
    this.iconType = iconType;
    this.itemAdapterMarketplaceProduct = itemAdapterMarketplaceProduct;
    this.labelBadge = labelBadge;
    this.labelEmpty = labelEmpty;
    this.labelGrosir = labelGrosir;
    this.layoutBadge = layoutBadge;
    this.layoutBottom = layoutBottom;
    this.layoutCard = layoutCard;
    this.layoutFlashSale = layoutFlashSale;
    this.layoutLocation = layoutLocation;
    this.layoutPhoto = layoutPhoto;
    this.layoutProduct = layoutProduct;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutReview = layoutReview;
    this.layoutStockEmpty = layoutStockEmpty;
    this.layoutType = layoutType;
    this.location = location;
    this.photo = photo;
    this.price = price;
    this.priceNormal = priceNormal;
    this.progressFlashSale = progressFlashSale;
    this.ratingBar = ratingBar;
    this.storeType = storeType;
    this.textAddCart = textAddCart;
    this.textCountSell = textCountSell;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no parent; the inflated root is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand lets parent supply layout parameters while
    // attachment is left to the flag; a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even for a fresh inflation, so a layout file lacking any required id fails here
    // rather than at first use of the field.
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceProductBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // still set to the view it was seeking; the block itself ends in a return, so the error path
    // runs only after a break.
    missingId: {
      // Lookups run in alphabetical order, which fixes which id is reported: if both photo and
      // title are absent, the search breaks at photo and the message names it, and title is never
      // tried.
      id = R.id.buttonAddCart;
      RelativeLayout buttonAddCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCart == null) {
        break missingId;
      }

      id = R.id.checkProduct;
      CheckBox checkProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkProduct == null) {
        break missingId;
      }

      id = R.id.checkProductBackground;
      ImageView checkProductBackground = ViewBindings.findChildViewById(rootView, id);
      if (checkProductBackground == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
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

      // The root is taken by cast, not searched for, and sits between iconType and labelBadge in
      // name order; a root that is not a RelativeLayout throws ClassCastException here, after the
      // first seven lookups have passed.
      RelativeLayout itemAdapterMarketplaceProduct = (RelativeLayout) rootView;

      id = R.id.labelBadge;
      TextView labelBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelBadge == null) {
        break missingId;
      }

      id = R.id.labelEmpty;
      TextView labelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelEmpty == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      LinearLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutFlashSale;
      RelativeLayout layoutFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashSale == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutProductInfo;
      LinearLayout layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductInfo == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutStockEmpty;
      RelativeLayout layoutStockEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockEmpty == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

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

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.progressFlashSale;
      // findChildViewById returns a generic type that is fixed by this assignment, so a view with
      // this id that is not a ProgressBar fails with ClassCastException rather than the
      // missing-view error; the same holds for ratingBar and the other typed fields.
      ProgressBar progressFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (progressFlashSale == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.storeType;
      TextView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      id = R.id.textAddCart;
      TextView textAddCart = ViewBindings.findChildViewById(rootView, id);
      if (textAddCart == null) {
        break missingId;
      }

      id = R.id.textCountSell;
      TextView textCountSell = ViewBindings.findChildViewById(rootView, id);
      if (textCountSell == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned a view; rootView is cast again for the first
      // argument, giving the same object as itemAdapterMarketplaceProduct.
      return new ItemAdapterMarketplaceProductBinding((RelativeLayout) rootView, buttonAddCart,
          checkProduct, checkProductBackground, counter, discount, iconBadge, iconType,
          itemAdapterMarketplaceProduct, labelBadge, labelEmpty, labelGrosir, layoutBadge,
          layoutBottom, layoutCard, layoutFlashSale, layoutLocation, layoutPhoto, layoutProduct,
          layoutProductInfo, layoutReview, layoutStockEmpty, layoutType, location, photo, price,
          priceNormal, progressFlashSale, ratingBar, storeType, textAddCart, textCountSell, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing title yields a
    // message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch layout errors must
    // expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
