/*
 * Binds the views of the fragment_product_demand_shipping layout to typed final fields, so callers
 * reach each view without their own id lookups. Both inflate overloads inflate that layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up all 28 required child
 * ids in a fixed order and builds the binding only when every one is found. A missing id ends in a
 * NullPointerException that names the id's resource, so a partly filled binding can never exist.
 * The binding holds no state beyond these references, and every field points at a view inside the
 * one inflated hierarchy.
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
 * Instances come only from bind, because the constructor is private, and each field is set once
 * and never reassigned.
 */
public final class FragmentProductDemandShippingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type, because bind
   * casts the root to RelativeLayout before it builds the binding.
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
   * bind only looks this list up and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView revListPhoto;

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
   * Both switches are AppCompat SwitchCompat views, so the layout must declare that same class or
   * a subclass for the typed lookup to succeed.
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
   * Every argument has already been null-checked by bind, which is the only caller, so the NonNull
   * annotations hold for every instance.
   */
  private FragmentProductDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonNext, @NonNull TextView expiryDate,
      @NonNull ImageView iconArrowProductCategory, @NonNull EditText inputDescription,
      @NonNull EditText inputHeight, @NonNull EditText inputLength, @NonNull EditText inputTitle,
      @NonNull EditText inputWeight, @NonNull EditText inputWidth,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutPickProductCategory,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters during inflation, whether or not the
   * root is then attached to it.
   */
  @NonNull
  public static FragmentProductDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so that the inflater returns the layout's own root
    // rather than the parent. Attaching is done by hand below, so bind still receives the right
    // view.
    View root = inflater.inflate(R.layout.fragment_product_demand_shipping, parent, false);
    // With attachToParent true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a RelativeLayout and whose descendants carry
   * all the ids below, not only on views from inflate.
   */
  @NonNull
  public static FragmentProductDemandShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so when the block is left early it still holds the id
      // that failed.
      id = R.id.buttonCancel;
      // findChildViewById searches rootView's descendants. The found view is cast to the declared
      // type, so a view with the right id but an incompatible class fails with a
      // ClassCastException rather than null.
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

      id = R.id.volumeProduct;
      TextView volumeProduct = ViewBindings.findChildViewById(rootView, id);
      if (volumeProduct == null) {
        break missingId;
      }

      // This line is reached only when all 28 lookups returned views. A root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new FragmentProductDemandShippingBinding((RelativeLayout) rootView, buttonCancel,
          buttonNext, expiryDate, iconArrowProductCategory, inputDescription, inputHeight,
          inputLength, inputTitle, inputWeight, inputWidth, layoutBottom, layoutPickProductCategory,
          layoutUnitWeight, productCategory, revListPhoto, separator, separatorUnitHeight,
          separatorUnitLength, separatorUnitWidth, shippingType, switchInsurance, switchNeedFast,
          textUnitHeight, textUnitLength, textUnitVolume, textUnitWeight, textUnitWidth,
          volumeProduct);
    }
    // For example, if buttonCancel and buttonNext are found but expiryDate is not, id still holds
    // R.id.expiryDate, and getResourceName turns it into that entry's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at bind time, with the id's name, instead of later as a null field
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
