/*
 * Holds typed references to the views of the activity_confirmation_promotion layout, so callers
 * can reach them without their own findViewById calls. inflate builds the view tree from that
 * layout, optionally adds it to a parent, then hands it to bind. bind can also be called directly
 * on a tree that was inflated elsewhere. It looks up 31 required IDs in a fixed order, wraps the
 * toolbar view in its own ToolbarDefaultBinding, and only then calls the private constructor, so
 * no field of a built instance is null. A missing view stops the process with a
 * NullPointerException that names the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityConfirmationPromotionBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to RelativeLayout before storing it
   * here, and getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final ImageView buttonDeleteProduct;

  @NonNull
  public final TextView demandPrice;

  @NonNull
  public final TextView descriptionLinkProduct;

  @NonNull
  public final TextView descriptionPromotion;

  @NonNull
  public final RelativeLayout detailDemand;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView imageDocument;

  @NonNull
  public final TextView labelDemand;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final RelativeLayout layoutDemand;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final TextView nameDemand;

  @NonNull
  public final TextView nameProduct;

  /**
   * Typed as the project's own scroll view class, so the view with this ID in the layout must be
   * that class or a subclass. Any other type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photoDemand;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final TextView promotionPlace;

  @NonNull
  public final ImageView storeBadge;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final LinearLayout storeInfo;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoto;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final TextView textSuportingDocument;

  @NonNull
  public final TextView titlePromotion;

  /**
   * A nested binding rather than a view. bind builds it from the view that has the toolbar ID, and
   * the toolbar's inner views are reached through its fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityConfirmationPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonConfirm, @NonNull ImageView buttonDeleteProduct,
      @NonNull TextView demandPrice, @NonNull TextView descriptionLinkProduct,
      @NonNull TextView descriptionPromotion, @NonNull RelativeLayout detailDemand,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount,
      @NonNull ImageView imageDocument, @NonNull TextView labelDemand, @NonNull TextView labelGrosir,
      @NonNull RelativeLayout layoutDemand, @NonNull RelativeLayout layoutProduct,
      @NonNull LinearLayout layoutStore, @NonNull TextView nameDemand,
      @NonNull TextView nameProduct, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView photoDemand, @NonNull ImageView photoProduct,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull TextView promotionPlace, @NonNull ImageView storeBadge, @NonNull TextView storeDesc,
      @NonNull LinearLayout storeInfo, @NonNull TextView storeName, @NonNull ImageView storePhoto,
      @NonNull TextView storeType, @NonNull TextView textSuportingDocument,
      @NonNull TextView titlePromotion, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonDeleteProduct = buttonDeleteProduct;
    this.demandPrice = demandPrice;
    this.descriptionLinkProduct = descriptionLinkProduct;
    this.descriptionPromotion = descriptionPromotion;
    this.detailDemand = detailDemand;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.imageDocument = imageDocument;
    this.labelDemand = labelDemand;
    this.labelGrosir = labelGrosir;
    this.layoutDemand = layoutDemand;
    this.layoutProduct = layoutProduct;
    this.layoutStore = layoutStore;
    this.nameDemand = nameDemand;
    this.nameProduct = nameProduct;
    this.nestedScrollView = nestedScrollView;
    this.photoDemand = photoDemand;
    this.photoProduct = photoProduct;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.promotionPlace = promotionPlace;
    this.storeBadge = storeBadge;
    this.storeDesc = storeDesc;
    this.storeInfo = storeInfo;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.storeType = storeType;
    this.textSuportingDocument = textSuportingDocument;
    this.titlePromotion = titlePromotion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type from the
    // root's layout_ attributes. Attaching stays false here and is done by the next step instead.
    View root = inflater.inflate(R.layout.activity_confirmation_promotion, parent, false);
    // When attachToParent is true the parent must be non-null, because parent.addView is called
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are bound only after any attach, so if bind throws, the tree has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationPromotionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, jumping past the constructor call to
    // the error path below. The block ends in a return, so it can only be left by returning or by
    // a break.
    missingId: {
      id = R.id.buttonConfirm;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // Because its return type is generic, a view of another type with that ID fails here with
      // ClassCastException instead of returning null.
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonDeleteProduct;
      ImageView buttonDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProduct == null) {
        break missingId;
      }

      id = R.id.demandPrice;
      TextView demandPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandPrice == null) {
        break missingId;
      }

      id = R.id.descriptionLinkProduct;
      TextView descriptionLinkProduct = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLinkProduct == null) {
        break missingId;
      }

      id = R.id.descriptionPromotion;
      TextView descriptionPromotion = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPromotion == null) {
        break missingId;
      }

      id = R.id.detailDemand;
      RelativeLayout detailDemand = ViewBindings.findChildViewById(rootView, id);
      if (detailDemand == null) {
        break missingId;
      }

      id = R.id.detailProduct;
      RelativeLayout detailProduct = ViewBindings.findChildViewById(rootView, id);
      if (detailProduct == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.imageDocument;
      ImageView imageDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageDocument == null) {
        break missingId;
      }

      id = R.id.labelDemand;
      TextView labelDemand = ViewBindings.findChildViewById(rootView, id);
      if (labelDemand == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutDemand;
      RelativeLayout layoutDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemand == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.nameDemand;
      TextView nameDemand = ViewBindings.findChildViewById(rootView, id);
      if (nameDemand == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photoDemand;
      ImageView photoDemand = ViewBindings.findChildViewById(rootView, id);
      if (photoDemand == null) {
        break missingId;
      }

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, id);
      if (photoProduct == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.priceProduct;
      TextView priceProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceProduct == null) {
        break missingId;
      }

      id = R.id.promotionPlace;
      TextView promotionPlace = ViewBindings.findChildViewById(rootView, id);
      if (promotionPlace == null) {
        break missingId;
      }

      id = R.id.storeBadge;
      ImageView storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      id = R.id.storeDesc;
      TextView storeDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeDesc == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      LinearLayout storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePhoto;
      ImageView storePhoto = ViewBindings.findChildViewById(rootView, id);
      if (storePhoto == null) {
        break missingId;
      }

      id = R.id.storeType;
      TextView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      id = R.id.textSuportingDocument;
      TextView textSuportingDocument = ViewBindings.findChildViewById(rootView, id);
      if (textSuportingDocument == null) {
        break missingId;
      }

      id = R.id.titlePromotion;
      TextView titlePromotion = ViewBindings.findChildViewById(rootView, id);
      if (titlePromotion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; the typing of its
      // contents is left to ToolbarDefaultBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is found. The nested binding is built before the outer
      // one, so the outer constructor always receives a finished ToolbarDefaultBinding.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all 31 lookups succeeded. The cast requires the root passed to bind to
      // be a RelativeLayout; otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityConfirmationPromotionBinding((RelativeLayout) rootView, buttonConfirm,
          buttonDeleteProduct, demandPrice, descriptionLinkProduct, descriptionPromotion,
          detailDemand, detailProduct, discount, imageDocument, labelDemand, labelGrosir,
          layoutDemand, layoutProduct, layoutStore, nameDemand, nameProduct, nestedScrollView,
          photoDemand, photoProduct, priceNormal, priceProduct, promotionPlace, storeBadge,
          storeDesc, storeInfo, storeName, storePhoto, storeType, textSuportingDocument,
          titlePromotion, binding_toolbar);
    }
    // Turns the numeric ID into its full resource name, for example "id.ixdanex.app:id/storeType",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If storeBadge and storeType were
    // both absent, id would hold storeBadge's ID, because its check runs first and breaks out
    // before storeType is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
