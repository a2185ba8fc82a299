/*
 * Gives typed access to the views of the activity_submission_form_funding layout, so callers need
 * no ID lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller passes an already inflated root to bind directly. bind finds each required
 * view by ID in a fixed order, wraps the toolbar subtree in a ToolbarDefaultBinding, and only then
 * calls the private constructor, so a returned instance has every field set. If any lookup comes
 * back null, no instance is built and a NullPointerException names the first missing ID.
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
 * Instances come only from bind, because the constructor is private; all fields are final, so a
 * binding keeps pointing at the same views for as long as it lives.
 */
public final class ActivitySubmissionFormFundingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot; bind casts its argument
   * to RelativeLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields suffixed KTP and NPWP come in pairs: delete buttons, upload buttons, image views
   * and their containers. Each one has its own ID and is looked up on its own, so a missing NPWP
   * view fails bind even when its KTP twin is present.
   */
  @NonNull
  public final ImageView buttonDeleteImageKTP;

  @NonNull
  public final ImageView buttonDeleteImageNPWP;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView buttonUploadDocumentKTP;

  @NonNull
  public final TextView buttonUploadDocumentNPWP;

  @NonNull
  public final TextView dayLoanTime;

  @NonNull
  public final ImageView imageDocumentKTP;

  @NonNull
  public final ImageView imageDocumentNPWP;

  @NonNull
  public final EditText inputAmountBill;

  @NonNull
  public final EditText inputAmountLoan;

  /**
   * Declared as MaskedEditText rather than EditText, so the view at this ID in the layout must be
   * that widget class; a plain EditText there makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaskedEditText inputBirthdate;

  @NonNull
  public final EditText inputBusinessDesc;

  @NonNull
  public final EditText inputBusinessTime;

  @NonNull
  public final EditText inputIdentityName;

  @NonNull
  public final EditText inputIdentityNumber;

  @NonNull
  public final EditText inputIncome;

  @NonNull
  public final EditText inputLoanPlan;

  @NonNull
  public final EditText inputTermOfPaymentTime;

  /**
   * Container views are exposed alongside the views inside them, so a caller can act on a whole
   * section at once, such as hiding it, without touching each child.
   */
  @NonNull
  public final LinearLayout layoutBillFinancing;

  @NonNull
  public final LinearLayout layoutBusinessInformation;

  @NonNull
  public final LinearLayout layoutDetailFunding;

  @NonNull
  public final RelativeLayout layoutImageDocumentKTP;

  @NonNull
  public final RelativeLayout layoutImageDocumentNPWP;

  @NonNull
  public final RelativeLayout layoutSpinnerFundingCategory;

  @NonNull
  public final LinearLayout layoutStartupCapital;

  @NonNull
  public final LinearLayout layoutUploadDocument;

  @NonNull
  public final TextView monthBusinessTime;

  /**
   * Only the RecyclerView references are stored; this class sets no adapter or layout manager, so
   * the caller must attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView revListLoan;

  @NonNull
  public final RecyclerView revListTotalSales;

  /**
   * Seven Spinner references follow; no adapters or selection listeners are set here, so all of
   * that is left to the caller.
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
  public final TextView textFundingCategory;

  /**
   * A nested binding rather than a View: bind finds the view under R.id.toolbar and builds this
   * object from it with ToolbarDefaultBinding.bind.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Stores views that bind has already checked and does no checks of its own, so it depends on
   * bind never passing null.
   */
  private ActivitySubmissionFormFundingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonDeleteImageKTP, @NonNull ImageView buttonDeleteImageNPWP,
      @NonNull TextView buttonSubmit, @NonNull TextView buttonUploadDocumentKTP,
      @NonNull TextView buttonUploadDocumentNPWP, @NonNull TextView dayLoanTime,
      @NonNull ImageView imageDocumentKTP, @NonNull ImageView imageDocumentNPWP,
      @NonNull EditText inputAmountBill, @NonNull EditText inputAmountLoan,
      @NonNull MaskedEditText inputBirthdate, @NonNull EditText inputBusinessDesc,
      @NonNull EditText inputBusinessTime, @NonNull EditText inputIdentityName,
      @NonNull EditText inputIdentityNumber, @NonNull EditText inputIncome,
      @NonNull EditText inputLoanPlan, @NonNull EditText inputTermOfPaymentTime,
      @NonNull LinearLayout layoutBillFinancing, @NonNull LinearLayout layoutBusinessInformation,
      @NonNull LinearLayout layoutDetailFunding, @NonNull RelativeLayout layoutImageDocumentKTP,
      @NonNull RelativeLayout layoutImageDocumentNPWP,
      @NonNull RelativeLayout layoutSpinnerFundingCategory,
      @NonNull LinearLayout layoutStartupCapital, @NonNull LinearLayout layoutUploadDocument,
      @NonNull TextView monthBusinessTime, @NonNull RecyclerView revListLoan,
      @NonNull RecyclerView revListTotalSales, @NonNull Spinner spinnerCommodity,
      @NonNull Spinner spinnerFundingCategory, @NonNull Spinner spinnerFundingType,
      @NonNull Spinner spinnerLoanTime, @NonNull Spinner spinnerProvince,
      @NonNull Spinner spinnerRegency, @NonNull Spinner spinnerTransactionTime,
      @NonNull TextView textFundingCategory, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonDeleteImageKTP = buttonDeleteImageKTP;
    this.buttonDeleteImageNPWP = buttonDeleteImageNPWP;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadDocumentKTP = buttonUploadDocumentKTP;
    this.buttonUploadDocumentNPWP = buttonUploadDocumentNPWP;
    this.dayLoanTime = dayLoanTime;
    this.imageDocumentKTP = imageDocumentKTP;
    this.imageDocumentNPWP = imageDocumentNPWP;
    this.inputAmountBill = inputAmountBill;
    this.inputAmountLoan = inputAmountLoan;
    this.inputBirthdate = inputBirthdate;
    this.inputBusinessDesc = inputBusinessDesc;
    this.inputBusinessTime = inputBusinessTime;
    this.inputIdentityName = inputIdentityName;
    this.inputIdentityNumber = inputIdentityNumber;
    this.inputIncome = inputIncome;
    this.inputLoanPlan = inputLoanPlan;
    this.inputTermOfPaymentTime = inputTermOfPaymentTime;
    this.layoutBillFinancing = layoutBillFinancing;
    this.layoutBusinessInformation = layoutBusinessInformation;
    this.layoutDetailFunding = layoutDetailFunding;
    this.layoutImageDocumentKTP = layoutImageDocumentKTP;
    this.layoutImageDocumentNPWP = layoutImageDocumentNPWP;
    this.layoutSpinnerFundingCategory = layoutSpinnerFundingCategory;
    this.layoutStartupCapital = layoutStartupCapital;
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
    this.textFundingCategory = textFundingCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionFormFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller has to place it in the window or another view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionFormFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, so the inflater still uses
    // parent to build layout params but returns the inflated root itself instead of parent.
    View root = inflater.inflate(R.layout.activity_submission_form_funding, parent, false);
    // attachToParent set to true with a null parent reaches addView on null and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing, parent already
    // holds the root when the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. rootView must be the root of this layout and must be
   * a RelativeLayout, because the final constructor call casts it.
   */
  @NonNull
  public static ActivitySubmissionFormFundingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the exception below can name the first missing view.
    int id;
    // Each failed check breaks out of this labeled block past the return and into the error code
    // below; the only other way out of the block is that return.
    missingId: {
      id = R.id.buttonDeleteImageKTP;
      // findChildViewById searches the views below rootView; its generic result is cast to the
      // declared type, so a view with this ID but of another class throws ClassCastException
      // instead of giving null.
      ImageView buttonDeleteImageKTP = ViewBindings.findChildViewById(rootView, id);
      // For example, when no view carries this ID, control leaves the block with id still equal to
      // R.id.buttonDeleteImageKTP, and that is the ID the exception message reports.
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

      id = R.id.inputBirthdate;
      // Typed lookup for the masked field; the result must be a MaskedEditText, as noted at its
      // field.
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

      id = R.id.layoutDetailFunding;
      LinearLayout layoutDetailFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFunding == null) {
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

      id = R.id.textFundingCategory;
      TextView textFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (textFundingCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, since knowing the toolbar's own type and children is left to
      // ToolbarDefaultBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view itself has been found; any lookups
      // ToolbarDefaultBinding.bind makes inside that subtree are its own and are not tracked by id
      // here.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all 38 lookups succeed, so every argument is non-null. Arguments must
      // follow the constructor's parameter order exactly, because many share a type and a swapped
      // pair would still compile.
      return new ActivitySubmissionFormFundingBinding((RelativeLayout) rootView,
          buttonDeleteImageKTP, buttonDeleteImageNPWP, buttonSubmit, buttonUploadDocumentKTP,
          buttonUploadDocumentNPWP, dayLoanTime, imageDocumentKTP, imageDocumentNPWP,
          inputAmountBill, inputAmountLoan, inputBirthdate, inputBusinessDesc, inputBusinessTime,
          inputIdentityName, inputIdentityNumber, inputIncome, inputLoanPlan, inputTermOfPaymentTime,
          layoutBillFinancing, layoutBusinessInformation, layoutDetailFunding, layoutImageDocumentKTP,
          layoutImageDocumentNPWP, layoutSpinnerFundingCategory, layoutStartupCapital,
          layoutUploadDocument, monthBusinessTime, revListLoan, revListTotalSales,
          spinnerCommodity, spinnerFundingCategory, spinnerFundingType, spinnerLoanTime,
          spinnerProvince, spinnerRegency, spinnerTransactionTime, textFundingCategory,
          binding_toolbar);
    }
    // Turns the numeric ID into its package:type/name form, for example
    // "id.ixdanex.app:id/buttonSubmit", so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point. The first missing view stops the search, so later IDs are
    // never checked; once that ID is present, the next missing one, if any, shows up on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
