/*
 * Holds typed references to every view of the funding submission form layout, so the screen that
 * uses it reads fields instead of repeating id lookups. The one-argument inflate passes control to
 * the three-argument inflate, which hands the layout root to bind; bind then calls the private
 * constructor. bind looks up each required id in a fixed sequence and stops at the first one it
 * cannot find, throwing an exception that names that resource. The included toolbar is wrapped in
 * its own binding object rather than held as a plain view. Every field is final, so an instance
 * never changes after it is built.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Implements ViewBinding so code that works with any binding can get the root through getRoot. An
 * instance can only come from bind, directly or through inflate, because the constructor is
 * private; that is how every public field here is known to be non-null.
 */
public final class ActivityNewSubmissionFormFundingBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the layout root to that class. If
   * the layout root were any other class, bind would fail with a ClassCastException before any
   * field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four fields of each kind share the suffixes BussinessPhoto, Invoice, KTP and NPWP: a delete
   * image, an upload text, a preview image and a RelativeLayout container. Nothing in this class
   * links the members of a group; any wiring between them, such as click handling, is done by the
   * caller.
   */
  @NonNull
  public final ImageView buttonDeleteImageBussinessPhoto;

  @NonNull
  public final ImageView buttonDeleteImageInvoice;

  @NonNull
  public final ImageView buttonDeleteImageKTP;

  @NonNull
  public final ImageView buttonDeleteImageNPWP;

  /**
   * The submit control is held as a TextView, not a Button. A click listener set on it works the
   * same way, because listeners are defined on View.
   */
  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView buttonUploadDocumentBussinessPhoto;

  @NonNull
  public final TextView buttonUploadDocumentInvoice;

  @NonNull
  public final TextView buttonUploadDocumentKTP;

  @NonNull
  public final TextView buttonUploadDocumentNPWP;

  @NonNull
  public final TextView dayLoanTime;

  @NonNull
  public final TextView fundingCategory;

  @NonNull
  public final ImageView imageDocumentBussinessPhoto;

  @NonNull
  public final ImageView imageDocumentInvoice;

  @NonNull
  public final ImageView imageDocumentKTP;

  @NonNull
  public final ImageView imageDocumentNPWP;

  @NonNull
  public final EditText inputAmountBill;

  @NonNull
  public final EditText inputAmountLoan;

  /**
   * This is the only input held as MaskedEditText, a class from an outside library, rather than a
   * plain EditText. The layout element must be of that class, or the assignment in bind fails.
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

  /**
   * The LinearLayout and RelativeLayout fields are section containers. Holding them lets a caller
   * act on a whole block, for example its visibility, without touching each child. This class
   * itself never changes their state.
   */
  @NonNull
  public final LinearLayout layoutBillFinancing;

  @NonNull
  public final LinearLayout layoutBusinessInformation;

  @NonNull
  public final LinearLayout layoutDescriptionPlanning;

  @NonNull
  public final LinearLayout layoutDetailFunding;

  @NonNull
  public final LinearLayout layoutDocumentBillFinancing;

  @NonNull
  public final LinearLayout layoutDocumentStartupCapital;

  @NonNull
  public final RelativeLayout layoutImageDocumentBussinessPhoto;

  @NonNull
  public final RelativeLayout layoutImageDocumentInvoice;

  @NonNull
  public final RelativeLayout layoutImageDocumentKTP;

  @NonNull
  public final RelativeLayout layoutImageDocumentNPWP;

  /**
   * The funding category appears in several views: a spinner with its container, a text with its
   * container, and a separate fundingCategory text. All of them are bound whatever their current
   * visibility, and this class does not choose which one is shown.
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
   * Only the RecyclerView references are bound here. No adapter or layout manager is set in this
   * class, so the lists show nothing until the caller attaches both.
   */
  @NonNull
  public final RecyclerView revListLoan;

  @NonNull
  public final RecyclerView revListTotalSales;

  /**
   * None of the spinners is given an adapter or a listener here. Their entries, and any link
   * between them such as province and regency, must be set up by the caller.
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
   * Typed as the toolbar layout's own binding, not a View. Its child views are reached through
   * that object, and its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Several parameters share a type, such as the four delete ImageViews. If two of them were
   * swapped, both here and in the call at the end of bind, the code would still compile but the
   * fields would point at the wrong views. The parameter order must stay in step with that call.
   */
  private ActivityNewSubmissionFormFundingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonDeleteImageBussinessPhoto,
      @NonNull ImageView buttonDeleteImageInvoice, @NonNull ImageView buttonDeleteImageKTP,
      @NonNull ImageView buttonDeleteImageNPWP, @NonNull TextView buttonSubmit,
      @NonNull TextView buttonUploadDocumentBussinessPhoto,
      @NonNull TextView buttonUploadDocumentInvoice, @NonNull TextView buttonUploadDocumentKTP,
      @NonNull TextView buttonUploadDocumentNPWP, @NonNull TextView dayLoanTime,
      @NonNull TextView fundingCategory, @NonNull ImageView imageDocumentBussinessPhoto,
      @NonNull ImageView imageDocumentInvoice, @NonNull ImageView imageDocumentKTP,
      @NonNull ImageView imageDocumentNPWP, @NonNull EditText inputAmountBill,
      @NonNull EditText inputAmountLoan, @NonNull MaskedEditText inputBirthdate,
      @NonNull EditText inputBusinessDesc, @NonNull EditText inputBusinessTime,
      @NonNull EditText inputBuyerName, @NonNull EditText inputIdentityName,
      @NonNull EditText inputIdentityNumber, @NonNull EditText inputIncome,
      @NonNull EditText inputLoanPlan, @NonNull EditText inputProductSold,
      @NonNull EditText inputProductWillBeBuy, @NonNull EditText inputTermOfPaymentTime,
      @NonNull LinearLayout layoutBillFinancing, @NonNull LinearLayout layoutBusinessInformation,
      @NonNull LinearLayout layoutDescriptionPlanning, @NonNull LinearLayout layoutDetailFunding,
      @NonNull LinearLayout layoutDocumentBillFinancing,
      @NonNull LinearLayout layoutDocumentStartupCapital,
      @NonNull RelativeLayout layoutImageDocumentBussinessPhoto,
      @NonNull RelativeLayout layoutImageDocumentInvoice,
      @NonNull RelativeLayout layoutImageDocumentKTP,
      @NonNull RelativeLayout layoutImageDocumentNPWP,
      @NonNull RelativeLayout layoutSpinnerFundingCategory,
      @NonNull LinearLayout layoutStartupCapital,
      @NonNull RelativeLayout layoutTextFundingCategory,
      @NonNull LinearLayout layoutUploadDocument, @NonNull TextView monthBusinessTime,
      @NonNull RecyclerView revListLoan, @NonNull RecyclerView revListTotalSales,
      @NonNull Spinner spinnerCommodity, @NonNull Spinner spinnerFundingCategory,
      @NonNull Spinner spinnerFundingType, @NonNull Spinner spinnerLoanTime,
      @NonNull Spinner spinnerProvince, @NonNull Spinner spinnerRegency,
      @NonNull Spinner spinnerTransactionTime, @NonNull TextView textDescFundingCategory,
      @NonNull TextView textFundingCategory, @NonNull ToolbarDefaultBinding toolbar) {
    // Each argument is stored unchanged. No copies are made, so the fields point at the very views
    // in the inflated hierarchy.
    this.rootView = rootView;
    this.buttonDeleteImageBussinessPhoto = buttonDeleteImageBussinessPhoto;
    this.buttonDeleteImageInvoice = buttonDeleteImageInvoice;
    this.buttonDeleteImageKTP = buttonDeleteImageKTP;
    this.buttonDeleteImageNPWP = buttonDeleteImageNPWP;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadDocumentBussinessPhoto = buttonUploadDocumentBussinessPhoto;
    this.buttonUploadDocumentInvoice = buttonUploadDocumentInvoice;
    this.buttonUploadDocumentKTP = buttonUploadDocumentKTP;
    this.buttonUploadDocumentNPWP = buttonUploadDocumentNPWP;
    this.dayLoanTime = dayLoanTime;
    this.fundingCategory = fundingCategory;
    this.imageDocumentBussinessPhoto = imageDocumentBussinessPhoto;
    this.imageDocumentInvoice = imageDocumentInvoice;
    this.imageDocumentKTP = imageDocumentKTP;
    this.imageDocumentNPWP = imageDocumentNPWP;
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
    this.layoutDocumentBillFinancing = layoutDocumentBillFinancing;
    this.layoutDocumentStartupCapital = layoutDocumentStartupCapital;
    this.layoutImageDocumentBussinessPhoto = layoutImageDocumentBussinessPhoto;
    this.layoutImageDocumentInvoice = layoutImageDocumentInvoice;
    this.layoutImageDocumentKTP = layoutImageDocumentKTP;
    this.layoutImageDocumentNPWP = layoutImageDocumentNPWP;
    this.layoutSpinnerFundingCategory = layoutSpinnerFundingCategory;
    this.layoutStartupCapital = layoutStartupCapital;
    this.layoutTextFundingCategory = layoutTextFundingCategory;
    this.layoutUploadDocument = layoutUploadDocument;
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

  /**
   * Returns the outermost view of the layout, the one an activity passes to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because the inflater gets a null parent, the layout
   * parameters declared on the XML root are not resolved against any container.
   */
  @NonNull
  public static ActivityNewSubmissionFormFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout parameters for the root. When
   * attachToParent is true, parent must not be null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityNewSubmissionFormFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attachment, so it returns the layout root itself and
    // not the parent. bind needs that root, because it casts it to RelativeLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.activity_new_submission_form_funding, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach. It
    // also keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view fails here, inside bind. In that case the root has already been added to
    // the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves every required id beneath rootView and fails as a whole rather than returning a
   * partly filled binding. The caller must pass the root of this same layout, because the final
   * cast expects a RelativeLayout.
   */
  @NonNull
  public static ActivityNewSubmissionFormFundingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // The labeled block has only two exits. Falling through reaches the return, while any break
    // skips it and reaches the exception after the block. When several views are missing, only the
    // first one in this sequence is reported.
    missingId: {
      // id is updated before each lookup so that, on a break, it holds the id that failed. For
      // example, if only buttonSubmit is absent, the four delete-image lookups succeed, id is
      // R.id.buttonSubmit at the break, and the message names that resource.
      id = R.id.buttonDeleteImageBussinessPhoto;
      // The lookup's return type is taken from the variable it is assigned to. A view of the wrong
      // class is not caught by the null check; it causes a ClassCastException at the assignment
      // instead.
      ImageView buttonDeleteImageBussinessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImageBussinessPhoto == null) {
        break missingId;
      }

      id = R.id.buttonDeleteImageInvoice;
      ImageView buttonDeleteImageInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImageInvoice == null) {
        break missingId;
      }

      id = R.id.buttonDeleteImageKTP;
      ImageView buttonDeleteImageKTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImageKTP == null) {
        break missingId;
      }

      id = R.id.buttonDeleteImageNPWP;
      ImageView buttonDeleteImageNPWP = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteImageNPWP == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonUploadDocumentBussinessPhoto;
      TextView buttonUploadDocumentBussinessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadDocumentBussinessPhoto == null) {
        break missingId;
      }

      id = R.id.buttonUploadDocumentInvoice;
      TextView buttonUploadDocumentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadDocumentInvoice == null) {
        break missingId;
      }

      id = R.id.buttonUploadDocumentKTP;
      TextView buttonUploadDocumentKTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadDocumentKTP == null) {
        break missingId;
      }

      id = R.id.buttonUploadDocumentNPWP;
      TextView buttonUploadDocumentNPWP = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadDocumentNPWP == null) {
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

      id = R.id.imageDocumentBussinessPhoto;
      ImageView imageDocumentBussinessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageDocumentBussinessPhoto == null) {
        break missingId;
      }

      id = R.id.imageDocumentInvoice;
      ImageView imageDocumentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imageDocumentInvoice == null) {
        break missingId;
      }

      id = R.id.imageDocumentKTP;
      ImageView imageDocumentKTP = ViewBindings.findChildViewById(rootView, id);
      if (imageDocumentKTP == null) {
        break missingId;
      }

      id = R.id.imageDocumentNPWP;
      ImageView imageDocumentNPWP = ViewBindings.findChildViewById(rootView, id);
      if (imageDocumentNPWP == null) {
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

      // This assignment needs the layout element to be the masked editor class. A plain EditText
      // under this id would pass the lookup but fail the cast.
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

      // From here on the section containers are checked. They are required just like the inputs,
      // so a layout variant without one of these sections cannot be bound by this class.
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

      id = R.id.layoutDocumentBillFinancing;
      LinearLayout layoutDocumentBillFinancing = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentBillFinancing == null) {
        break missingId;
      }

      id = R.id.layoutDocumentStartupCapital;
      LinearLayout layoutDocumentStartupCapital = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentStartupCapital == null) {
        break missingId;
      }

      id = R.id.layoutImageDocumentBussinessPhoto;
      RelativeLayout layoutImageDocumentBussinessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDocumentBussinessPhoto == null) {
        break missingId;
      }

      id = R.id.layoutImageDocumentInvoice;
      RelativeLayout layoutImageDocumentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDocumentInvoice == null) {
        break missingId;
      }

      id = R.id.layoutImageDocumentKTP;
      RelativeLayout layoutImageDocumentKTP = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDocumentKTP == null) {
        break missingId;
      }

      id = R.id.layoutImageDocumentNPWP;
      RelativeLayout layoutImageDocumentNPWP = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDocumentNPWP == null) {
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

      // Both lists are required, even when their section is hidden. Visibility does not affect the
      // lookup, only whether the view exists under the root.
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

      // Looked up as a plain View because the toolbar binding's bind takes a View and resolves its
      // own children from there.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created only after the outer toolbar view is confirmed non-null.
      // This keeps the missing-id report pointing at R.id.toolbar when the included layout is
      // absent.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast is the one place that checks the root's class. The argument order mirrors the
      // constructor exactly, with the nested toolbar binding passed last instead of the raw
      // toolbar view.
      return new ActivityNewSubmissionFormFundingBinding((RelativeLayout) rootView,
          buttonDeleteImageBussinessPhoto, buttonDeleteImageInvoice, buttonDeleteImageKTP,
          buttonDeleteImageNPWP, buttonSubmit, buttonUploadDocumentBussinessPhoto,
          buttonUploadDocumentInvoice, buttonUploadDocumentKTP, buttonUploadDocumentNPWP,
          dayLoanTime, fundingCategory, imageDocumentBussinessPhoto, imageDocumentInvoice,
          imageDocumentKTP, imageDocumentNPWP, inputAmountBill, inputAmountLoan, inputBirthdate,
          inputBusinessDesc, inputBusinessTime, inputBuyerName, inputIdentityName,
          inputIdentityNumber, inputIncome, inputLoanPlan, inputProductSold, inputProductWillBeBuy,
          inputTermOfPaymentTime, layoutBillFinancing, layoutBusinessInformation,
          layoutDescriptionPlanning, layoutDetailFunding, layoutDocumentBillFinancing,
          layoutDocumentStartupCapital, layoutImageDocumentBussinessPhoto, layoutImageDocumentInvoice,
          layoutImageDocumentKTP, layoutImageDocumentNPWP, layoutSpinnerFundingCategory,
          layoutStartupCapital, layoutTextFundingCategory, layoutUploadDocument,
          monthBusinessTime, revListLoan, revListTotalSales, spinnerCommodity,
          spinnerFundingCategory, spinnerFundingType, spinnerLoanTime, spinnerProvince,
          spinnerRegency, spinnerTransactionTime, textDescFundingCategory, textFundingCategory,
          binding_toolbar);
    }
    // Turns the numeric id into its full resource name, in the package:type/name form, so the
    // message identifies the view by name. This works because every id in the sequence comes from
    // this app's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive an object with a null field. The message carries
    // only the first missing id, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
