/*
 * Wraps the view tree of the funding-form layout in one object whose final fields point at its
 * inputs, spinners, lists, sections and toolbar. The inflate overloads build the tree from
 * R.layout.activity_submission_funding_form and pass its root to bind. bind looks up every
 * required child by id in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that id's resource name. When all are found, it wraps the toolbar
 * child in ToolbarDefaultBinding and calls the private constructor, so an instance exists only
 * with every field set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vicmikhailau.maskededittext.MaskedEditText;

import id.ixdanex.app.R;

/**
 * Only holds references to views that already exist in the tree; it sets no adapters, listeners or
 * text, so the spinners and recycler views stay empty until the caller configures them.
 */
public final class ActivitySubmissionFundingFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView dayLoanTime;

  @NonNull
  public final TextView fundingCategory;

  @NonNull
  public final EditText inputAmountBill;

  @NonNull
  public final EditText inputAmountLoan;

  /**
   * Unlike the other inputs this is a MaskedEditText. Each field's type must match the class the
   * layout declares for its id, because bind casts the generic result of findChildViewById on
   * assignment and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final MaskedEditText inputBirthdate;

  @NonNull
  public final EditText inputBusinessDesc;

  @NonNull
  public final EditText inputBusinessTime;

  @NonNull
  public final EditText inputBuyerName;

  @NonNull
  public final EditText inputIdentityName;

  @NonNull
  public final EditText inputIdentityNumber;

  @NonNull
  public final EditText inputIncome;

  @NonNull
  public final EditText inputLoanPlan;

  @NonNull
  public final EditText inputProductSold;

  @NonNull
  public final EditText inputProductWillBeBuy;

  @NonNull
  public final EditText inputTermOfPaymentTime;

  @NonNull
  public final LinearLayout layoutBillFinancing;

  @NonNull
  public final LinearLayout layoutBusinessInformation;

  @NonNull
  public final LinearLayout layoutDescriptionPlanning;

  @NonNull
  public final LinearLayout layoutDetailFunding;

  /**
   * This section and layoutTextFundingCategory are RelativeLayouts while the other layout fields
   * are LinearLayouts; changing a container type in the layout means changing the type both here
   * and in bind.
   */
  @NonNull
  public final RelativeLayout layoutSpinnerFundingCategory;

  @NonNull
  public final LinearLayout layoutStartupCapital;

  @NonNull
  public final RelativeLayout layoutTextFundingCategory;

  @NonNull
  public final TextView monthBusinessTime;

  @NonNull
  public final RecyclerView revListLoan;

  @NonNull
  public final RecyclerView revListTotalSales;

  @NonNull
  public final Spinner spinnerCommodity;

  @NonNull
  public final Spinner spinnerFundingCategory;

  @NonNull
  public final Spinner spinnerFundingType;

  @NonNull
  public final Spinner spinnerLoanTime;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final Spinner spinnerRegency;

  @NonNull
  public final Spinner spinnerTransactionTime;

  @NonNull
  public final TextView textDescFundingCategory;

  @NonNull
  public final TextView textFundingCategory;

  /**
   * A nested binding rather than a View, built in bind from the child found under R.id.toolbar;
   * the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every
   * parameter after checking each lookup.
   */
  private ActivitySubmissionFundingFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView dayLoanTime,
      @NonNull TextView fundingCategory, @NonNull EditText inputAmountBill,
      @NonNull EditText inputAmountLoan, @NonNull MaskedEditText inputBirthdate,
      @NonNull EditText inputBusinessDesc, @NonNull EditText inputBusinessTime,
      @NonNull EditText inputBuyerName, @NonNull EditText inputIdentityName,
      @NonNull EditText inputIdentityNumber, @NonNull EditText inputIncome,
      @NonNull EditText inputLoanPlan, @NonNull EditText inputProductSold,
      @NonNull EditText inputProductWillBeBuy, @NonNull EditText inputTermOfPaymentTime,
      @NonNull LinearLayout layoutBillFinancing, @NonNull LinearLayout layoutBusinessInformation,
      @NonNull LinearLayout layoutDescriptionPlanning,
      @NonNull LinearLayout layoutDetailFunding,
      @NonNull RelativeLayout layoutSpinnerFundingCategory,
      @NonNull LinearLayout layoutStartupCapital,
      @NonNull RelativeLayout layoutTextFundingCategory, @NonNull TextView monthBusinessTime,
      @NonNull RecyclerView revListLoan, @NonNull RecyclerView revListTotalSales,
      @NonNull Spinner spinnerCommodity, @NonNull Spinner spinnerFundingCategory,
      @NonNull Spinner spinnerFundingType, @NonNull Spinner spinnerLoanTime,
      @NonNull Spinner spinnerProvince, @NonNull Spinner spinnerRegency,
      @NonNull Spinner spinnerTransactionTime, @NonNull TextView textDescFundingCategory,
      @NonNull TextView textFundingCategory, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    // Each parameter is stored as-is in the field of the same name; the fields are final, so the
    // views a binding points to never change after bind.
    this.buttonSubmit = buttonSubmit;
    this.dayLoanTime = dayLoanTime;
    this.fundingCategory = fundingCategory;
    this.inputAmountBill = inputAmountBill;
    this.inputAmountLoan = inputAmountLoan;
    this.inputBirthdate = inputBirthdate;
    this.inputBusinessDesc = inputBusinessDesc;
    this.inputBusinessTime = inputBusinessTime;
    this.inputBuyerName = inputBuyerName;
    this.inputIdentityName = inputIdentityName;
    this.inputIdentityNumber = inputIdentityNumber;
    this.inputIncome = inputIncome;
    this.inputLoanPlan = inputLoanPlan;
    this.inputProductSold = inputProductSold;
    this.inputProductWillBeBuy = inputProductWillBeBuy;
    this.inputTermOfPaymentTime = inputTermOfPaymentTime;
    this.layoutBillFinancing = layoutBillFinancing;
    this.layoutBusinessInformation = layoutBusinessInformation;
    this.layoutDescriptionPlanning = layoutDescriptionPlanning;
    this.layoutDetailFunding = layoutDetailFunding;
    this.layoutSpinnerFundingCategory = layoutSpinnerFundingCategory;
    this.layoutStartupCapital = layoutStartupCapital;
    this.layoutTextFundingCategory = layoutTextFundingCategory;
    this.monthBusinessTime = monthBusinessTime;
    this.revListLoan = revListLoan;
    this.revListTotalSales = revListTotalSales;
    this.spinnerCommodity = spinnerCommodity;
    this.spinnerFundingCategory = spinnerFundingCategory;
    this.spinnerFundingType = spinnerFundingType;
    this.spinnerLoanTime = spinnerLoanTime;
    this.spinnerProvince = spinnerProvince;
    this.spinnerRegency = spinnerRegency;
    this.spinnerTransactionTime = spinnerTransactionTime;
    this.textDescFundingCategory = textDescFundingCategory;
    this.textFundingCategory = textFundingCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the bound tree; every field refers to one of its descendants.
    return rootView;
  }

  /**
   * Form for when there is no parent, delegating to the three-argument form with a null parent and
   * no attaching.
   */
  @NonNull
  public static ActivitySubmissionFundingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so
    // layout_* attributes on the root element are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionFundingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent is still used
    // to create the root's layout params, and the view is then added by hand. Passing true with a
    // null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_submission_funding_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. rootView must be a RelativeLayout containing every
   * view looked up below; otherwise an exception is thrown and nothing is returned.
   */
  @NonNull
  public static ActivitySubmissionFundingFormBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first child view that is missing.
    int id;
    // Because id is reassigned before each lookup, the order of these steps decides which id is
    // reported when several views are missing. For example, if both inputIncome and
    // spinnerProvince are absent, the break happens at inputIncome and only that name appears in
    // the message.
    missingId: {
      id = R.id.buttonSubmit;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // there is none, which is the signal each check below relies on.
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.dayLoanTime;
      TextView dayLoanTime = ViewBindings.findChildViewById(rootView, id);
      if (dayLoanTime == null) {
        break missingId;
      }

      id = R.id.fundingCategory;
      TextView fundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (fundingCategory == null) {
        break missingId;
      }

      id = R.id.inputAmountBill;
      EditText inputAmountBill = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountBill == null) {
        break missingId;
      }

      id = R.id.inputAmountLoan;
      EditText inputAmountLoan = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountLoan == null) {
        break missingId;
      }

      id = R.id.inputBirthdate;
      MaskedEditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.id.inputBusinessDesc;
      EditText inputBusinessDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputBusinessDesc == null) {
        break missingId;
      }

      id = R.id.inputBusinessTime;
      EditText inputBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (inputBusinessTime == null) {
        break missingId;
      }

      id = R.id.inputBuyerName;
      EditText inputBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (inputBuyerName == null) {
        break missingId;
      }

      id = R.id.inputIdentityName;
      EditText inputIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (inputIdentityName == null) {
        break missingId;
      }

      id = R.id.inputIdentityNumber;
      EditText inputIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputIdentityNumber == null) {
        break missingId;
      }

      id = R.id.inputIncome;
      EditText inputIncome = ViewBindings.findChildViewById(rootView, id);
      if (inputIncome == null) {
        break missingId;
      }

      id = R.id.inputLoanPlan;
      EditText inputLoanPlan = ViewBindings.findChildViewById(rootView, id);
      if (inputLoanPlan == null) {
        break missingId;
      }

      id = R.id.inputProductSold;
      EditText inputProductSold = ViewBindings.findChildViewById(rootView, id);
      if (inputProductSold == null) {
        break missingId;
      }

      id = R.id.inputProductWillBeBuy;
      EditText inputProductWillBeBuy = ViewBindings.findChildViewById(rootView, id);
      if (inputProductWillBeBuy == null) {
        break missingId;
      }

      id = R.id.inputTermOfPaymentTime;
      EditText inputTermOfPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTermOfPaymentTime == null) {
        break missingId;
      }

      id = R.id.layoutBillFinancing;
      LinearLayout layoutBillFinancing = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillFinancing == null) {
        break missingId;
      }

      id = R.id.layoutBusinessInformation;
      LinearLayout layoutBusinessInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessInformation == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionPlanning;
      LinearLayout layoutDescriptionPlanning = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionPlanning == null) {
        break missingId;
      }

      id = R.id.layoutDetailFunding;
      LinearLayout layoutDetailFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFunding == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerFundingCategory;
      RelativeLayout layoutSpinnerFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerFundingCategory == null) {
        break missingId;
      }

      id = R.id.layoutStartupCapital;
      LinearLayout layoutStartupCapital = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartupCapital == null) {
        break missingId;
      }

      id = R.id.layoutTextFundingCategory;
      RelativeLayout layoutTextFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextFundingCategory == null) {
        break missingId;
      }

      id = R.id.monthBusinessTime;
      TextView monthBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (monthBusinessTime == null) {
        break missingId;
      }

      id = R.id.revListLoan;
      RecyclerView revListLoan = ViewBindings.findChildViewById(rootView, id);
      if (revListLoan == null) {
        break missingId;
      }

      id = R.id.revListTotalSales;
      RecyclerView revListTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (revListTotalSales == null) {
        break missingId;
      }

      id = R.id.spinnerCommodity;
      Spinner spinnerCommodity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCommodity == null) {
        break missingId;
      }

      id = R.id.spinnerFundingCategory;
      Spinner spinnerFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFundingCategory == null) {
        break missingId;
      }

      id = R.id.spinnerFundingType;
      Spinner spinnerFundingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFundingType == null) {
        break missingId;
      }

      id = R.id.spinnerLoanTime;
      Spinner spinnerLoanTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanTime == null) {
        break missingId;
      }

      id = R.id.spinnerProvince;
      Spinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.spinnerRegency;
      Spinner spinnerRegency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegency == null) {
        break missingId;
      }

      id = R.id.spinnerTransactionTime;
      Spinner spinnerTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransactionTime == null) {
        break missingId;
      }

      id = R.id.textDescFundingCategory;
      TextView textDescFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (textDescFundingCategory == null) {
        break missingId;
      }

      id = R.id.textFundingCategory;
      TextView textFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (textFundingCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since the toolbar is bound through its own binding class rather
      // than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after every other lookup has succeeded; whatever ToolbarDefaultBinding.bind
      // requires inside the toolbar is checked by that method, not by the labeled block here.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast is reached only when all lookups succeed. A tree with every id present but a root
      // that is not a RelativeLayout therefore fails here with ClassCastException rather than with
      // the missing-id message.
      return new ActivitySubmissionFundingFormBinding((RelativeLayout) rootView, buttonSubmit,
          dayLoanTime, fundingCategory, inputAmountBill, inputAmountLoan, inputBirthdate,
          inputBusinessDesc, inputBusinessTime, inputBuyerName, inputIdentityName,
          inputIdentityNumber, inputIncome, inputLoanPlan, inputProductSold, inputProductWillBeBuy,
          inputTermOfPaymentTime, layoutBillFinancing, layoutBusinessInformation,
          layoutDescriptionPlanning, layoutDetailFunding, layoutSpinnerFundingCategory,
          layoutStartupCapital, layoutTextFundingCategory, monthBusinessTime, revListLoan,
          revListTotalSales, spinnerCommodity, spinnerFundingCategory, spinnerFundingType,
          spinnerLoanTime, spinnerProvince, spinnerRegency, spinnerTransactionTime,
          textDescFundingCategory, textFundingCategory, binding_toolbar);
    }
    // Reached only by a break, so id holds the failed lookup. getResourceName turns the integer
    // into a package:type/entry string, for example id.ixdanex.app:id/inputIncome when inputIncome
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
