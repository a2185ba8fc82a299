/*
 * Binds the 66 required views of the activity_new_escrow_form layout to typed final fields, so
 * callers can reach them without their own findViewById calls. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required id in a fixed order. The first one that is absent
 * aborts the whole binding with a NullPointerException naming that id, so a returned instance has
 * every field set. The root must be a RelativeLayout, because bind casts it before calling the
 * private constructor, and after construction the instance does no further lookups.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Implements ViewBinding, so getRoot returns the layout's root view. Every public field is a final
 * reference fixed once in the constructor, so a binding reflects the view tree as it was when bind
 * ran. If views are later removed from that tree, the fields still point at the original objects.
 */
public final class ActivityNewEscrowFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Typed as RelativeLayout because bind casts the
   * root to that class before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView budget;

  @NonNull
  public final TextView buttonAddBank;

  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonCreateBank;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconDropdownUnit;

  @NonNull
  public final ImageView iconDropdownUnitPrice;

  /**
   * Bound as an EditText, so the caller can read typed input with getText(). The neighbouring
   * inputFeeCost and inputPrice fields are plain TextView instead.
   */
  @NonNull
  public final EditText inputAmount;

  /**
   * Held as a TextView rather than an EditText despite the input prefix, so only TextView methods
   * are reachable without a cast. An EditText with this id would still bind, since it is a
   * TextView subclass.
   */
  @NonNull
  public final TextView inputFeeCost;

  @NonNull
  public final TextView inputPrice;

  @NonNull
  public final EditText inputPricePerUnit;

  @NonNull
  public final EditText inputProduct;

  @NonNull
  public final EditText inputShippingPrice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutDemand;

  /**
   * Despite the layout prefix this is bound as a TextView, not a LinearLayout, so it cannot be
   * used as a container through this field.
   */
  @NonNull
  public final TextView layoutDemandBuyer;

  /**
   * Also a TextView despite its layout prefix, like layoutDemandBuyer above.
   */
  @NonNull
  public final TextView layoutDemandForeignBuyer;

  @NonNull
  public final LinearLayout layoutEscrowBankBuyer;

  @NonNull
  public final LinearLayout layoutFeeCostPrice;

  @NonNull
  public final LinearLayout layoutPickBankSeller;

  @NonNull
  public final LinearLayout layoutRadioBuyer;

  @NonNull
  public final LinearLayout layoutRadioExcludeShipping;

  @NonNull
  public final LinearLayout layoutRadioIncludeShipping;

  @NonNull
  public final LinearLayout layoutRadioSeller;

  @NonNull
  public final LinearLayout layoutSellerBuyer;

  @NonNull
  public final LinearLayout layoutShippingPrice;

  @NonNull
  public final LinearLayout layoutUnit;

  @NonNull
  public final LinearLayout layoutUnitPrice;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioBuyer;

  @NonNull
  public final RadioButton radioExcludeShipping;

  @NonNull
  public final RadioButton radioIncludeShipping;

  @NonNull
  public final RadioButton radioSeller;

  @NonNull
  public final TextView requirement;

  /**
   * bind only finds this RecyclerView. No adapter or layout manager is set anywhere in this class,
   * so the caller has to attach both before items can be shown. The same holds for
   * revListEscrowBank.
   */
  @NonNull
  public final RecyclerView revListBank;

  @NonNull
  public final RecyclerView revListEscrowBank;

  /**
   * Bound as a plain View, so a view of any class with this id satisfies the field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDescFeeCost;

  @NonNull
  public final TextView textDescRadioSeller;

  @NonNull
  public final TextView textExcludeShipping;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textFeeCostPrice;

  @NonNull
  public final TextView textFeeCostPriceDiscount;

  @NonNull
  public final TextView textIncludeShipping;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textPer;

  @NonNull
  public final TextView textPricePerUnit;

  @NonNull
  public final TextView textPriceSeller;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final TextView textPse;

  @NonNull
  public final TextView textRadioBuyer;

  @NonNull
  public final TextView textRadioSeller;

  @NonNull
  public final TextView textShippingPrice;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textUnitPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDemand;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * guarantees every argument was found non-null. Parameters follow the order of the field
   * declarations and of the argument list built in bind. Adding a view means updating all three
   * places in step: many parameters share a type, so a swapped pair would still compile and bind
   * the wrong views.
   */
  private ActivityNewEscrowFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView budget,
      @NonNull TextView buttonAddBank, @NonNull TextView buttonAgree, @NonNull ImageView buttonBack,
      @NonNull TextView buttonCreateBank, @NonNull ImageView buttonInfo,
      @NonNull ImageView iconCheck, @NonNull ImageView iconDropdownUnit,
      @NonNull ImageView iconDropdownUnitPrice, @NonNull EditText inputAmount,
      @NonNull TextView inputFeeCost, @NonNull TextView inputPrice,
      @NonNull EditText inputPricePerUnit, @NonNull EditText inputProduct,
      @NonNull EditText inputShippingPrice, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutDemand, @NonNull TextView layoutDemandBuyer,
      @NonNull TextView layoutDemandForeignBuyer, @NonNull LinearLayout layoutEscrowBankBuyer,
      @NonNull LinearLayout layoutFeeCostPrice, @NonNull LinearLayout layoutPickBankSeller,
      @NonNull LinearLayout layoutRadioBuyer, @NonNull LinearLayout layoutRadioExcludeShipping,
      @NonNull LinearLayout layoutRadioIncludeShipping, @NonNull LinearLayout layoutRadioSeller,
      @NonNull LinearLayout layoutSellerBuyer, @NonNull LinearLayout layoutShippingPrice,
      @NonNull LinearLayout layoutUnit, @NonNull LinearLayout layoutUnitPrice,
      @NonNull ImageView photo, @NonNull ProgressBar progressBar, @NonNull RadioButton radioBuyer,
      @NonNull RadioButton radioExcludeShipping, @NonNull RadioButton radioIncludeShipping,
      @NonNull RadioButton radioSeller, @NonNull TextView requirement,
      @NonNull RecyclerView revListBank, @NonNull RecyclerView revListEscrowBank,
      @NonNull View separator, @NonNull View shadowView, @NonNull TextView textAmount,
      @NonNull TextView textDescFeeCost, @NonNull TextView textDescRadioSeller,
      @NonNull TextView textExcludeShipping, @NonNull TextView textFee,
      @NonNull TextView textFeeCostPrice, @NonNull TextView textFeeCostPriceDiscount,
      @NonNull TextView textIncludeShipping, @NonNull TextView textNotFound,
      @NonNull TextView textPer, @NonNull TextView textPricePerUnit,
      @NonNull TextView textPriceSeller, @NonNull TextView textProduct, @NonNull TextView textPse,
      @NonNull TextView textRadioBuyer, @NonNull TextView textRadioSeller,
      @NonNull TextView textShippingPrice, @NonNull TextView textUnit,
      @NonNull TextView textUnitPrice, @NonNull TextView title, @NonNull TextView titleDemand,
      @NonNull RelativeLayout toolbar, @NonNull TextView totalPrice) {
    // Plain reference copies with no checks. The NonNull annotations rely on bind having already
    // rejected every null.
    this.rootView = rootView;
    this.budget = budget;
    this.buttonAddBank = buttonAddBank;
    this.buttonAgree = buttonAgree;
    this.buttonBack = buttonBack;
    this.buttonCreateBank = buttonCreateBank;
    this.buttonInfo = buttonInfo;
    this.iconCheck = iconCheck;
    this.iconDropdownUnit = iconDropdownUnit;
    this.iconDropdownUnitPrice = iconDropdownUnitPrice;
    this.inputAmount = inputAmount;
    this.inputFeeCost = inputFeeCost;
    this.inputPrice = inputPrice;
    this.inputPricePerUnit = inputPricePerUnit;
    this.inputProduct = inputProduct;
    this.inputShippingPrice = inputShippingPrice;
    this.layoutBottom = layoutBottom;
    this.layoutCard = layoutCard;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutDemand = layoutDemand;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.layoutDemandForeignBuyer = layoutDemandForeignBuyer;
    this.layoutEscrowBankBuyer = layoutEscrowBankBuyer;
    this.layoutFeeCostPrice = layoutFeeCostPrice;
    this.layoutPickBankSeller = layoutPickBankSeller;
    this.layoutRadioBuyer = layoutRadioBuyer;
    this.layoutRadioExcludeShipping = layoutRadioExcludeShipping;
    this.layoutRadioIncludeShipping = layoutRadioIncludeShipping;
    this.layoutRadioSeller = layoutRadioSeller;
    this.layoutSellerBuyer = layoutSellerBuyer;
    this.layoutShippingPrice = layoutShippingPrice;
    this.layoutUnit = layoutUnit;
    this.layoutUnitPrice = layoutUnitPrice;
    this.photo = photo;
    this.progressBar = progressBar;
    this.radioBuyer = radioBuyer;
    this.radioExcludeShipping = radioExcludeShipping;
    this.radioIncludeShipping = radioIncludeShipping;
    this.radioSeller = radioSeller;
    this.requirement = requirement;
    this.revListBank = revListBank;
    this.revListEscrowBank = revListEscrowBank;
    this.separator = separator;
    this.shadowView = shadowView;
    this.textAmount = textAmount;
    this.textDescFeeCost = textDescFeeCost;
    this.textDescRadioSeller = textDescRadioSeller;
    this.textExcludeShipping = textExcludeShipping;
    this.textFee = textFee;
    this.textFeeCostPrice = textFeeCostPrice;
    this.textFeeCostPriceDiscount = textFeeCostPriceDiscount;
    this.textIncludeShipping = textIncludeShipping;
    this.textNotFound = textNotFound;
    this.textPer = textPer;
    this.textPricePerUnit = textPricePerUnit;
    this.textPriceSeller = textPriceSeller;
    this.textProduct = textProduct;
    this.textPse = textPse;
    this.textRadioBuyer = textRadioBuyer;
    this.textRadioSeller = textRadioSeller;
    this.textShippingPrice = textShippingPrice;
    this.textUnit = textUnit;
    this.textUnitPrice = textUnitPrice;
    this.title = title;
    this.titleDemand = titleDemand;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the same RelativeLayout on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The three-argument overload's addView branch is
   * never taken, and the caller must place the returned root into a hierarchy itself.
   */
  @NonNull
  public static ActivityNewEscrowFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException before any binding happens.
   */
  @NonNull
  public static ActivityNewEscrowFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With
    // attachment, LayoutInflater returns the parent rather than the inflated root, and bind needs
    // the layout's own root. Passing parent still lets the inflater build layout params for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.activity_new_escrow_form, parent, false);
    // Attachment is done by hand instead, after inflation, so the root joins the parent as its
    // last child, carrying the layout params created above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a view turns out to be missing, the exception
    // comes after the root has already been added to parent, and parent keeps that child although
    // no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, not only by inflate. It must be a RelativeLayout whose
   * descendants carry every id looked up below, each of the expected class or a subclass. Nothing
   * is cached between calls, so binding the same root twice yields two instances pointing at the
   * same views.
   */
  @NonNull
  public static ActivityNewEscrowFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block replaces a chain of nested ifs. Any break jumps past the return below to the
    // error path, and id still holds the id of the lookup that failed.
    missingId: {
      // id is set before each lookup rather than after, so that when the lookup fails, the error
      // path names exactly that view.
      id = R.id.budget;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result goes into a typed local, so a view of the wrong class raises a
      // ClassCastException here rather than taking the missing-view path.
      TextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      // Each later block repeats the same three steps: record the id, look it up with the field's
      // type, break out on null. New views must follow this pattern, or the error path would
      // report the wrong id.
      id = R.id.buttonAddBank;
      TextView buttonAddBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBank == null) {
        break missingId;
      }

      id = R.id.buttonAgree;
      TextView buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonCreateBank;
      TextView buttonCreateBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateBank == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconDropdownUnit;
      ImageView iconDropdownUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconDropdownUnit == null) {
        break missingId;
      }

      id = R.id.iconDropdownUnitPrice;
      ImageView iconDropdownUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconDropdownUnitPrice == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported. If both inputAmount and inputProduct were
      // missing, only inputAmount would appear in the exception, because its break comes first and
      // stops all later lookups.
      id = R.id.inputAmount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.inputFeeCost;
      TextView inputFeeCost = ViewBindings.findChildViewById(rootView, id);
      if (inputFeeCost == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      TextView inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.inputPricePerUnit;
      EditText inputPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputPricePerUnit == null) {
        break missingId;
      }

      id = R.id.inputProduct;
      EditText inputProduct = ViewBindings.findChildViewById(rootView, id);
      if (inputProduct == null) {
        break missingId;
      }

      id = R.id.inputShippingPrice;
      EditText inputShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputShippingPrice == null) {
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

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutDemand;
      LinearLayout layoutDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemand == null) {
        break missingId;
      }

      id = R.id.layoutDemandBuyer;
      TextView layoutDemandBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandBuyer == null) {
        break missingId;
      }

      id = R.id.layoutDemandForeignBuyer;
      TextView layoutDemandForeignBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandForeignBuyer == null) {
        break missingId;
      }

      id = R.id.layoutEscrowBankBuyer;
      LinearLayout layoutEscrowBankBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscrowBankBuyer == null) {
        break missingId;
      }

      id = R.id.layoutFeeCostPrice;
      LinearLayout layoutFeeCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeCostPrice == null) {
        break missingId;
      }

      id = R.id.layoutPickBankSeller;
      LinearLayout layoutPickBankSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickBankSeller == null) {
        break missingId;
      }

      id = R.id.layoutRadioBuyer;
      LinearLayout layoutRadioBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioBuyer == null) {
        break missingId;
      }

      id = R.id.layoutRadioExcludeShipping;
      LinearLayout layoutRadioExcludeShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioExcludeShipping == null) {
        break missingId;
      }

      id = R.id.layoutRadioIncludeShipping;
      LinearLayout layoutRadioIncludeShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioIncludeShipping == null) {
        break missingId;
      }

      id = R.id.layoutRadioSeller;
      LinearLayout layoutRadioSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioSeller == null) {
        break missingId;
      }

      id = R.id.layoutSellerBuyer;
      LinearLayout layoutSellerBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerBuyer == null) {
        break missingId;
      }

      id = R.id.layoutShippingPrice;
      LinearLayout layoutShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPrice == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      LinearLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layoutUnitPrice;
      LinearLayout layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // bind changes no view state, so this ProgressBar keeps whatever visibility the layout gave
      // it, and showing or hiding it is left to the caller.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioBuyer;
      RadioButton radioBuyer = ViewBindings.findChildViewById(rootView, id);
      if (radioBuyer == null) {
        break missingId;
      }

      id = R.id.radioExcludeShipping;
      RadioButton radioExcludeShipping = ViewBindings.findChildViewById(rootView, id);
      if (radioExcludeShipping == null) {
        break missingId;
      }

      id = R.id.radioIncludeShipping;
      RadioButton radioIncludeShipping = ViewBindings.findChildViewById(rootView, id);
      if (radioIncludeShipping == null) {
        break missingId;
      }

      id = R.id.radioSeller;
      RadioButton radioSeller = ViewBindings.findChildViewById(rootView, id);
      if (radioSeller == null) {
        break missingId;
      }

      id = R.id.requirement;
      TextView requirement = ViewBindings.findChildViewById(rootView, id);
      if (requirement == null) {
        break missingId;
      }

      id = R.id.revListBank;
      RecyclerView revListBank = ViewBindings.findChildViewById(rootView, id);
      if (revListBank == null) {
        break missingId;
      }

      id = R.id.revListEscrowBank;
      RecyclerView revListEscrowBank = ViewBindings.findChildViewById(rootView, id);
      if (revListEscrowBank == null) {
        break missingId;
      }

      // The expected type is plain View, so this lookup, like shadowView's, can fail only because
      // the id is absent, never because of the view's class.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textDescFeeCost;
      TextView textDescFeeCost = ViewBindings.findChildViewById(rootView, id);
      if (textDescFeeCost == null) {
        break missingId;
      }

      id = R.id.textDescRadioSeller;
      TextView textDescRadioSeller = ViewBindings.findChildViewById(rootView, id);
      if (textDescRadioSeller == null) {
        break missingId;
      }

      id = R.id.textExcludeShipping;
      TextView textExcludeShipping = ViewBindings.findChildViewById(rootView, id);
      if (textExcludeShipping == null) {
        break missingId;
      }

      id = R.id.textFee;
      TextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.textFeeCostPrice;
      TextView textFeeCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (textFeeCostPrice == null) {
        break missingId;
      }

      id = R.id.textFeeCostPriceDiscount;
      TextView textFeeCostPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textFeeCostPriceDiscount == null) {
        break missingId;
      }

      id = R.id.textIncludeShipping;
      TextView textIncludeShipping = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeShipping == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.textPer;
      TextView textPer = ViewBindings.findChildViewById(rootView, id);
      if (textPer == null) {
        break missingId;
      }

      id = R.id.textPricePerUnit;
      TextView textPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (textPricePerUnit == null) {
        break missingId;
      }

      id = R.id.textPriceSeller;
      TextView textPriceSeller = ViewBindings.findChildViewById(rootView, id);
      if (textPriceSeller == null) {
        break missingId;
      }

      id = R.id.textProduct;
      TextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      id = R.id.textPse;
      TextView textPse = ViewBindings.findChildViewById(rootView, id);
      if (textPse == null) {
        break missingId;
      }

      id = R.id.textRadioBuyer;
      TextView textRadioBuyer = ViewBindings.findChildViewById(rootView, id);
      if (textRadioBuyer == null) {
        break missingId;
      }

      id = R.id.textRadioSeller;
      TextView textRadioSeller = ViewBindings.findChildViewById(rootView, id);
      if (textRadioSeller == null) {
        break missingId;
      }

      id = R.id.textShippingPrice;
      TextView textShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (textShippingPrice == null) {
        break missingId;
      }

      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.textUnitPrice;
      TextView textUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textUnitPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDemand;
      TextView titleDemand = ViewBindings.findChildViewById(rootView, id);
      if (titleDemand == null) {
        break missingId;
      }

      // This RelativeLayout is a descendant found by id and checked like any other child. The root
      // itself is never looked up by id; it is only cast at the end.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last of the 66 lookups. Getting past this check means every required view was
      // found with a compatible class.
      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. A root of another class
      // passes every lookup and then fails with a ClassCastException instead of the missing-view
      // error.
      return new ActivityNewEscrowFormBinding((RelativeLayout) rootView, budget, buttonAddBank,
          buttonAgree, buttonBack, buttonCreateBank, buttonInfo, iconCheck, iconDropdownUnit,
          iconDropdownUnitPrice, inputAmount, inputFeeCost, inputPrice, inputPricePerUnit,
          inputProduct, inputShippingPrice, layoutBottom, layoutCard, layoutDataNotFound,
          layoutDemand, layoutDemandBuyer, layoutDemandForeignBuyer, layoutEscrowBankBuyer,
          layoutFeeCostPrice, layoutPickBankSeller, layoutRadioBuyer, layoutRadioExcludeShipping,
          layoutRadioIncludeShipping, layoutRadioSeller, layoutSellerBuyer, layoutShippingPrice,
          layoutUnit, layoutUnitPrice, photo, progressBar, radioBuyer, radioExcludeShipping,
          radioIncludeShipping, radioSeller, requirement, revListBank, revListEscrowBank, separator,
          shadowView, textAmount, textDescFeeCost, textDescRadioSeller, textExcludeShipping,
          textFee, textFeeCostPrice, textFeeCostPriceDiscount, textIncludeShipping, textNotFound,
          textPer, textPricePerUnit, textPriceSeller, textProduct, textPse, textRadioBuyer,
          textRadioSeller, textShippingPrice, textUnit, textUnitPrice, title, titleDemand, toolbar,
          totalPrice);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing buttonAddBank gives a message ending in id/buttonAddBank, preceded by the app's
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to catch
    // it. It propagates to the code that asked for the binding, with the failing id in its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
