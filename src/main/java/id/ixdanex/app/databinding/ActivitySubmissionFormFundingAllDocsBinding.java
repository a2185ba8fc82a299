/*
 * Gives typed access to the views of the activity_submission_form_funding_all_docs layout, whose
 * root must be a RelativeLayout. The inflate overloads turn the layout into views, optionally add
 * the root to a parent, and pass the root to bind. bind looks up each required view by ID in a
 * fixed order and wraps the included toolbar in its own binding. It then hands everything to the
 * private constructor, which stores the references in final fields. If any lookup fails, bind
 * stops at that view and throws a NullPointerException naming its resource ID, so a returned
 * binding always has every field filled.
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
 * Each field's declared type must match the view type in the layout XML. findChildViewById is
 * generic, so the cast happens at the assignment in bind, and a mismatch fails there with
 * ClassCastException instead of returning null.
 */
public final class ActivitySubmissionFormFundingAllDocsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout, so binding a root of any other type fails after all the lookups succeed.
   */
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
   * The only input field typed as the third-party MaskedEditText rather than a platform EditText,
   * so the layout must declare that exact class for this ID.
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
   * This field and layoutTextFundingCategory are RelativeLayouts while the other layout*
   * containers are LinearLayouts; changing the container type in the XML means changing the type
   * here and in bind.
   */
  @NonNull
  public final RelativeLayout layoutSpinnerFundingCategory;

  @NonNull
  public final LinearLayout layoutStartupCapital;

  @NonNull
  public final RelativeLayout layoutTextFundingCategory;

  @NonNull
  public final LinearLayout layoutUploadDocument;

  @NonNull
  public final TextView monthBusinessTime;

  /**
   * The binding only finds the RecyclerViews; it attaches no adapter or layout manager, so the
   * code using the binding must supply both before any rows show.
   */
  @NonNull
  public final RecyclerView revListDocumentFunding;

  @NonNull
  public final RecyclerView revListLoan;

  @NonNull
  public final RecyclerView revListTotalSales;

  /**
   * None of the spinners gets an adapter or listener here; their entries and selection handling
   * come from the code using the binding.
   */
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
   * Holds a nested binding rather than a View; reach the toolbar's own views through this object's
   * fields, and its root view through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivitySubmissionFormFundingAllDocsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView dayLoanTime,
      @NonNull TextView fundingCategory, @NonNull EditText inputAmountBill,
      @NonNull EditText inputAmountLoan, @NonNull MaskedEditText inputBirthdate,
      @NonNull EditText inputBusinessDesc, @NonNull EditText inputBusinessTime,
      @NonNull EditText inputBuyerName, @NonNull EditText inputIdentityName,
      @NonNull EditText inputIdentityNumber, @NonNull EditText inputIncome,
      @NonNull EditText inputLoanPlan, @NonNull EditText inputProductSold,
      @NonNull EditText inputProductWillBeBuy, @NonNull EditText inputTermOfPaymentTime,
      @NonNull LinearLayout layoutBillFinancing, @NonNull LinearLayout layoutBusinessInformation,
      @NonNull LinearLayout layoutDescriptionPlanning, @NonNull LinearLayout layoutDetailFunding,
      @NonNull RelativeLayout layoutSpinnerFundingCategory,
      @NonNull LinearLayout layoutStartupCapital,
      @NonNull RelativeLayout layoutTextFundingCategory, @NonNull LinearLayout layoutUploadDocument,
      @NonNull TextView monthBusinessTime, @NonNull RecyclerView revListDocumentFunding,
      @NonNull RecyclerView revListLoan, @NonNull RecyclerView revListTotalSales,
      @NonNull Spinner spinnerCommodity, @NonNull Spinner spinnerFundingCategory,
      @NonNull Spinner spinnerFundingType, @NonNull Spinner spinnerLoanTime,
      @NonNull Spinner spinnerProvince, @NonNull Spinner spinnerRegency,
      @NonNull Spinner spinnerTransactionTime, @NonNull TextView textDescFundingCategory,
      @NonNull TextView textFundingCategory, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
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
    this.layoutUploadDocument = layoutUploadDocument;
    this.monthBusinessTime = monthBusinessTime;
    this.revListDocumentFunding = revListDocumentFunding;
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

  /**
   * Returns the layout's root; every other field refers to a view that bind found beneath this
   * one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null root, LayoutInflater does not create LayoutParams from
   * the root element's layout_ attributes, so those take effect only once the view is added to a
   * container.
   */
  @NonNull
  public static ActivitySubmissionFormFundingAllDocsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it. With false, parent is used only to build the root's LayoutParams.
   */
  @NonNull
  public static ActivitySubmissionFormFundingAllDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that the inflated layout root is returned. With
    // true, LayoutInflater would return the parent, and bind would then search for and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_submission_form_funding_all_docs, parent, false);
    // Adds the root by hand after inflation, so the root is what gets bound whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attach, so the root is already in the parent's hierarchy by the time the
    // views are looked up.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, as long as it is this layout's
   * RelativeLayout root. Lookups run in the fixed order below and stop at the first one that
   * returns null, so a layout missing several views reports only the earliest one in this
   * sequence.
   */
  @NonNull
  public static ActivitySubmissionFormFundingAllDocsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // A break from anywhere in this labeled block skips the return and falls through to the throw
    // below. The only way to leave normally is the return, once all lookups have succeeded.
    missingId: {
      id = R.id.buttonSubmit;
      // Searches the views under rootView by ID, and the result is checked right away so that no
      // null ever reaches a field.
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

      // Declared as MaskedEditText, so a plain EditText with this ID would fail the cast here
      // rather than return null.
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

      // A container with this ID must be a RelativeLayout; the same holds for
      // layoutTextFundingCategory below.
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

      id = R.id.layoutUploadDocument;
      LinearLayout layoutUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadDocument == null) {
        break missingId;
      }

      id = R.id.monthBusinessTime;
      TextView monthBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (monthBusinessTime == null) {
        break missingId;
      }

      // The three RecyclerView lookups only need the IDs to exist; list contents are not checked.
      id = R.id.revListDocumentFunding;
      RecyclerView revListDocumentFunding = ViewBindings.findChildViewById(rootView, id);
      if (revListDocumentFunding == null) {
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

      // The toolbar comes from an included layout, so its ID is looked up on the include's root
      // view.
      id = R.id.toolbar;
      // Looked up as a plain View, since this binding needs it only as input to
      // ToolbarDefaultBinding.bind, not as a typed field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding, not the view, is what gets stored; it is built only after every
      // earlier lookup has succeeded.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The RelativeLayout cast happens only here, after all lookups have succeeded. Arguments
      // follow the constructor's parameter order exactly.
      return new ActivitySubmissionFormFundingAllDocsBinding((RelativeLayout) rootView,
          buttonSubmit, dayLoanTime, fundingCategory, inputAmountBill, inputAmountLoan,
          inputBirthdate, inputBusinessDesc, inputBusinessTime, inputBuyerName, inputIdentityName,
          inputIdentityNumber, inputIncome, inputLoanPlan, inputProductSold, inputProductWillBeBuy,
          inputTermOfPaymentTime, layoutBillFinancing, layoutBusinessInformation,
          layoutDescriptionPlanning, layoutDetailFunding, layoutSpinnerFundingCategory,
          layoutStartupCapital, layoutTextFundingCategory, layoutUploadDocument, monthBusinessTime,
          revListDocumentFunding, revListLoan, revListTotalSales, spinnerCommodity,
          spinnerFundingCategory, spinnerFundingType, spinnerLoanTime, spinnerProvince,
          spinnerRegency, spinnerTransactionTime, textDescFundingCategory, textFundingCategory,
          binding_toolbar);
    }
    // Reached only by a break, so id still holds the ID whose lookup just failed. For example, if
    // the layout lacked spinnerProvince, the first thirty-three lookups would pass and id would be
    // R.id.spinnerProvince. getResourceName would then return it in the package:id/spinnerProvince
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message ends with that resource name, so
    // the missing view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
