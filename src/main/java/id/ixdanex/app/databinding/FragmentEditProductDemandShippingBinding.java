/*
 * Wraps the view tree of the product shipping-edit layout and exposes each required child view as
 * a typed public field. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up every
 * child id in a fixed order, stops at the first one not found and throws, so a returned instance
 * holds a non-null reference in every field. The references are final, but the views they point to
 * belong to the root's tree and stay mutable.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Holding one keeps the
 * whole view tree reachable through rootView for as long as the caller keeps it.
 */
public final class FragmentEditProductDemandShippingBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts the view it receives to RelativeLayout, so a root of any
   * other class fails with ClassCastException and this field is never set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final ImageView iconArrowProductCategory;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputHeight;

  @NonNull
  public final EditText inputLength;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final EditText inputWeight;

  @NonNull
  public final EditText inputWidth;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutPickProductCategory;

  @NonNull
  public final RelativeLayout layoutUnitWeight;

  @NonNull
  public final TextView productCategory;

  /**
   * Typed as RecyclerView, so the element with this id must be a RecyclerView or a subclass.
   * Assigning the lookup result in bind casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public final RecyclerView revListPhoto;

  /**
   * Declared as plain View, so any view class at this id is accepted; the same holds for the three
   * separatorUnit fields below.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorUnitHeight;

  @NonNull
  public final View separatorUnitLength;

  @NonNull
  public final View separatorUnitWidth;

  @NonNull
  public final TextView shippingType;

  /**
   * Both switch fields need a SwitchCompat or subclass at their id, for the same cast reason as
   * the list field above.
   */
  @NonNull
  public final SwitchCompat switchInsurance;

  @NonNull
  public final SwitchCompat switchNeedFast;

  @NonNull
  public final TextView textUnitHeight;

  @NonNull
  public final TextView textUnitLength;

  @NonNull
  public final TextView textUnitVolume;

  @NonNull
  public final TextView textUnitWeight;

  @NonNull
  public final TextView textUnitWidth;

  @NonNull
  public final TextView volumeProduct;

  /**
   * Parameter order mirrors the field order and the argument list in bind, and all three must
   * change together. Many neighbouring parameters share the TextView or EditText type, so a
   * swapped pair would still compile and bind the wrong views.
   */
  private FragmentEditProductDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonNext, @NonNull TextView expiryDate,
      @NonNull ImageView iconArrowProductCategory, @NonNull EditText inputDescription,
      @NonNull EditText inputHeight, @NonNull EditText inputLength, @NonNull EditText inputTitle,
      @NonNull EditText inputWeight, @NonNull EditText inputWidth,
      @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutPickProductCategory,
      @NonNull RelativeLayout layoutUnitWeight, @NonNull TextView productCategory,
      @NonNull RecyclerView revListPhoto, @NonNull View separator,
      @NonNull View separatorUnitHeight, @NonNull View separatorUnitLength,
      @NonNull View separatorUnitWidth, @NonNull TextView shippingType,
      @NonNull SwitchCompat switchInsurance, @NonNull SwitchCompat switchNeedFast,
      @NonNull TextView textUnitHeight, @NonNull TextView textUnitLength,
      @NonNull TextView textUnitVolume, @NonNull TextView textUnitWeight,
      @NonNull TextView textUnitWidth, @NonNull TextView volumeProduct) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.expiryDate = expiryDate;
    this.iconArrowProductCategory = iconArrowProductCategory;
    this.inputDescription = inputDescription;
    this.inputHeight = inputHeight;
    this.inputLength = inputLength;
    this.inputTitle = inputTitle;
    this.inputWeight = inputWeight;
    this.inputWidth = inputWidth;
    this.layoutBottom = layoutBottom;
    this.layoutPickProductCategory = layoutPickProductCategory;
    this.layoutUnitWeight = layoutUnitWeight;
    this.productCategory = productCategory;
    this.revListPhoto = revListPhoto;
    this.separator = separator;
    this.separatorUnitHeight = separatorUnitHeight;
    this.separatorUnitLength = separatorUnitLength;
    this.separatorUnitWidth = separatorUnitWidth;
    this.shippingType = shippingType;
    this.switchInsurance = switchInsurance;
    this.switchNeedFast = switchNeedFast;
    this.textUnitHeight = textUnitHeight;
    this.textUnitLength = textUnitLength;
    this.textUnitVolume = textUnitVolume;
    this.textUnitWeight = textUnitWeight;
    this.textUnitWidth = textUnitWidth;
    this.volumeProduct = volumeProduct;
  }

  /**
   * Returns the same root instance that was passed to bind, typed as RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root are not turned into layout parameters, and
   * the root comes back detached for the caller to add.
   */
  @NonNull
  public static FragmentEditProductDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProductDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies layout
    // parameters. An attaching inflate would return the parent, and bind would then cast and
    // search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_edit_product_demand_shipping, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups run, so if bind throws, the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated RelativeLayout whose subtree contains every required id; both
   * inflate methods also end here.
   */
  @NonNull
  public static FragmentEditProductDemandShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Reaching the end of this labeled block means all 28 lookups succeeded. Any break skips the
    // return and goes straight to the error path, with id still holding the id that failed.
    missingId: {
      // The first null stops the search. If both buttonNext and volumeProduct were absent, the
      // exception would name buttonNext, and volumeProduct would never be searched.
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.iconArrowProductCategory;
      ImageView iconArrowProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowProductCategory == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputHeight;
      EditText inputHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.inputLength;
      EditText inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.inputWeight;
      EditText inputWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.inputWidth;
      EditText inputWidth = ViewBindings.findChildViewById(rootView, id);
      if (inputWidth == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutPickProductCategory;
      RelativeLayout layoutPickProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickProductCategory == null) {
        break missingId;
      }

      id = R.id.layoutUnitWeight;
      RelativeLayout layoutUnitWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitWeight == null) {
        break missingId;
      }

      id = R.id.productCategory;
      TextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorUnitHeight;
      View separatorUnitHeight = ViewBindings.findChildViewById(rootView, id);
      if (separatorUnitHeight == null) {
        break missingId;
      }

      id = R.id.separatorUnitLength;
      View separatorUnitLength = ViewBindings.findChildViewById(rootView, id);
      if (separatorUnitLength == null) {
        break missingId;
      }

      id = R.id.separatorUnitWidth;
      View separatorUnitWidth = ViewBindings.findChildViewById(rootView, id);
      if (separatorUnitWidth == null) {
        break missingId;
      }

      id = R.id.shippingType;
      TextView shippingType = ViewBindings.findChildViewById(rootView, id);
      if (shippingType == null) {
        break missingId;
      }

      // As with the other typed lookups, a view at this id that is not a SwitchCompat throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.switchInsurance;
      SwitchCompat switchInsurance = ViewBindings.findChildViewById(rootView, id);
      if (switchInsurance == null) {
        break missingId;
      }

      id = R.id.switchNeedFast;
      SwitchCompat switchNeedFast = ViewBindings.findChildViewById(rootView, id);
      if (switchNeedFast == null) {
        break missingId;
      }

      id = R.id.textUnitHeight;
      TextView textUnitHeight = ViewBindings.findChildViewById(rootView, id);
      if (textUnitHeight == null) {
        break missingId;
      }

      id = R.id.textUnitLength;
      TextView textUnitLength = ViewBindings.findChildViewById(rootView, id);
      if (textUnitLength == null) {
        break missingId;
      }

      id = R.id.textUnitVolume;
      TextView textUnitVolume = ViewBindings.findChildViewById(rootView, id);
      if (textUnitVolume == null) {
        break missingId;
      }

      id = R.id.textUnitWeight;
      TextView textUnitWeight = ViewBindings.findChildViewById(rootView, id);
      if (textUnitWeight == null) {
        break missingId;
      }

      id = R.id.textUnitWidth;
      TextView textUnitWidth = ViewBindings.findChildViewById(rootView, id);
      if (textUnitWidth == null) {
        break missingId;
      }

      // This is the last check. Only after it passes are the cast of rootView and the construction
      // reached, so a partly built binding never exists.
      id = R.id.volumeProduct;
      TextView volumeProduct = ViewBindings.findChildViewById(rootView, id);
      if (volumeProduct == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout but contains every id
      // gets through all the searches before failing with ClassCastException.
      return new FragmentEditProductDemandShippingBinding((RelativeLayout) rootView, buttonCancel,
          buttonNext, expiryDate, iconArrowProductCategory, inputDescription, inputHeight,
          inputLength, inputTitle, inputWeight, inputWidth, layoutBottom,
          layoutPickProductCategory, layoutUnitWeight, productCategory, revListPhoto, separator,
          separatorUnitHeight, separatorUnitLength, separatorUnitWidth, shippingType,
          switchInsurance, switchNeedFast, textUnitHeight, textUnitLength, textUnitVolume,
          textUnitWeight, textUnitWidth, volumeProduct);
    }
    // Reached only through a break. getResourceName turns the stored int into the
    // package:type/entry form, for example a name ending in id/inputWidth, and would throw
    // Resources.NotFoundException if these resources did not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
