/*
 * Gives typed access to the views of the item_adapter_transaction_result_shop layout: text fields,
 * two checkboxes, two edit fields, two RecyclerViews and the layouts around them, all under a
 * RelativeLayout root. The two inflate methods inflate the layout and pass its root to bind. bind
 * resolves each child by ID in a fixed order and either builds the object through the private
 * constructor or throws on the first failure. After that, the object only holds final references,
 * so lookups happen once and callers read the public fields.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * No instance can exist with an unresolved view, since the private constructor is called only from
 * bind after all of its lookups pass.
 */
public final class ItemAdapterTransactionResultShopBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as itemAdapterTransactionResultShop, because bind
   * passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView branch;

  @NonNull
  public final RelativeLayout btnShipping;

  @NonNull
  public final CheckBox checkboxDropshipper;

  @NonNull
  public final CheckBox checkboxInsurance;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final EditText inputNameSender;

  @NonNull
  public final EditText inputPhoneSender;

  /**
   * Filled from the root view itself rather than by an ID lookup, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout itemAdapterTransactionResultShop;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelOrder;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutDropshipper;

  @NonNull
  public final RelativeLayout layoutMainStore;

  @NonNull
  public final LinearLayout layoutShippingChoose;

  @NonNull
  public final RelativeLayout layoutShop;

  /**
   * line1, line2 and line3 are typed as plain View, so their lookups accept a view of any class
   * with those IDs.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Looked up as a TextView, so whatever carries this ID in the layout must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView lineSeparator;

  @NonNull
  public final TextView main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneRegion;

  /**
   * The RecyclerView fields expose the lists themselves. This class sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final RecyclerView revListSubTotal;

  @NonNull
  public final TextView textShippingDesc;

  @NonNull
  public final TextView textShippingName;

  @NonNull
  public final TextView textShippingService;

  @NonNull
  public final TextView totalPrice;

  /**
   * Assigns each argument as given. Null checks are left to bind, which never passes a missing
   * view.
   */
  private ItemAdapterTransactionResultShopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView branch, @NonNull RelativeLayout btnShipping,
      @NonNull CheckBox checkboxDropshipper, @NonNull CheckBox checkboxInsurance,
      @NonNull ImageView imgDown, @NonNull ImageView imgUp, @NonNull EditText inputNameSender,
      @NonNull EditText inputPhoneSender,
      @NonNull RelativeLayout itemAdapterTransactionResultShop, @NonNull TextView label,
      @NonNull TextView labelOrder, @NonNull LinearLayout layoutCheckbox,
      @NonNull LinearLayout layoutDropshipper, @NonNull RelativeLayout layoutMainStore,
      @NonNull LinearLayout layoutShippingChoose, @NonNull RelativeLayout layoutShop,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView lineSeparator, @NonNull TextView main, @NonNull TextView name,
      @NonNull TextView phoneRegion, @NonNull RecyclerView revListProduct,
      @NonNull RecyclerView revListSubTotal, @NonNull TextView textShippingDesc,
      @NonNull TextView textShippingName, @NonNull TextView textShippingService,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.branch = branch;
    this.btnShipping = btnShipping;
    this.checkboxDropshipper = checkboxDropshipper;
    this.checkboxInsurance = checkboxInsurance;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.inputNameSender = inputNameSender;
    this.inputPhoneSender = inputPhoneSender;
    this.itemAdapterTransactionResultShop = itemAdapterTransactionResultShop;
    this.label = label;
    this.labelOrder = labelOrder;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutDropshipper = layoutDropshipper;
    this.layoutMainStore = layoutMainStore;
    this.layoutShippingChoose = layoutShippingChoose;
    this.layoutShop = layoutShop;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineSeparator = lineSeparator;
    this.main = main;
    this.name = name;
    this.phoneRegion = phoneRegion;
    this.revListProduct = revListProduct;
    this.revListSubTotal = revListSubTotal;
    this.textShippingDesc = textShippingDesc;
    this.textShippingName = textShippingName;
    this.textShippingService = textShippingService;
    this.totalPrice = totalPrice;
  }

  /**
   * Implements ViewBinding and narrows the return type to RelativeLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach. The root's layout
   * params from the layout file then have no parent to be resolved against.
   */
  @NonNull
  public static ItemAdapterTransactionResultShopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionResultShopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false. If attach were true, inflate would return parent, and
    // bind would search parent instead of this layout's root; attaching is done separately below
    // instead.
    View root = inflater.inflate(R.layout.item_adapter_transaction_result_shop, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root that was inflated elsewhere. If a child ID is absent it throws
   * NullPointerException. If rootView is not a RelativeLayout, or a found view is not of its
   * field's class, it throws ClassCastException.
   */
  @NonNull
  public static ItemAdapterTransactionResultShopBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block. Falling out of it is the only way to
    // reach the throw, and the return inside is the only successful exit.
    missingId: {
      // id is updated before each lookup so that a break leaves the failing ID in it. For example,
      // if branch is found but btnShipping is missing, id equals R.id.btnShipping at the throw.
      id = R.id.branch;
      TextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.btnShipping;
      RelativeLayout btnShipping = ViewBindings.findChildViewById(rootView, id);
      if (btnShipping == null) {
        break missingId;
      }

      id = R.id.checkboxDropshipper;
      CheckBox checkboxDropshipper = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDropshipper == null) {
        break missingId;
      }

      id = R.id.checkboxInsurance;
      CheckBox checkboxInsurance = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInsurance == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.inputNameSender;
      EditText inputNameSender = ViewBindings.findChildViewById(rootView, id);
      if (inputNameSender == null) {
        break missingId;
      }

      id = R.id.inputPhoneSender;
      EditText inputPhoneSender = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneSender == null) {
        break missingId;
      }

      // This cast runs only after the eight lookups from branch through inputPhoneSender succeed.
      // A root that is not a RelativeLayout therefore fails here with ClassCastException, unless
      // an earlier view was already missing.
      RelativeLayout itemAdapterTransactionResultShop = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelOrder;
      TextView labelOrder = ViewBindings.findChildViewById(rootView, id);
      if (labelOrder == null) {
        break missingId;
      }

      id = R.id.layoutCheckbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.layoutDropshipper;
      LinearLayout layoutDropshipper = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropshipper == null) {
        break missingId;
      }

      id = R.id.layoutMainStore;
      RelativeLayout layoutMainStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainStore == null) {
        break missingId;
      }

      id = R.id.layoutShippingChoose;
      LinearLayout layoutShippingChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingChoose == null) {
        break missingId;
      }

      id = R.id.layoutShop;
      RelativeLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      TextView lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneRegion;
      TextView phoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegion == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      // findChildViewById is generic, so assigning its result to a RecyclerView adds a type check.
      // A view with this ID of another class throws ClassCastException rather than being reported
      // as missing.
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.revListSubTotal;
      RecyclerView revListSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (revListSubTotal == null) {
        break missingId;
      }

      id = R.id.textShippingDesc;
      TextView textShippingDesc = ViewBindings.findChildViewById(rootView, id);
      if (textShippingDesc == null) {
        break missingId;
      }

      id = R.id.textShippingName;
      TextView textShippingName = ViewBindings.findChildViewById(rootView, id);
      if (textShippingName == null) {
        break missingId;
      }

      id = R.id.textShippingService;
      TextView textShippingService = ViewBindings.findChildViewById(rootView, id);
      if (textShippingService == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast a second time for the rootView
      // argument, so both root fields hold the same view.
      return new ItemAdapterTransactionResultShopBinding((RelativeLayout) rootView, branch,
          btnShipping, checkboxDropshipper, checkboxInsurance, imgDown, imgUp, inputNameSender,
          inputPhoneSender, itemAdapterTransactionResultShop, label, labelOrder, layoutCheckbox,
          layoutDropshipper, layoutMainStore, layoutShippingChoose, layoutShop, line1, line2, line3,
          lineSeparator, main, name, phoneRegion, revListProduct, revListSubTotal, textShippingDesc,
          textShippingName, textShippingService, totalPrice);
    }
    // Converts the int ID left in id to its resource name in package:type/entry form. For a
    // missing totalPrice this gives id.ixdanex.app:id/totalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing ID; later lookups never ran, so other absent
    // views go unreported until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
