/*
 * Holds typed references to the child views of the create-promotion layout, so callers can reach
 * them without repeated lookups. Callers get an instance from one of the two inflate methods,
 * which build the view tree from the layout resource and pass its root to bind, or they call bind
 * directly on a root they already have. bind looks up each required child by id in a fixed order.
 * It throws a NullPointerException naming the first id it cannot find, so a returned object has
 * every field set. All fields are final and are assigned once in the private constructor.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * The constructor is private and is called only from bind, so every instance has passed bind's
 * lookups. Each public field refers to the child view with the matching id somewhere under
 * rootView.
 */
public final class ActivityCreatePromotionBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, and getRoot returns it. bind casts whatever root it
   * is given to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonDeleteDemand;

  @NonNull
  public final ImageView buttonDeleteImage;

  @NonNull
  public final ImageView buttonDeleteProduct;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonUploadDocument;

  @NonNull
  public final TextView counterDescription;

  @NonNull
  public final TextView demandPrice;

  @NonNull
  public final RelativeLayout detailDemand;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView imageDocument;

  /**
   * This class wires no listener between inputDescription and counterDescription, so any count
   * shown in counterDescription is set by the caller.
   */
  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputLink;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final TextView labelDemand;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final RelativeLayout layoutDemand;

  @NonNull
  public final RelativeLayout layoutImageDocument;

  @NonNull
  public final RelativeLayout layoutPickDemand;

  @NonNull
  public final RelativeLayout layoutPickProduct;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutPromotionPlace;

  @NonNull
  public final RelativeLayout layoutRadioDemand;

  @NonNull
  public final RelativeLayout layoutRadioProduct;

  @NonNull
  public final RelativeLayout layoutRadioStore;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final TextView nameDemand;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final ImageView photoDemand;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  /**
   * The three radio buttons are held one by one and this binding holds no RadioGroup, so any
   * checked-state coordination between them is done by the caller.
   */
  @NonNull
  public final RadioButton radioDemand;

  @NonNull
  public final RadioButton radioProduct;

  @NonNull
  public final RadioButton radioStore;

  /**
   * This class sets neither an adapter nor a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView revListPromotionPlace;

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
  public final RelativeLayout toolbar;

  /**
   * Stores the references exactly as bind found them. The parameter order must match bind's
   * argument list, because many neighbouring parameters share a type and a swapped pair would
   * still compile.
   */
  private ActivityCreatePromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonClear,
      @NonNull ImageView buttonDeleteDemand, @NonNull ImageView buttonDeleteImage,
      @NonNull ImageView buttonDeleteProduct, @NonNull TextView buttonNext,
      @NonNull TextView buttonUploadDocument, @NonNull TextView counterDescription,
      @NonNull TextView demandPrice, @NonNull RelativeLayout detailDemand,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount,
      @NonNull ImageView imageDocument, @NonNull EditText inputDescription,
      @NonNull EditText inputLink, @NonNull EditText inputTitle, @NonNull TextView labelDemand,
      @NonNull TextView labelGrosir, @NonNull RelativeLayout layoutDemand,
      @NonNull RelativeLayout layoutImageDocument, @NonNull RelativeLayout layoutPickDemand,
      @NonNull RelativeLayout layoutPickProduct, @NonNull RelativeLayout layoutProduct,
      @NonNull LinearLayout layoutPromotionPlace, @NonNull RelativeLayout layoutRadioDemand,
      @NonNull RelativeLayout layoutRadioProduct, @NonNull RelativeLayout layoutRadioStore,
      @NonNull LinearLayout layoutStore, @NonNull TextView nameDemand,
      @NonNull TextView nameProduct, @NonNull ImageView photoDemand,
      @NonNull ImageView photoProduct, @NonNull TextView priceNormal,
      @NonNull TextView priceProduct, @NonNull RadioButton radioDemand,
      @NonNull RadioButton radioProduct, @NonNull RadioButton radioStore,
      @NonNull RecyclerView revListPromotionPlace, @NonNull ImageView storeBadge,
      @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo, @NonNull TextView storeName,
      @NonNull ImageView storePhoto, @NonNull TextView storeType,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonDeleteDemand = buttonDeleteDemand;
    this.buttonDeleteImage = buttonDeleteImage;
    this.buttonDeleteProduct = buttonDeleteProduct;
    this.buttonNext = buttonNext;
    this.buttonUploadDocument = buttonUploadDocument;
    this.counterDescription = counterDescription;
    this.demandPrice = demandPrice;
    this.detailDemand = detailDemand;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.imageDocument = imageDocument;
    this.inputDescription = inputDescription;
    this.inputLink = inputLink;
    this.inputTitle = inputTitle;
    this.labelDemand = labelDemand;
    this.labelGrosir = labelGrosir;
    this.layoutDemand = layoutDemand;
    this.layoutImageDocument = layoutImageDocument;
    this.layoutPickDemand = layoutPickDemand;
    this.layoutPickProduct = layoutPickProduct;
    this.layoutProduct = layoutProduct;
    this.layoutPromotionPlace = layoutPromotionPlace;
    this.layoutRadioDemand = layoutRadioDemand;
    this.layoutRadioProduct = layoutRadioProduct;
    this.layoutRadioStore = layoutRadioStore;
    this.layoutStore = layoutStore;
    this.nameDemand = nameDemand;
    this.nameProduct = nameProduct;
    this.photoDemand = photoDemand;
    this.photoProduct = photoProduct;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.radioDemand = radioDemand;
    this.radioProduct = radioProduct;
    this.radioStore = radioStore;
    this.revListPromotionPlace = revListPromotionPlace;
    this.storeBadge = storeBadge;
    this.storeDesc = storeDesc;
    this.storeInfo = storeInfo;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.storeType = storeType;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that bind received. Through the ViewBinding interface, generic
   * code can reach it without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout params on the root element that depend on a
   * parent are therefore not resolved against one, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityCreatePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and is used only to build the root's layout
   * params.
   */
  @NonNull
  public static ActivityCreatePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView below keeps the layout's own root in
    // hand for bind. Inflating with attach set to true would return the parent instead, and bind
    // would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_create_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include a view for every id below. Ids are
   * checked in the order shown, so when several are missing the error names the first one; for
   * example, with buttonClear and toolbar both absent, the message names buttonClear.
   */
  @NonNull
  public static ActivityCreatePromotionBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    // Each successful lookup falls through to the next, and the constructor call at the end is
    // reached only if no break fired.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.buttonBack;
      // The view's class is taken from the declared type of the variable. A view of another class
      // with this id would fail with a ClassCastException at this assignment, not with the
      // missing-view error.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDeleteDemand;
      ImageView buttonDeleteDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteDemand == null) {
        break missingId;
      }

      id = R.id.buttonDeleteImage;
      ImageView buttonDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImage == null) {
        break missingId;
      }

      id = R.id.buttonDeleteProduct;
      ImageView buttonDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProduct == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonUploadDocument;
      TextView buttonUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadDocument == null) {
        break missingId;
      }

      id = R.id.counterDescription;
      TextView counterDescription = ViewBindings.findChildViewById(rootView, id);
      if (counterDescription == null) {
        break missingId;
      }

      id = R.id.demandPrice;
      TextView demandPrice = ViewBindings.findChildViewById(rootView, id);
      if (demandPrice == null) {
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

      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputLink;
      EditText inputLink = ViewBindings.findChildViewById(rootView, id);
      if (inputLink == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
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

      id = R.id.layoutImageDocument;
      RelativeLayout layoutImageDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDocument == null) {
        break missingId;
      }

      id = R.id.layoutPickDemand;
      RelativeLayout layoutPickDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickDemand == null) {
        break missingId;
      }

      id = R.id.layoutPickProduct;
      RelativeLayout layoutPickProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickProduct == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // layoutPromotionPlace, layoutStore and storeInfo are declared as LinearLayout while the
      // other layout groups are RelativeLayout. Each declared type must match the class used for
      // that id in the layout, as checked at each assignment.
      id = R.id.layoutPromotionPlace;
      LinearLayout layoutPromotionPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionPlace == null) {
        break missingId;
      }

      id = R.id.layoutRadioDemand;
      RelativeLayout layoutRadioDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioDemand == null) {
        break missingId;
      }

      id = R.id.layoutRadioProduct;
      RelativeLayout layoutRadioProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioProduct == null) {
        break missingId;
      }

      id = R.id.layoutRadioStore;
      RelativeLayout layoutRadioStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioStore == null) {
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

      id = R.id.radioDemand;
      RadioButton radioDemand = ViewBindings.findChildViewById(rootView, id);
      if (radioDemand == null) {
        break missingId;
      }

      id = R.id.radioProduct;
      RadioButton radioProduct = ViewBindings.findChildViewById(rootView, id);
      if (radioProduct == null) {
        break missingId;
      }

      id = R.id.radioStore;
      RadioButton radioStore = ViewBindings.findChildViewById(rootView, id);
      if (radioStore == null) {
        break missingId;
      }

      // The RecyclerView is fetched by the same generic lookup as the plain views. It comes back
      // exactly as the layout inflated it, with nothing attached by this method.
      id = R.id.revListPromotionPlace;
      RecyclerView revListPromotionPlace = ViewBindings.findChildViewById(rootView, id);
      if (revListPromotionPlace == null) {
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

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all child lookups have succeeded. A root of
      // another class therefore throws ClassCastException here rather than the missing-view error.
      return new ActivityCreatePromotionBinding((RelativeLayout) rootView, buttonBack, buttonClear,
          buttonDeleteDemand, buttonDeleteImage, buttonDeleteProduct, buttonNext,
          buttonUploadDocument, counterDescription, demandPrice, detailDemand, detailProduct,
          discount, imageDocument, inputDescription, inputLink, inputTitle, labelDemand,
          labelGrosir, layoutDemand, layoutImageDocument, layoutPickDemand, layoutPickProduct,
          layoutProduct, layoutPromotionPlace, layoutRadioDemand, layoutRadioProduct,
          layoutRadioStore, layoutStore, nameDemand, nameProduct, photoDemand, photoProduct,
          priceNormal, priceProduct, radioDemand, radioProduct, radioStore, revListPromotionPlace,
          storeBadge, storeDesc, storeInfo, storeName, storePhoto, storeType, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the failing int id back
    // into a name of the form package:id/name, so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to recover from
    // a layout that does not match must catch that type. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
