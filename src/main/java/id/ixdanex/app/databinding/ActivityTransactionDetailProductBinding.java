/*
 * Wraps one inflated tree of the activity_transaction_detail_product layout and exposes each
 * required view as a typed final field, so callers read views directly instead of searching by id.
 * Either inflate overload turns the layout resource into a view tree and hands its root to bind.
 * bind looks up every required view, binds the toolbar subtree through ToolbarDefaultBinding, and
 * only then calls the private constructor. If any lookup comes back null, bind throws instead of
 * returning a partly filled binding, so each view field of a returned instance refers to a view
 * found in that tree.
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

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the tree it was built from; inflating the layout again needs a new
 * binding.
 */
public final class ActivityTransactionDetailProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as ViewBinding requires; its type is RelativeLayout
   * because bind casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSeeMoreDescription;

  @NonNull
  public final TextView buttonSeeProfile;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconInfoStock;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView infoStock;

  @NonNull
  public final TextView labelBadge;

  @NonNull
  public final TextView labelDetailProduction;

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutGrosir;

  @NonNull
  public final RelativeLayout layoutInfoStock;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutPhotoStore;

  @NonNull
  public final RelativeLayout layoutStockEmpty;

  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final RelativeLayout layoutStoreName;

  @NonNull
  public final RelativeLayout layoutTraceability;

  /**
   * Typed as plain View, so bind accepts any view class under this id and checks only that it is
   * present.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView minOrder;

  /**
   * The view with this id must be a FixFocusErrorNestedScrollView or a subclass, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photoStore;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final RecyclerView revListDetailProduction;

  @NonNull
  public final ImageView sellerPhoto;

  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView titlePage;

  /**
   * Holds a nested binding rather than a View; its root is the view with id toolbar in this tree,
   * and the views inside it are reached through its own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTransactionDetailProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSeeMoreDescription, @NonNull TextView buttonSeeProfile,
      @NonNull CarouselView carouselView, @NonNull TextView description,
      @NonNull TextView discount, @NonNull ImageView iconBadge, @NonNull ImageView iconInfo,
      @NonNull ImageView iconInfoStock, @NonNull ImageView iconType,
      @NonNull TextView infoStock, @NonNull TextView labelBadge,
      @NonNull TextView labelDetailProduction, @NonNull TextView labelEmpty,
      @NonNull TextView labelGrosir, @NonNull LinearLayout layoutBadge,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutGrosir, @NonNull RelativeLayout layoutInfoStock,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutPhotoStore,
      @NonNull RelativeLayout layoutStockEmpty, @NonNull RelativeLayout layoutStore,
      @NonNull RelativeLayout layoutStoreName, @NonNull RelativeLayout layoutTraceability,
      @NonNull View lineBottom, @NonNull TextView minOrder,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photoStore,
      @NonNull TextView price, @NonNull TextView priceNormal,
      @NonNull RecyclerView revListDetailProduction, @NonNull ImageView sellerPhoto,
      @NonNull CircleIndicator slideIndicator, @NonNull TextView storeLocation,
      @NonNull TextView storeName, @NonNull TextView titlePage,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSeeMoreDescription = buttonSeeMoreDescription;
    this.buttonSeeProfile = buttonSeeProfile;
    this.carouselView = carouselView;
    this.description = description;
    this.discount = discount;
    this.iconBadge = iconBadge;
    this.iconInfo = iconInfo;
    this.iconInfoStock = iconInfoStock;
    this.iconType = iconType;
    this.infoStock = infoStock;
    this.labelBadge = labelBadge;
    this.labelDetailProduction = labelDetailProduction;
    this.labelEmpty = labelEmpty;
    this.labelGrosir = labelGrosir;
    this.layoutBadge = layoutBadge;
    this.layoutData = layoutData;
    this.layoutDiscount = layoutDiscount;
    this.layoutGrosir = layoutGrosir;
    this.layoutInfoStock = layoutInfoStock;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoStore = layoutPhotoStore;
    this.layoutStockEmpty = layoutStockEmpty;
    this.layoutStore = layoutStore;
    this.layoutStoreName = layoutStoreName;
    this.layoutTraceability = layoutTraceability;
    this.lineBottom = lineBottom;
    this.minOrder = minOrder;
    this.nestedScrollView = nestedScrollView;
    this.photoStore = photoStore;
    this.price = price;
    this.priceNormal = priceNormal;
    this.revListDetailProduction = revListDetailProduction;
    this.sellerPhoto = sellerPhoto;
    this.slideIndicator = slideIndicator;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.titlePage = titlePage;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind received, the top of the tree whose views the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the layout_ attributes of the layout's root
   * element into layout params, so the caller must place the root itself.
   */
  @NonNull
  public static ActivityTransactionDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build layout params for the root from the parent's type
   * even when nothing is attached. When attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTransactionDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater would return parent, not the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_transaction_detail_product, parent, false);
    if (attachToParent) {
      // Adding after inflation yields the same tree as attaching during inflation, while root
      // stays the layout's root; addView uses the layout params built from parent in the step
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout and that holds every
   * required id. Views are looked up in field order, so when several are missing the exception
   * names the first one, for example buttonSeeMoreDescription rather than price.
   */
  @NonNull
  public static ActivityTransactionDetailProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block serves as a shared failure exit: each null check breaks past the return to
    // the throw below, with id still holding the id that was not found. Falling off the end of the
    // block cannot happen, since it ends in return.
    missingId: {
      id = R.id.buttonSeeMoreDescription;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and its result is cast to the variable's type; a view with this id but another
      // class fails here with ClassCastException, not with the missing view message.
      TextView buttonSeeMoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeMoreDescription == null) {
        break missingId;
      }

      id = R.id.buttonSeeProfile;
      TextView buttonSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeProfile == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iconInfoStock;
      ImageView iconInfoStock = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoStock == null) {
        break missingId;
      }

      id = R.id.iconType;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.infoStock;
      TextView infoStock = ViewBindings.findChildViewById(rootView, id);
      if (infoStock == null) {
        break missingId;
      }

      id = R.id.labelBadge;
      TextView labelBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelBadge == null) {
        break missingId;
      }

      id = R.id.labelDetailProduction;
      TextView labelDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (labelDetailProduction == null) {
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

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutGrosir;
      LinearLayout layoutGrosir = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrosir == null) {
        break missingId;
      }

      id = R.id.layoutInfoStock;
      RelativeLayout layoutInfoStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoStock == null) {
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

      id = R.id.layoutStockEmpty;
      RelativeLayout layoutStockEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockEmpty == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutStoreName;
      RelativeLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.layoutTraceability;
      RelativeLayout layoutTraceability = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraceability == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.minOrder;
      TextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photoStore;
      ImageView photoStore = ViewBindings.findChildViewById(rootView, id);
      if (photoStore == null) {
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

      id = R.id.revListDetailProduction;
      RecyclerView revListDetailProduction = ViewBindings.findChildViewById(rootView, id);
      if (revListDetailProduction == null) {
        break missingId;
      }

      id = R.id.sellerPhoto;
      ImageView sellerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhoto == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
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

      id = R.id.titlePage;
      TextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the root of the toolbar subtree is looked up here; the views inside it are resolved
      // by ToolbarDefaultBinding.bind in the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException even after all lookups have succeeded.
      return new ActivityTransactionDetailProductBinding((RelativeLayout) rootView,
          buttonSeeMoreDescription, buttonSeeProfile, carouselView, description, discount,
          iconBadge, iconInfo, iconInfoStock, iconType, infoStock, labelBadge,
          labelDetailProduction, labelEmpty, labelGrosir, layoutBadge, layoutData, layoutDiscount,
          layoutGrosir, layoutInfoStock, layoutPhoto, layoutPhotoStore, layoutStockEmpty,
          layoutStore, layoutStoreName, layoutTraceability, lineBottom, minOrder, nestedScrollView,
          photoStore, price, priceNormal, revListDetailProduction, sellerPhoto, slideIndicator,
          storeLocation, storeName, titlePage, binding_toolbar);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "id.ixdanex.app:id/price". This call throws Resources.NotFoundException if the id is not in
    // the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above, so id is the view that could not be found; throwing here
    // keeps bind from ever returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
