/*
 * Holds typed references to the views of the activity_new_submission_form_funding2 layout, so
 * callers can reach each widget without looking up its id themselves. A caller gets an instance
 * from inflate, which builds the view tree from that layout and passes it to bind, or from bind
 * directly on a tree it already has. bind looks up each expected id under the root in a fixed
 * order. At the first id it cannot find, it throws an exception that names that id. Otherwise it
 * passes every view to the private constructor, which stores them in final fields. The toolbar
 * entry is kept as a nested ToolbarDefaultBinding built from the view found at that id, not as a
 * plain view.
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
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * The constructor is private, so instances come only from bind, either directly or through one of
 * the inflate overloads.
 */
public final class ActivityNewSubmissionFormFunding2Binding implements ViewBinding {
  /**
   * The top view handed to bind. bind casts it to RelativeLayout, so a root of any other class
   * throws ClassCastException there and no binding is made.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is set once in the constructor. The declared class must
   * match the class of the view at the same id in the layout. bind assigns the found view to a
   * variable of that class, and a mismatch fails with ClassCastException.
   */
  @NonNull
  public final TextView buttonDeletePhotoKtp;

  @NonNull
  public final TextView buttonDeletePhotoNpwp;

  @NonNull
  public final TextView buttonSubmit;

  /**
   * buttonUploadPhotoKtp and buttonUploadPhotoNpwp are LinearLayout containers, so a click
   * listener for either of them goes on the container itself.
   */
  @NonNull
  public final LinearLayout buttonUploadPhotoKtp;

  @NonNull
  public final LinearLayout buttonUploadPhotoNpwp;

  @NonNull
  public final TextView dayLoanTime;

  @NonNull
  public final LinearLayout exampleLayoutKtp;

  @NonNull
  public final LinearLayout exampleLayoutNpwp;

  @NonNull
  public final ImageView examplePhotoKtp;

  @NonNull
  public final ImageView examplePhotoNpwp;

  @NonNull
  public final TextView extensionKtp;

  @NonNull
  public final TextView extensionNpwp;

  @NonNull
  public final TextView fundingCategory;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconCheckNpwp;

  @NonNull
  public final RelativeLayout iconDocs;

  @NonNull
  public final RelativeLayout iconDocsNpwp;

  @NonNull
  public final EditText inputAmountBill;

  @NonNull
  public final EditText inputAmountLoan;

  /**
   * This input is a MaskedEditText from the maskededittext library, unlike the plain EditText
   * inputs around it, so the layout must declare that class at this id for bind to succeed.
   */
  @NonNull
  public final MaskedEditText inputBirthdate;

  @NonNull
  public final EditText inputBusinessDesc;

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

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final RelativeLayout layoutPhotoKtp;

  @NonNull
  public final RelativeLayout layoutPhotoNpwp;

  @NonNull
  public final RelativeLayout layoutSpinnerFundingCategory;

  @NonNull
  public final LinearLayout layoutStartupCapital;

  @NonNull
  public final RelativeLayout layoutTextFundingCategory;

  @NonNull
  public final LinearLayout layoutUploadDocument;

  /**
   * Nothing in this class sets an adapter or layout manager on the RecyclerView fields, so they
   * show no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView revListBullet;

  @NonNull
  public final RecyclerView revListBusinessTime;

  @NonNull
  public final RecyclerView revListLoan;

  @NonNull
  public final RecyclerView revListTotalSales;

  @NonNull
  public final RecyclerView revListTransactionTime;

  @NonNull
  public final TextView sizeDocsKtp;

  @NonNull
  public final TextView sizeDocsNpwp;

  /**
   * The Spinner fields likewise get no adapter or listener here, so the caller fills them after
   * binding.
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
  public final TextView textDescFundingCategory;

  @NonNull
  public final TextView textFundingCategory;

  @NonNull
  public final TextView textIdentityCard;

  @NonNull
  public final TextView textNpwp;

  @NonNull
  public final TextView titleDocsKtp;

  @NonNull
  public final TextView titleDocsNpwp;

  /**
   * Holds a nested binding object rather than a View. ToolbarDefaultBinding.bind builds it from
   * the view found at R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this constructor, and it only stores its arguments. Many parameters share a
   * type, such as the TextView and EditText ones, so the positional argument list in bind must
   * keep exactly this order. Swapping two arguments of the same type still compiles but puts each
   * view into the other's field.
   */
  private ActivityNewSubmissionFormFunding2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonDeletePhotoKtp, @NonNull TextView buttonDeletePhotoNpwp,
      @NonNull TextView buttonSubmit, @NonNull LinearLayout buttonUploadPhotoKtp,
      @NonNull LinearLayout buttonUploadPhotoNpwp, @NonNull TextView dayLoanTime,
      @NonNull LinearLayout exampleLayoutKtp, @NonNull LinearLayout exampleLayoutNpwp,
      @NonNull ImageView examplePhotoKtp, @NonNull ImageView examplePhotoNpwp,
      @NonNull TextView extensionKtp, @NonNull TextView extensionNpwp,
      @NonNull TextView fundingCategory, @NonNull ImageView iconCheck,
      @NonNull ImageView iconCheckNpwp, @NonNull RelativeLayout iconDocs,
      @NonNull RelativeLayout iconDocsNpwp, @NonNull EditText inputAmountBill,
      @NonNull EditText inputAmountLoan, @NonNull MaskedEditText inputBirthdate,
      @NonNull EditText inputBusinessDesc, @NonNull EditText inputBuyerName,
      @NonNull EditText inputIdentityName, @NonNull EditText inputIdentityNumber,
      @NonNull EditText inputIncome, @NonNull EditText inputLoanPlan,
      @NonNull EditText inputProductSold, @NonNull EditText inputProductWillBeBuy,
      @NonNull EditText inputTermOfPaymentTime, @NonNull LinearLayout layoutBillFinancing,
      @NonNull LinearLayout layoutBusinessInformation, @NonNull LinearLayout layoutDescriptionPlanning,
      @NonNull LinearLayout layoutDetailFunding, @NonNull LinearLayout layoutGuide,
      @NonNull RelativeLayout layoutPhotoKtp, @NonNull RelativeLayout layoutPhotoNpwp,
      @NonNull RelativeLayout layoutSpinnerFundingCategory,
      @NonNull LinearLayout layoutStartupCapital,
      @NonNull RelativeLayout layoutTextFundingCategory, @NonNull LinearLayout layoutUploadDocument,
      @NonNull RecyclerView revListBullet, @NonNull RecyclerView revListBusinessTime,
      @NonNull RecyclerView revListLoan, @NonNull RecyclerView revListTotalSales,
      @NonNull RecyclerView revListTransactionTime, @NonNull TextView sizeDocsKtp,
      @NonNull TextView sizeDocsNpwp, @NonNull Spinner spinnerCommodity,
      @NonNull Spinner spinnerFundingCategory, @NonNull Spinner spinnerFundingType,
      @NonNull Spinner spinnerLoanTime, @NonNull Spinner spinnerProvince,
      @NonNull Spinner spinnerRegency, @NonNull TextView textDescFundingCategory,
      @NonNull TextView textFundingCategory, @NonNull TextView textIdentityCard,
      @NonNull TextView textNpwp, @NonNull TextView titleDocsKtp, @NonNull TextView titleDocsNpwp,
      @NonNull ToolbarDefaultBinding toolbar) {
    // These assignments copy references and neither check nor change any view, so every null check
    // has already happened in bind before this runs.
    this.rootView = rootView;
    this.buttonDeletePhotoKtp = buttonDeletePhotoKtp;
    this.buttonDeletePhotoNpwp = buttonDeletePhotoNpwp;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadPhotoKtp = buttonUploadPhotoKtp;
    this.buttonUploadPhotoNpwp = buttonUploadPhotoNpwp;
    this.dayLoanTime = dayLoanTime;
    this.exampleLayoutKtp = exampleLayoutKtp;
    this.exampleLayoutNpwp = exampleLayoutNpwp;
    this.examplePhotoKtp = examplePhotoKtp;
    this.examplePhotoNpwp = examplePhotoNpwp;
    this.extensionKtp = extensionKtp;
    this.extensionNpwp = extensionNpwp;
    this.fundingCategory = fundingCategory;
    this.iconCheck = iconCheck;
    this.iconCheckNpwp = iconCheckNpwp;
    this.iconDocs = iconDocs;
    this.iconDocsNpwp = iconDocsNpwp;
    this.inputAmountBill = inputAmountBill;
    this.inputAmountLoan = inputAmountLoan;
    this.inputBirthdate = inputBirthdate;
    this.inputBusinessDesc = inputBusinessDesc;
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
    this.layoutGuide = layoutGuide;
    this.layoutPhotoKtp = layoutPhotoKtp;
    this.layoutPhotoNpwp = layoutPhotoNpwp;
    this.layoutSpinnerFundingCategory = layoutSpinnerFundingCategory;
    this.layoutStartupCapital = layoutStartupCapital;
    this.layoutTextFundingCategory = layoutTextFundingCategory;
    this.layoutUploadDocument = layoutUploadDocument;
    this.revListBullet = revListBullet;
    this.revListBusinessTime = revListBusinessTime;
    this.revListLoan = revListLoan;
    this.revListTotalSales = revListTotalSales;
    this.revListTransactionTime = revListTransactionTime;
    this.sizeDocsKtp = sizeDocsKtp;
    this.sizeDocsNpwp = sizeDocsNpwp;
    this.spinnerCommodity = spinnerCommodity;
    this.spinnerFundingCategory = spinnerFundingCategory;
    this.spinnerFundingType = spinnerFundingType;
    this.spinnerLoanTime = spinnerLoanTime;
    this.spinnerProvince = spinnerProvince;
    this.spinnerRegency = spinnerRegency;
    this.textDescFundingCategory = textDescFundingCategory;
    this.textFundingCategory = textFundingCategory;
    this.textIdentityCard = textIdentityCard;
    this.textNpwp = textNpwp;
    this.titleDocsKtp = titleDocsKtp;
    this.titleDocsNpwp = titleDocsNpwp;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that bind received. The covariant return type lets callers use
   * RelativeLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the tree is built on its own. With no parent
   * the inflater cannot create layout params for the layout's top element, so its layout_
   * attributes have no effect until the view is placed in a container.
   */
  @NonNull
  public static ActivityNewSubmissionFormFunding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build layout params for the root from the
   * layout's layout_ attributes. attachToParent decides only whether the root is also added to
   * that parent.
   */
  @NonNull
  public static ActivityNewSubmissionFormFunding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root rather than the parent, which
    // is what bind needs. Any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_submission_form_funding2, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. With false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Walks a fixed list of ids under rootView in the order below and builds the binding only when
   * every one is found. The first absent id ends the search and is reported by its resource name.
   */
  @NonNull
  public static ActivityNewSubmissionFormFunding2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which id was
    // being looked up when the block was left.
    int id;
    // The block ends in one of two ways: a return with the finished binding, or a break after a
    // failed lookup. So the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.buttonDeletePhotoKtp;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id. The result is assigned directly to the declared class,
      // which checks the view's type.
      TextView buttonDeletePhotoKtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePhotoKtp == null) {
        // Leaving here keeps id at R.id.buttonDeletePhotoKtp. Every later check follows this same
        // pattern, so after a break id always names the lookup that failed.
        break missingId;
      }

      id = R.id.buttonDeletePhotoNpwp;
      TextView buttonDeletePhotoNpwp = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeletePhotoNpwp == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonUploadPhotoKtp;
      LinearLayout buttonUploadPhotoKtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhotoKtp == null) {
        break missingId;
      }

      id = R.id.buttonUploadPhotoNpwp;
      LinearLayout buttonUploadPhotoNpwp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhotoNpwp == null) {
        break missingId;
      }

      id = R.id.dayLoanTime;
      TextView dayLoanTime = ViewBindings.findChildViewById(rootView, id);
      if (dayLoanTime == null) {
        break missingId;
      }

      id = R.id.exampleLayoutKtp;
      LinearLayout exampleLayoutKtp = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayoutKtp == null) {
        break missingId;
      }

      id = R.id.exampleLayoutNpwp;
      LinearLayout exampleLayoutNpwp = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayoutNpwp == null) {
        break missingId;
      }

      id = R.id.examplePhotoKtp;
      ImageView examplePhotoKtp = ViewBindings.findChildViewById(rootView, id);
      if (examplePhotoKtp == null) {
        break missingId;
      }

      id = R.id.examplePhotoNpwp;
      ImageView examplePhotoNpwp = ViewBindings.findChildViewById(rootView, id);
      if (examplePhotoNpwp == null) {
        break missingId;
      }

      id = R.id.extensionKtp;
      TextView extensionKtp = ViewBindings.findChildViewById(rootView, id);
      if (extensionKtp == null) {
        break missingId;
      }

      id = R.id.extensionNpwp;
      TextView extensionNpwp = ViewBindings.findChildViewById(rootView, id);
      if (extensionNpwp == null) {
        break missingId;
      }

      id = R.id.fundingCategory;
      TextView fundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (fundingCategory == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconCheckNpwp;
      ImageView iconCheckNpwp = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckNpwp == null) {
        break missingId;
      }

      id = R.id.iconDocs;
      RelativeLayout iconDocs = ViewBindings.findChildViewById(rootView, id);
      if (iconDocs == null) {
        break missingId;
      }

      id = R.id.iconDocsNpwp;
      RelativeLayout iconDocsNpwp = ViewBindings.findChildViewById(rootView, id);
      if (iconDocsNpwp == null) {
        break missingId;
      }

      // For example, if the layout has no view with id inputAmountBill, id becomes
      // R.id.inputAmountBill and the lookup returns null. The break then skips every later lookup,
      // and the thrown message ends with the resource name of that id.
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
      // Assigning to MaskedEditText checks the found view's class. A plain EditText at this id
      // throws ClassCastException here, not the missing-view error further down.
      MaskedEditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.id.inputBusinessDesc;
      EditText inputBusinessDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputBusinessDesc == null) {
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

      id = R.id.layoutGuide;
      LinearLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.layoutPhotoKtp;
      RelativeLayout layoutPhotoKtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoKtp == null) {
        break missingId;
      }

      id = R.id.layoutPhotoNpwp;
      RelativeLayout layoutPhotoNpwp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoNpwp == null) {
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

      id = R.id.revListBullet;
      // A view of another class at one of the RecyclerView ids fails with ClassCastException at
      // its assignment, just like the MaskedEditText case, not with the missing-id error.
      RecyclerView revListBullet = ViewBindings.findChildViewById(rootView, id);
      if (revListBullet == null) {
        break missingId;
      }

      id = R.id.revListBusinessTime;
      RecyclerView revListBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (revListBusinessTime == null) {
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

      id = R.id.revListTransactionTime;
      RecyclerView revListTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (revListTransactionTime == null) {
        break missingId;
      }

      id = R.id.sizeDocsKtp;
      TextView sizeDocsKtp = ViewBindings.findChildViewById(rootView, id);
      if (sizeDocsKtp == null) {
        break missingId;
      }

      id = R.id.sizeDocsNpwp;
      TextView sizeDocsNpwp = ViewBindings.findChildViewById(rootView, id);
      if (sizeDocsNpwp == null) {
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

      id = R.id.textIdentityCard;
      TextView textIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (textIdentityCard == null) {
        break missingId;
      }

      id = R.id.textNpwp;
      TextView textNpwp = ViewBindings.findChildViewById(rootView, id);
      if (textNpwp == null) {
        break missingId;
      }

      id = R.id.titleDocsKtp;
      TextView titleDocsKtp = ViewBindings.findChildViewById(rootView, id);
      if (titleDocsKtp == null) {
        break missingId;
      }

      id = R.id.titleDocsNpwp;
      TextView titleDocsNpwp = ViewBindings.findChildViewById(rootView, id);
      if (titleDocsNpwp == null) {
        break missingId;
      }

      // The toolbar lookup is the last one and the only one whose result is not stored as found.
      // The view is checked for null here and then turned into a nested binding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. Any exception thrown inside
      // ToolbarDefaultBinding.bind passes straight out of this method, because it happens outside
      // the null checks that lead to the missingId break.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast of rootView to RelativeLayout happens only after every lookup has succeeded, so a
      // root of the wrong class is detected last. The argument order matches the constructor's
      // parameter list position by position.
      return new ActivityNewSubmissionFormFunding2Binding((RelativeLayout) rootView,
          buttonDeletePhotoKtp, buttonDeletePhotoNpwp, buttonSubmit, buttonUploadPhotoKtp,
          buttonUploadPhotoNpwp, dayLoanTime, exampleLayoutKtp, exampleLayoutNpwp, examplePhotoKtp,
          examplePhotoNpwp, extensionKtp, extensionNpwp, fundingCategory, iconCheck, iconCheckNpwp,
          iconDocs, iconDocsNpwp, inputAmountBill, inputAmountLoan, inputBirthdate,
          inputBusinessDesc, inputBuyerName, inputIdentityName, inputIdentityNumber, inputIncome,
          inputLoanPlan, inputProductSold, inputProductWillBeBuy, inputTermOfPaymentTime,
          layoutBillFinancing, layoutBusinessInformation, layoutDescriptionPlanning,
          layoutDetailFunding, layoutGuide, layoutPhotoKtp, layoutPhotoNpwp,
          layoutSpinnerFundingCategory, layoutStartupCapital, layoutTextFundingCategory,
          layoutUploadDocument, revListBullet, revListBusinessTime, revListLoan, revListTotalSales,
          revListTransactionTime, sizeDocsKtp, sizeDocsNpwp, spinnerCommodity,
          spinnerFundingCategory, spinnerFundingType, spinnerLoanTime, spinnerProvince,
          spinnerRegency, textDescFundingCategory, textFundingCategory, textIdentityCard, textNpwp,
          titleDocsKtp, titleDocsNpwp, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the package:id/entry form, so the message names the view instead of showing a
    // number. When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with an empty field, which keeps the NonNull
    // promise made by every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
