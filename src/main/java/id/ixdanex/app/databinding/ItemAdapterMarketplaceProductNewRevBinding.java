/*
 * Holds typed references to the views of one list item layout whose root is a RelativeLayout, so
 * code that fills the item does not repeat id lookups. A caller gets an instance from either
 * inflate overload, which builds the view tree and hands it to bind, or from bind on a tree it
 * already has. bind resolves thirty-one child views by id in a fixed order, casts the root, and
 * passes everything to the private constructor. The first id that cannot be found ends the process
 * with an exception naming that id, so an instance never holds a null field. Every field is final,
 * so an instance stays tied to the one tree it was bound to.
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

/**
 * Implements ViewBinding so code that only knows the interface can still reach the item's root
 * view through getRoot.
 */
public final class ItemAdapterMarketplaceProductNewRevBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type is narrowed to
   * RelativeLayout so no cast is needed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonAddCart;

  @NonNull
  public final RelativeLayout buttonPromote;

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
   * Same object as rootView: bind assigns it from the cast root rather than from a child lookup,
   * so it gives public access to the root itself.
   */
  @NonNull
  public final RelativeLayout itemAdapterMarketplaceProductNewRev;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final LinearLayout layoutBadge;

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
   * Private so that every instance comes from bind, which has already rejected a null for each
   * argument; the constructor only stores the references and checks nothing itself.
   */
  private ItemAdapterMarketplaceProductNewRevBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonAddCart, @NonNull RelativeLayout buttonPromote,
      @NonNull CheckBox checkProduct, @NonNull ImageView checkProductBackground,
      @NonNull TextView counter, @NonNull TextView discount, @NonNull ImageView iconBadge,
      @NonNull ImageView iconType,
      @NonNull RelativeLayout itemAdapterMarketplaceProductNewRev,
      @NonNull TextView labelBadge, @NonNull TextView labelEmpty, @NonNull TextView labelGrosir,
      @NonNull LinearLayout layoutBadge, @NonNull LinearLayout layoutCard,
      @NonNull RelativeLayout layoutFlashSale, @NonNull LinearLayout layoutLocation,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutProduct,
      @NonNull LinearLayout layoutProductInfo, @NonNull LinearLayout layoutReview,
      @NonNull RelativeLayout layoutStockEmpty, @NonNull LinearLayout layoutType,
      @NonNull TextView location, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull ProgressBar progressFlashSale,
      @NonNull RatingBar ratingBar, @NonNull TextView storeType, @NonNull TextView textAddCart,
      @NonNull TextView textCountSell, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAddCart = buttonAddCart;
    this.buttonPromote = buttonPromote;
    this.checkProduct = checkProduct;
    this.checkProductBackground = checkProductBackground;
    this.counter = counter;
    this.discount = discount;
    this.iconBadge = iconBadge;
    this.iconType = iconType;
    this.itemAdapterMarketplaceProductNewRev = itemAdapterMarketplaceProductNewRev;
    this.labelBadge = labelBadge;
    this.labelEmpty = labelEmpty;
    this.labelGrosir = labelGrosir;
    this.layoutBadge = layoutBadge;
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

  /**
   * Returns the RelativeLayout that bind received, unchanged for the life of this instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: with a null parent the inflater has no parent to build LayoutParams
   * from, so the root's own layout size attributes are not applied until the view is added to a
   * container.
   */
  @NonNull
  public static ItemAdapterMarketplaceProductNewRevBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceProductNewRevBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root rather than the parent; a
    // non-null parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_product_new_rev, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the view is added before bind runs, so if bind then throws, the tree is already a
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the root casts throw ClassCastException; it must also
   * contain a descendant for each required id whose class matches the field type, since each
   * lookup result is cast on assignment. For example, if layoutStockEmpty is absent, the nineteen
   * lookups before it succeed, id still holds R.id.layoutStockEmpty at the break, and the
   * exception names that resource.
   */
  @NonNull
  public static ItemAdapterMarketplaceProductNewRevBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is written before every lookup so that after any break it holds the id that was not
    // found; the block's normal exit is the return, so only a break reaches the code after it.
    missingId: {
      id = R.id.buttonAddCart;
      // findChildViewById searches the views below rootView, not rootView itself, and its generic
      // result is cast to RelativeLayout when assigned here.
      RelativeLayout buttonAddCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCart == null) {
        break missingId;
      }

      id = R.id.buttonPromote;
      RelativeLayout buttonPromote = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromote == null) {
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

      // Not a lookup: the root itself is cast, so id is not changed and this step cannot break
      // out; once the first eight lookups have succeeded, a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout itemAdapterMarketplaceProductNewRev = (RelativeLayout) rootView;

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

      // Reached only when all thirty-one lookups found a view; rootView is cast again for the root
      // slot, so the root and itemAdapterMarketplaceProductNewRev arguments are the same object.
      return new ItemAdapterMarketplaceProductNewRevBinding((RelativeLayout) rootView,
          buttonAddCart, buttonPromote, checkProduct, checkProductBackground, counter, discount,
          iconBadge, iconType, itemAdapterMarketplaceProductNewRev, labelBadge, labelEmpty,
          labelGrosir, layoutBadge, layoutCard, layoutFlashSale, layoutLocation, layoutPhoto,
          layoutProduct, layoutProductInfo, layoutReview, layoutStockEmpty, layoutType, location,
          photo, price, priceNormal, progressFlashSale, ratingBar, storeType, textAddCart,
          textCountSell, title);
    }
    // Turns the numeric id left from the failed lookup into its full resource name in
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The check is reported as a NullPointerException, so a caller that catches that type also
    // catches a layout lacking one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
