/*
 * Holds typed references to the views of the fragment_choose_category_thread layout so callers
 * reach them as fields instead of repeated lookups. Both inflate overloads inflate that layout and
 * pass the root to bind. bind resolves every child id under the root in a fixed order and hands
 * the results to the private constructor. Because the constructor is reached only after every
 * lookup succeeds, each public field is non-null for the life of the object. The root must be a
 * LinearLayout, and a missing child id stops binding with an exception that names that id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

import com.google.android.material.chip.ChipGroup;

import id.ixdanex.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * class. It keeps no state beyond the final view references set once in the constructor.
 */
public final class FragmentChooseCategoryThreadBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it. It is typed LinearLayout because bind casts the root to
   * that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAttachProduct;

  @NonNull
  public final ImageView buttonCloseAttachProduct;

  @NonNull
  public final TextView buttonPickTopic;

  @NonNull
  public final ImageView checkBoxNoAttachStore;

  @NonNull
  public final ImageView checkBoxYesAttachStore;

  @NonNull
  public final ChipGroup chipTag;

  @NonNull
  public final RelativeLayout detailProduct;

  @NonNull
  public final TextView discount;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View greyBackground;

  @NonNull
  public final AutoCompleteTextView inputTag;

  @NonNull
  public final TextView labelGrosir;

  @NonNull
  public final LinearLayout layoutAttachProduct;

  @NonNull
  public final RelativeLayout layoutAttachedProduct;

  @NonNull
  public final LinearLayout layoutCheckboxNoAttachStore;

  @NonNull
  public final LinearLayout layoutCheckboxYesAttachStore;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final RelativeLayout layoutStoreSelectable;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceProduct;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final RadioButton radioAttachStore;

  /**
   * Only the reference is held. This class sets no adapter or layout manager on this list or on
   * revListTopic.
   */
  @NonNull
  public final RecyclerView revListCategory;

  @NonNull
  public final RecyclerView revListTopic;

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
  public final TextView textTopic;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. It does
   * no checks of its own and relies on bind having rejected every null.
   */
  private FragmentChooseCategoryThreadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAttachProduct, @NonNull ImageView buttonCloseAttachProduct,
      @NonNull TextView buttonPickTopic, @NonNull ImageView checkBoxNoAttachStore,
      @NonNull ImageView checkBoxYesAttachStore, @NonNull ChipGroup chipTag,
      @NonNull RelativeLayout detailProduct, @NonNull TextView discount,
      @NonNull View greyBackground, @NonNull AutoCompleteTextView inputTag,
      @NonNull TextView labelGrosir, @NonNull LinearLayout layoutAttachProduct,
      @NonNull RelativeLayout layoutAttachedProduct,
      @NonNull LinearLayout layoutCheckboxNoAttachStore,
      @NonNull LinearLayout layoutCheckboxYesAttachStore, @NonNull LinearLayout layoutStore,
      @NonNull RelativeLayout layoutStoreSelectable, @NonNull TextView nameProduct,
      @NonNull TextView priceNormal, @NonNull TextView priceProduct,
      @NonNull ImageView productPhoto, @NonNull RadioButton radioAttachStore,
      @NonNull RecyclerView revListCategory, @NonNull RecyclerView revListTopic,
      @NonNull ImageView storeBadge, @NonNull TextView storeDesc, @NonNull LinearLayout storeInfo,
      @NonNull TextView storeName, @NonNull ImageView storePhoto, @NonNull TextView storeType,
      @NonNull TextView textTopic) {
    // Assignments follow parameter order. Many parameters share a type, such as the TextViews, so
    // swapping two of them in the call from bind would still type-check but would bind the wrong
    // views.
    this.rootView = rootView;
    this.buttonAttachProduct = buttonAttachProduct;
    this.buttonCloseAttachProduct = buttonCloseAttachProduct;
    this.buttonPickTopic = buttonPickTopic;
    this.checkBoxNoAttachStore = checkBoxNoAttachStore;
    this.checkBoxYesAttachStore = checkBoxYesAttachStore;
    this.chipTag = chipTag;
    this.detailProduct = detailProduct;
    this.discount = discount;
    this.greyBackground = greyBackground;
    this.inputTag = inputTag;
    this.labelGrosir = labelGrosir;
    this.layoutAttachProduct = layoutAttachProduct;
    this.layoutAttachedProduct = layoutAttachedProduct;
    this.layoutCheckboxNoAttachStore = layoutCheckboxNoAttachStore;
    this.layoutCheckboxYesAttachStore = layoutCheckboxYesAttachStore;
    this.layoutStore = layoutStore;
    this.layoutStoreSelectable = layoutStoreSelectable;
    this.nameProduct = nameProduct;
    this.priceNormal = priceNormal;
    this.priceProduct = priceProduct;
    this.productPhoto = productPhoto;
    this.radioAttachStore = radioAttachStore;
    this.revListCategory = revListCategory;
    this.revListTopic = revListTopic;
    this.storeBadge = storeBadge;
    this.storeDesc = storeDesc;
    this.storeInfo = storeInfo;
    this.storeName = storeName;
    this.storePhoto = storePhoto;
    this.storeType = storeType;
    this.textTopic = textTopic;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams for
   * any container. The result stays detached for the caller to add.
   */
  @NonNull
  public static FragmentChooseCategoryThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCategoryThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but false so it does not
    // attach. Attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.fragment_choose_category_thread, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, not only one built by inflate. The root must be a
   * LinearLayout, or the cast in the final constructor call throws ClassCastException, and that
   * cast runs only after all child lookups pass.
   */
  @NonNull
  public static FragmentChooseCategoryThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed check jumps out of this labeled block past the return and lands on the throw
    // below, with the failing id still in id. On success the method leaves only through the return
    // inside the block.
    missingId: {
      id = R.id.buttonAttachProduct;
      // The lookup result is cast to the local's type. A view of another class under this id
      // therefore throws ClassCastException instead of reaching the null check.
      TextView buttonAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachProduct == null) {
        break missingId;
      }

      id = R.id.buttonCloseAttachProduct;
      ImageView buttonCloseAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAttachProduct == null) {
        break missingId;
      }

      id = R.id.buttonPickTopic;
      TextView buttonPickTopic = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickTopic == null) {
        break missingId;
      }

      id = R.id.checkBoxNoAttachStore;
      ImageView checkBoxNoAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNoAttachStore == null) {
        break missingId;
      }

      id = R.id.checkBoxYesAttachStore;
      ImageView checkBoxYesAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxYesAttachStore == null) {
        break missingId;
      }

      id = R.id.chipTag;
      ChipGroup chipTag = ViewBindings.findChildViewById(rootView, id);
      if (chipTag == null) {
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

      id = R.id.greyBackground;
      View greyBackground = ViewBindings.findChildViewById(rootView, id);
      if (greyBackground == null) {
        break missingId;
      }

      id = R.id.inputTag;
      // inputTag must be an AutoCompleteTextView or a subclass of it for the assignment to
      // succeed.
      AutoCompleteTextView inputTag = ViewBindings.findChildViewById(rootView, id);
      if (inputTag == null) {
        break missingId;
      }

      id = R.id.labelGrosir;
      TextView labelGrosir = ViewBindings.findChildViewById(rootView, id);
      if (labelGrosir == null) {
        break missingId;
      }

      id = R.id.layoutAttachProduct;
      LinearLayout layoutAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachProduct == null) {
        break missingId;
      }

      id = R.id.layoutAttachedProduct;
      RelativeLayout layoutAttachedProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachedProduct == null) {
        break missingId;
      }

      id = R.id.layoutCheckboxNoAttachStore;
      LinearLayout layoutCheckboxNoAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckboxNoAttachStore == null) {
        break missingId;
      }

      id = R.id.layoutCheckboxYesAttachStore;
      LinearLayout layoutCheckboxYesAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckboxYesAttachStore == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutStoreSelectable;
      RelativeLayout layoutStoreSelectable = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreSelectable == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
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

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.radioAttachStore;
      // Typed as RadioButton, so the view under this id must be one or a subclass of it, or this
      // assignment throws ClassCastException.
      RadioButton radioAttachStore = ViewBindings.findChildViewById(rootView, id);
      if (radioAttachStore == null) {
        break missingId;
      }

      id = R.id.revListCategory;
      RecyclerView revListCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListCategory == null) {
        break missingId;
      }

      id = R.id.revListTopic;
      RecyclerView revListTopic = ViewBindings.findChildViewById(rootView, id);
      if (revListTopic == null) {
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

      // Lookups run in this fixed order and stop at the first null. If both inputTag and textTopic
      // were absent, the error would name inputTag and this line would never run.
      id = R.id.textTopic;
      TextView textTopic = ViewBindings.findChildViewById(rootView, id);
      if (textTopic == null) {
        break missingId;
      }

      // Reached only when all 31 child lookups returned views. The root cast here is the last step
      // that can fail.
      return new FragmentChooseCategoryThreadBinding((LinearLayout) rootView, buttonAttachProduct,
          buttonCloseAttachProduct, buttonPickTopic, checkBoxNoAttachStore, checkBoxYesAttachStore,
          chipTag, detailProduct, discount, greyBackground, inputTag, labelGrosir,
          layoutAttachProduct, layoutAttachedProduct, layoutCheckboxNoAttachStore,
          layoutCheckboxYesAttachStore, layoutStore, layoutStoreSelectable, nameProduct, priceNormal,
          priceProduct, productPhoto, radioAttachStore, revListCategory, revListTopic, storeBadge,
          storeDesc, storeInfo, storeName, storePhoto, storeType, textTopic);
    }
    // id still holds the value set just before the failed lookup, so the resolved name belongs to
    // that view. A missing textTopic, for example, yields a name ending in id/textTopic.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object whose
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
