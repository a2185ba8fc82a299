/*
 * Holds typed references to the views of the activity_create_demand_product layout and builds them
 * from an inflated root. Callers either use one of the inflate overloads, which inflate the layout
 * and then run bind, or pass an already inflated root straight to bind. bind looks up each view by
 * resource ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. The private constructor runs only when all lookups
 * succeed. The toolbar entry is found as a plain View and wrapped in its own
 * ToolbarDefaultBinding, so its children are reached through that nested object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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
 * Every field is final and set once by the private constructor, so the only way to get an instance
 * is through bind or the inflate methods that call it.
 */
public final class ActivityCreateDemandProductBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the inflated layout. bind casts the given root to this type only
   * after all lookups succeed, so a root of another class fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonAddPhoto;

  @NonNull
  public final ImageView buttonClearLocation;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final ImageView checkboxFixedPrice;

  @NonNull
  public final ImageView checkboxNegotiablePrice;

  @NonNull
  public final ImageView checkboxPaymentDirect;

  @NonNull
  public final ImageView checkboxPaymentEscrow;

  @NonNull
  public final ImageView checkboxPriority;

  @NonNull
  public final TextView counterNameProduct;

  @NonNull
  public final TextView inputCategory;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputMaximumPrice;

  @NonNull
  public final EditText inputMinimumPrice;

  @NonNull
  public final EditText inputQuality;

  @NonNull
  public final AutoCompleteTextView inputRegency;

  @NonNull
  public final EditText inputStock;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDemandText;

  @NonNull
  public final LinearLayout layoutFixedPrice;

  @NonNull
  public final LinearLayout layoutNegotiablePrice;

  @NonNull
  public final LinearLayout layoutPaymentDirect;

  @NonNull
  public final LinearLayout layoutPaymentEscrow;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final RelativeLayout layoutUnit;

  @NonNull
  public final LinearLayout layoutUnitStock;

  /**
   * The three RecyclerView references are exposed bare, and no adapter is set on them here, so
   * they show nothing until the caller supplies one.
   */
  @NonNull
  public final RecyclerView revListDemandText;

  @NonNull
  public final RecyclerView revListEscrowDesc;

  @NonNull
  public final RecyclerView revListPhoto;

  @NonNull
  public final TextView textAddPhoto;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textEscrow;

  @NonNull
  public final TextView textInfoDemand;

  @NonNull
  public final TextView textNameProduct;

  @NonNull
  public final TextView textPayment;

  @NonNull
  public final TextView textPayments;

  @NonNull
  public final TextView textPer;

  @NonNull
  public final TextView textPer0;

  @NonNull
  public final TextView textPhotoProduct;

  @NonNull
  public final TextView textPriority;

  @NonNull
  public final TextView textQuality;

  @NonNull
  public final TextView textRegency;

  @NonNull
  public final TextView textUnitPrice;

  @NonNull
  public final TextView textUnitStock;

  @NonNull
  public final TextView textYourBudget;

  @NonNull
  public final TextView textYourStock;

  /**
   * Nested binding for the toolbar entry rather than a View, so the toolbar's own views are
   * reached through this object instead of through fields of this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityCreateDemandProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonAddPhoto, @NonNull ImageView buttonClearLocation,
      @NonNull TextView buttonDone, @NonNull ImageView checkboxFixedPrice,
      @NonNull ImageView checkboxNegotiablePrice, @NonNull ImageView checkboxPaymentDirect,
      @NonNull ImageView checkboxPaymentEscrow, @NonNull ImageView checkboxPriority,
      @NonNull TextView counterNameProduct, @NonNull TextView inputCategory,
      @NonNull EditText inputDescription, @NonNull EditText inputMaximumPrice,
      @NonNull EditText inputMinimumPrice, @NonNull EditText inputQuality,
      @NonNull AutoCompleteTextView inputRegency, @NonNull EditText inputStock,
      @NonNull EditText inputTitle, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutDemandText, @NonNull LinearLayout layoutFixedPrice,
      @NonNull LinearLayout layoutNegotiablePrice, @NonNull LinearLayout layoutPaymentDirect,
      @NonNull LinearLayout layoutPaymentEscrow, @NonNull LinearLayout layoutPriority,
      @NonNull RelativeLayout layoutUnit, @NonNull LinearLayout layoutUnitStock,
      @NonNull RecyclerView revListDemandText, @NonNull RecyclerView revListEscrowDesc,
      @NonNull RecyclerView revListPhoto, @NonNull TextView textAddPhoto,
      @NonNull TextView textCategory, @NonNull TextView textDescription,
      @NonNull TextView textEscrow, @NonNull TextView textInfoDemand,
      @NonNull TextView textNameProduct, @NonNull TextView textPayment,
      @NonNull TextView textPayments, @NonNull TextView textPer, @NonNull TextView textPer0,
      @NonNull TextView textPhotoProduct, @NonNull TextView textPriority,
      @NonNull TextView textQuality, @NonNull TextView textRegency, @NonNull TextView textUnitPrice,
      @NonNull TextView textUnitStock, @NonNull TextView textYourBudget,
      @NonNull TextView textYourStock, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonClearLocation = buttonClearLocation;
    this.buttonDone = buttonDone;
    this.checkboxFixedPrice = checkboxFixedPrice;
    this.checkboxNegotiablePrice = checkboxNegotiablePrice;
    this.checkboxPaymentDirect = checkboxPaymentDirect;
    this.checkboxPaymentEscrow = checkboxPaymentEscrow;
    this.checkboxPriority = checkboxPriority;
    this.counterNameProduct = counterNameProduct;
    this.inputCategory = inputCategory;
    this.inputDescription = inputDescription;
    this.inputMaximumPrice = inputMaximumPrice;
    this.inputMinimumPrice = inputMinimumPrice;
    this.inputQuality = inputQuality;
    this.inputRegency = inputRegency;
    this.inputStock = inputStock;
    this.inputTitle = inputTitle;
    this.layoutBottom = layoutBottom;
    this.layoutDemandText = layoutDemandText;
    this.layoutFixedPrice = layoutFixedPrice;
    this.layoutNegotiablePrice = layoutNegotiablePrice;
    this.layoutPaymentDirect = layoutPaymentDirect;
    this.layoutPaymentEscrow = layoutPaymentEscrow;
    this.layoutPriority = layoutPriority;
    this.layoutUnit = layoutUnit;
    this.layoutUnitStock = layoutUnitStock;
    this.revListDemandText = revListDemandText;
    this.revListEscrowDesc = revListEscrowDesc;
    this.revListPhoto = revListPhoto;
    this.textAddPhoto = textAddPhoto;
    this.textCategory = textCategory;
    this.textDescription = textDescription;
    this.textEscrow = textEscrow;
    this.textInfoDemand = textInfoDemand;
    this.textNameProduct = textNameProduct;
    this.textPayment = textPayment;
    this.textPayments = textPayments;
    this.textPer = textPer;
    this.textPer0 = textPer0;
    this.textPhotoProduct = textPhotoProduct;
    this.textPriority = textPriority;
    this.textQuality = textQuality;
    this.textRegency = textRegency;
    this.textUnitPrice = textUnitPrice;
    this.textUnitStock = textUnitStock;
    this.textYourBudget = textYourBudget;
    this.textYourStock = textYourStock;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root RelativeLayout given to bind and narrows the View return type of ViewBinding,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until the
   * view is added to a parent.
   */
  @NonNull
  public static ActivityCreateDemandProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent is
   * dereferenced to add the view.
   */
  @NonNull
  public static ActivityCreateDemandProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching. With true, LayoutInflater would
    // return parent instead of the layout's own root, and bind would then search and cast the
    // wrong view. Passing parent still lets the root's layout attributes produce LayoutParams that
    // suit that parent.
    View root = inflater.inflate(R.layout.activity_create_demand_product, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view, which is
      // appended as the parent's last child.
      parent.addView(root);
    }
    // Any exception from bind propagates from here. With attachToParent true, the view has already
    // been added to parent by the time it is thrown.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for instance by setContentView. It runs the lookups in
   * field order and reports only the first absent ID; later IDs are not checked once one fails.
   */
  @NonNull
  public static ActivityCreateDemandProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A labeled block used as a forward jump. Each break leaves the block with id still set to the
    // view just looked for and falls through to the throw below. The success path returns from
    // inside the block and never reaches that throw.
    missingId: {
      id = R.id.buttonAddPhoto;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the ID. The result is cast to the declared variable type on
      // assignment, so a view of a different class under this ID fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.buttonClearLocation;
      ImageView buttonClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearLocation == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.checkboxFixedPrice;
      ImageView checkboxFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFixedPrice == null) {
        break missingId;
      }

      id = R.id.checkboxNegotiablePrice;
      ImageView checkboxNegotiablePrice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNegotiablePrice == null) {
        break missingId;
      }

      id = R.id.checkboxPaymentDirect;
      ImageView checkboxPaymentDirect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaymentDirect == null) {
        break missingId;
      }

      id = R.id.checkboxPaymentEscrow;
      ImageView checkboxPaymentEscrow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPaymentEscrow == null) {
        break missingId;
      }

      id = R.id.checkboxPriority;
      ImageView checkboxPriority = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPriority == null) {
        break missingId;
      }

      id = R.id.counterNameProduct;
      TextView counterNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (counterNameProduct == null) {
        break missingId;
      }

      id = R.id.inputCategory;
      TextView inputCategory = ViewBindings.findChildViewById(rootView, id);
      if (inputCategory == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputMaximumPrice;
      EditText inputMaximumPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputMaximumPrice == null) {
        break missingId;
      }

      id = R.id.inputMinimumPrice;
      EditText inputMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputMinimumPrice == null) {
        break missingId;
      }

      id = R.id.inputQuality;
      EditText inputQuality = ViewBindings.findChildViewById(rootView, id);
      if (inputQuality == null) {
        break missingId;
      }

      // inputRegency is the only AutoCompleteTextView in this binding. Under the same class-match
      // rule, a plain EditText under this ID makes bind fail with ClassCastException.
      id = R.id.inputRegency;
      AutoCompleteTextView inputRegency = ViewBindings.findChildViewById(rootView, id);
      if (inputRegency == null) {
        break missingId;
      }

      id = R.id.inputStock;
      EditText inputStock = ViewBindings.findChildViewById(rootView, id);
      if (inputStock == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDemandText;
      LinearLayout layoutDemandText = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandText == null) {
        break missingId;
      }

      id = R.id.layoutFixedPrice;
      LinearLayout layoutFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixedPrice == null) {
        break missingId;
      }

      id = R.id.layoutNegotiablePrice;
      LinearLayout layoutNegotiablePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNegotiablePrice == null) {
        break missingId;
      }

      id = R.id.layoutPaymentDirect;
      LinearLayout layoutPaymentDirect = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDirect == null) {
        break missingId;
      }

      id = R.id.layoutPaymentEscrow;
      LinearLayout layoutPaymentEscrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentEscrow == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      RelativeLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layoutUnitStock;
      LinearLayout layoutUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitStock == null) {
        break missingId;
      }

      id = R.id.revListDemandText;
      RecyclerView revListDemandText = ViewBindings.findChildViewById(rootView, id);
      if (revListDemandText == null) {
        break missingId;
      }

      id = R.id.revListEscrowDesc;
      RecyclerView revListEscrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (revListEscrowDesc == null) {
        break missingId;
      }

      id = R.id.revListPhoto;
      RecyclerView revListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (revListPhoto == null) {
        break missingId;
      }

      id = R.id.textAddPhoto;
      TextView textAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textAddPhoto == null) {
        break missingId;
      }

      id = R.id.textCategory;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textEscrow;
      TextView textEscrow = ViewBindings.findChildViewById(rootView, id);
      if (textEscrow == null) {
        break missingId;
      }

      id = R.id.textInfoDemand;
      TextView textInfoDemand = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDemand == null) {
        break missingId;
      }

      id = R.id.textNameProduct;
      TextView textNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (textNameProduct == null) {
        break missingId;
      }

      id = R.id.textPayment;
      TextView textPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPayment == null) {
        break missingId;
      }

      id = R.id.textPayments;
      TextView textPayments = ViewBindings.findChildViewById(rootView, id);
      if (textPayments == null) {
        break missingId;
      }

      id = R.id.textPer;
      TextView textPer = ViewBindings.findChildViewById(rootView, id);
      if (textPer == null) {
        break missingId;
      }

      id = R.id.textPer0;
      TextView textPer0 = ViewBindings.findChildViewById(rootView, id);
      if (textPer0 == null) {
        break missingId;
      }

      id = R.id.textPhotoProduct;
      TextView textPhotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoProduct == null) {
        break missingId;
      }

      id = R.id.textPriority;
      TextView textPriority = ViewBindings.findChildViewById(rootView, id);
      if (textPriority == null) {
        break missingId;
      }

      id = R.id.textQuality;
      TextView textQuality = ViewBindings.findChildViewById(rootView, id);
      if (textQuality == null) {
        break missingId;
      }

      id = R.id.textRegency;
      TextView textRegency = ViewBindings.findChildViewById(rootView, id);
      if (textRegency == null) {
        break missingId;
      }

      id = R.id.textUnitPrice;
      TextView textUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textUnitPrice == null) {
        break missingId;
      }

      id = R.id.textUnitStock;
      TextView textUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (textUnitStock == null) {
        break missingId;
      }

      id = R.id.textYourBudget;
      TextView textYourBudget = ViewBindings.findChildViewById(rootView, id);
      if (textYourBudget == null) {
        break missingId;
      }

      id = R.id.textYourStock;
      TextView textYourStock = ViewBindings.findChildViewById(rootView, id);
      if (textYourStock == null) {
        break missingId;
      }

      // The last lookup. The result is kept as a plain View because it is handed to
      // ToolbarDefaultBinding.bind instead of being stored directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind escapes the method directly and skips the
      // missingId handling below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after every lookup has succeeded. The cast here is where a root that is not a
      // RelativeLayout fails.
      return new ActivityCreateDemandProductBinding((RelativeLayout) rootView, buttonAddPhoto,
          buttonClearLocation, buttonDone, checkboxFixedPrice, checkboxNegotiablePrice,
          checkboxPaymentDirect, checkboxPaymentEscrow, checkboxPriority, counterNameProduct,
          inputCategory, inputDescription, inputMaximumPrice, inputMinimumPrice, inputQuality,
          inputRegency, inputStock, inputTitle, layoutBottom, layoutDemandText, layoutFixedPrice,
          layoutNegotiablePrice, layoutPaymentDirect, layoutPaymentEscrow, layoutPriority,
          layoutUnit, layoutUnitStock, revListDemandText, revListEscrowDesc, revListPhoto,
          textAddPhoto, textCategory, textDescription, textEscrow, textInfoDemand, textNameProduct,
          textPayment, textPayments, textPer, textPer0, textPhotoProduct, textPriority,
          textQuality, textRegency, textUnitPrice, textUnitStock, textYourBudget, textYourStock,
          binding_toolbar);
    }
    // Turns the numeric ID into its full resource name, which includes the entry name. For
    // example, if every view up to inputTitle is found but layoutBottom is absent, id is
    // R.id.layoutBottom and the name ends in id/layoutBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
