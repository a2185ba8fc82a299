/*
 * Gives typed access to the views of the activity_transaction_result layout. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order, wraps the
 * included toolbar in its own binding, and only then builds the instance. If any lookup fails, no
 * binding is created and a NullPointerException names the first missing id. Every field is final
 * and set once in the private constructor, so an instance always holds a complete set of views.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityTransactionResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the narrower RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOtherAddress;

  @NonNull
  public final LinearLayout btnPayment;

  @NonNull
  public final RelativeLayout btnVoucher;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final RelativeLayout layoutAddressShipping;

  @NonNull
  public final RelativeLayout layoutDetailTotal;

  @NonNull
  public final RelativeLayout layoutListProduct;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  @NonNull
  public final RelativeLayout layoutVoucher;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line21;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView receipentAddress;

  @NonNull
  public final TextView receipentName;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final RecyclerView revListTotal;

  @NonNull
  public final TextView textBtnPayment;

  @NonNull
  public final TextView textVoucherDesc;

  @NonNull
  public final TextView textVoucherName;

  /**
   * Not a View but a nested binding built from the toolbar view, so the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarDefault;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so instances come only from bind; it stores the arguments without checks because bind
   * has already rejected every null lookup.
   */
  private ActivityTransactionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOtherAddress, @NonNull LinearLayout btnPayment,
      @NonNull RelativeLayout btnVoucher, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4,
      @NonNull RelativeLayout layoutAddressShipping, @NonNull RelativeLayout layoutDetailTotal,
      @NonNull RelativeLayout layoutListProduct, @NonNull RelativeLayout layoutTotalPrice,
      @NonNull RelativeLayout layoutVoucher, @NonNull View line, @NonNull View line2,
      @NonNull View line21, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull TextView receipentAddress, @NonNull TextView receipentName,
      @NonNull RecyclerView revListProduct, @NonNull RecyclerView revListTotal,
      @NonNull TextView textBtnPayment, @NonNull TextView textVoucherDesc,
      @NonNull TextView textVoucherName, @NonNull ToolbarDefaultBinding toolbarDefault,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.btnOtherAddress = btnOtherAddress;
    this.btnPayment = btnPayment;
    this.btnVoucher = btnVoucher;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.layoutAddressShipping = layoutAddressShipping;
    this.layoutDetailTotal = layoutDetailTotal;
    this.layoutListProduct = layoutListProduct;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutVoucher = layoutVoucher;
    this.line = line;
    this.line2 = line2;
    this.line21 = line21;
    this.nestedScrollView = nestedScrollView;
    this.receipentAddress = receipentAddress;
    this.receipentName = receipentName;
    this.revListProduct = revListProduct;
    this.revListTotal = revListTotal;
    this.textBtnPayment = textBtnPayment;
    this.textVoucherDesc = textVoucherDesc;
    this.textVoucherName = textVoucherName;
    this.toolbarDefault = toolbarDefault;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, after the cast done there.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to generate layout params for the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params
    // matching the parent's type, while adding the view is left to the explicit addView below;
    // this way the inflated layout itself, not the parent, becomes the root to bind.
    View root = inflater.inflate(R.layout.activity_transaction_result, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the final cast, and each view found by id must fit its
   * local variable's type or a ClassCastException is thrown. Lookups run in a fixed order and stop
   * at the first failure: if both label2 and totalPrice are absent, the error names label2 because
   * its check breaks out first.
   */
  @NonNull
  public static ActivityTransactionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOtherAddress;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view has the id; every check below tests that null.
      TextView btnOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAddress == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      LinearLayout btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btnVoucher;
      RelativeLayout btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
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

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.layoutAddressShipping;
      RelativeLayout layoutAddressShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressShipping == null) {
        break missingId;
      }

      id = R.id.layoutDetailTotal;
      RelativeLayout layoutDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailTotal == null) {
        break missingId;
      }

      id = R.id.layoutListProduct;
      RelativeLayout layoutListProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutListProduct == null) {
        break missingId;
      }

      id = R.id.layoutTotalPrice;
      RelativeLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.layoutVoucher;
      RelativeLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.receipentAddress;
      TextView receipentAddress = ViewBindings.findChildViewById(rootView, id);
      if (receipentAddress == null) {
        break missingId;
      }

      id = R.id.receipentName;
      TextView receipentName = ViewBindings.findChildViewById(rootView, id);
      if (receipentName == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.revListTotal;
      RecyclerView revListTotal = ViewBindings.findChildViewById(rootView, id);
      if (revListTotal == null) {
        break missingId;
      }

      id = R.id.textBtnPayment;
      TextView textBtnPayment = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPayment == null) {
        break missingId;
      }

      id = R.id.textVoucherDesc;
      TextView textVoucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherDesc == null) {
        break missingId;
      }

      id = R.id.textVoucherName;
      TextView textVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherName == null) {
        break missingId;
      }

      id = R.id.toolbarDefault;
      // Looked up as a plain View because it is only used to build the nested binding on the next
      // line.
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      // This binding is built before totalPrice is checked, so a missing totalPrice discards it;
      // an exception raised inside this call propagates directly instead of through the missing-id
      // message.
      ToolbarDefaultBinding binding_toolbarDefault = ToolbarDefaultBinding.bind(toolbarDefault);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded.
      return new ActivityTransactionResultBinding((RelativeLayout) rootView, btnOtherAddress,
          btnPayment, btnVoucher, label1, label2, label3, label4, layoutAddressShipping,
          layoutDetailTotal, layoutListProduct, layoutTotalPrice, layoutVoucher, line, line2, line21,
          nestedScrollView, receipentAddress, receipentName, revListProduct, revListTotal,
          textBtnPayment, textVoucherDesc, textVoucherName, binding_toolbarDefault, totalPrice);
    }
    // getResourceName turns the numeric id into its full name, so a missing totalPrice gives
    // "Missing required view with ID: id.ixdanex.app:id/totalPrice" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
