/*
 * Gives typed access to the views of the product form layout: the description, discount, price,
 * product, quantity, total and unit inputs, the cancel and save buttons, the labels, the
 * quantity-and-unit row, the bottom bar, the scroll container and the toolbar. inflate builds the
 * layout and passes its root to bind, or a caller can bind an existing root directly. bind
 * resolves each id in order and gives up at the first miss with an exception naming that resource.
 * Otherwise it constructs an instance whose fields are all non-null, with the toolbar wrapped in
 * its own binding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Implementing ViewBinding lets code written against that interface obtain the root without
 * knowing this layout.
 */
public final class ActivityCreateUpdateInvoiceProductBinding implements ViewBinding {
  /**
   * Reached only via getRoot. bind casts its argument to RelativeLayout, so a root of another type
   * throws ClassCastException once every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputDiscount;

  @NonNull
  public final EditText inputPrice;

  @NonNull
  public final EditText inputProduct;

  @NonNull
  public final EditText inputQuantity;

  @NonNull
  public final EditText inputTotal;

  @NonNull
  public final EditText inputUnit;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label31;

  @NonNull
  public final TextView label32;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView labelMust1;

  @NonNull
  public final TextView labelMust31;

  @NonNull
  public final TextView labelMust32;

  @NonNull
  public final TextView labelMust4;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * The container found under id layoutQuantityAndUnit, typed as a LinearLayout; a view of any
   * other class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutQuantityAndUnit;

  @NonNull
  public final View line;

  @NonNull
  public final View line01;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * Stores the binding that ToolbarDefaultBinding.bind built from the toolbar view, so the
   * toolbar's children are read through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this, and it stores the arguments without validation, so the non-null
   * guarantee of the fields comes entirely from bind's checks.
   */
  private ActivityCreateUpdateInvoiceProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSave,
      @NonNull EditText inputDescription, @NonNull EditText inputDiscount,
      @NonNull EditText inputPrice, @NonNull EditText inputProduct, @NonNull EditText inputQuantity,
      @NonNull EditText inputTotal, @NonNull EditText inputUnit, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label31, @NonNull TextView label32,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView labelMust1, @NonNull TextView labelMust31, @NonNull TextView labelMust32,
      @NonNull TextView labelMust4, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutQuantityAndUnit, @NonNull View line, @NonNull View line01,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.inputDescription = inputDescription;
    this.inputDiscount = inputDiscount;
    this.inputPrice = inputPrice;
    this.inputProduct = inputProduct;
    this.inputQuantity = inputQuantity;
    this.inputTotal = inputTotal;
    this.inputUnit = inputUnit;
    this.label1 = label1;
    this.label2 = label2;
    this.label31 = label31;
    this.label32 = label32;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.labelMust1 = labelMust1;
    this.labelMust31 = labelMust31;
    this.labelMust32 = labelMust32;
    this.labelMust4 = labelMust4;
    this.layoutBottom = layoutBottom;
    this.layoutQuantityAndUnit = layoutQuantityAndUnit;
    this.line = line;
    this.line01 = line01;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters from a container and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to parent happens in one place below, while the
    // parent is still given so suitable layout parameters can be generated.
    View root = inflater.inflate(R.layout.activity_create_update_invoice_product, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; a null
    // parent works only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a bind failure leaves it already inside parent.
    return bind(root);
  }

  /**
   * The generic lookup's result is cast on assignment, so a matching id with the wrong view class
   * throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public static ActivityCreateUpdateInvoiceProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Breaking out of this block skips the constructor and reaches the error code; success always
    // leaves through the return inside.
    missingId: {
      // Each step sets id before looking it up, so after a break id names the first view that was
      // absent. For example, if inputPrice is missing, the message names inputPrice even though
      // the three earlier views were found.
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputDiscount;
      EditText inputDiscount = ViewBindings.findChildViewById(rootView, id);
      if (inputDiscount == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      EditText inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.inputProduct;
      EditText inputProduct = ViewBindings.findChildViewById(rootView, id);
      if (inputProduct == null) {
        break missingId;
      }

      id = R.id.inputQuantity;
      EditText inputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (inputQuantity == null) {
        break missingId;
      }

      id = R.id.inputTotal;
      EditText inputTotal = ViewBindings.findChildViewById(rootView, id);
      if (inputTotal == null) {
        break missingId;
      }

      id = R.id.inputUnit;
      EditText inputUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputUnit == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label31;
      TextView label31 = ViewBindings.findChildViewById(rootView, id);
      if (label31 == null) {
        break missingId;
      }

      id = R.id.label32;
      TextView label32 = ViewBindings.findChildViewById(rootView, id);
      if (label32 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.labelMust1;
      TextView labelMust1 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust1 == null) {
        break missingId;
      }

      id = R.id.labelMust31;
      TextView labelMust31 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust31 == null) {
        break missingId;
      }

      id = R.id.labelMust32;
      TextView labelMust32 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust32 == null) {
        break missingId;
      }

      id = R.id.labelMust4;
      TextView labelMust4 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust4 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutQuantityAndUnit;
      LinearLayout layoutQuantityAndUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityAndUnit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarDefaultBinding.bind validates the toolbar's own children and reports its own
      // failures from this call.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all lookups succeed, so no argument is null.
      return new ActivityCreateUpdateInvoiceProductBinding((RelativeLayout) rootView, buttonCancel,
          buttonSave, inputDescription, inputDiscount, inputPrice, inputProduct, inputQuantity,
          inputTotal, inputUnit, label1, label2, label31, label32, label4, label5, label6,
          labelMust1, labelMust31, labelMust32, labelMust4, layoutBottom, layoutQuantityAndUnit,
          line, line01, nestedScrollView, binding_toolbar);
    }
    // Converts the failed numeric id into its package, type and entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing any of these views is rejected at bind time rather than
    // causing errors when a field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
