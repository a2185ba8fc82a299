/*
 * Binds the views of the activity_syariah_submission_form_funding layout, a form with text inputs,
 * a masked date input, two spinners and a product card, to typed final fields. Both inflate
 * methods build the view tree and pass its root to bind. bind resolves all twenty-three ids in a
 * fixed order and either returns a fully populated binding or throws on the first id it cannot
 * find. Every field is therefore assigned at once, and no field can be null. The object keeps no
 * state beyond these references.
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

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vicmikhailau.maskededittext.MaskedEditText;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivitySyariahSubmissionFormFundingBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. bind casts the root it is given to RelativeLayout, so the
   * layout must have a RelativeLayout at its top.
   */
  private final RelativeLayout rootView;

  public final ImageView buttonCloseAttachProduct;

  public final TextView buttonPickProduct;

  public final TextView buttonSubmit;

  public final TextView fundingCategory;

  public final EditText inputAmountLoan;

  /**
   * Typed as the library's MaskedEditText rather than EditText, so the layout element with this id
   * must be that class or a subclass.
   */
  public final MaskedEditText inputBirthdate;

  public final EditText inputIdentityName;

  public final EditText inputIdentityNumber;

  /**
   * A CardView, so the element with id layoutAttachProduct must be a CardView or a subclass of it.
   */
  public final CardView layoutAttachProduct;

  public final LinearLayout layoutDetailFunding;

  public final LinearLayout layoutPickProduct;

  /**
   * Both spinners and all three funding-category wrapper layouts are required fields: bind fails
   * unless the layout contains every one of them.
   */
  public final RelativeLayout layoutSpinnerBsiFundingCategory;

  public final RelativeLayout layoutSpinnerFundingCategory;

  public final RelativeLayout layoutTextFundingCategory;

  public final FixFocusErrorNestedScrollView nestedScrollView;

  public final TextView productName;

  public final ImageView productPhoto;

  public final TextView productPrice;

  public final Spinner spinnerBsiFundingCategory;

  public final Spinner spinnerFundingCategory;

  public final TextView textDescFundingCategory;

  public final TextView textFundingCategory;

  /**
   * Holds a nested binding made from the toolbar view, not the view itself.
   */
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so every instance comes from bind, which null-checks each view before calling it.
   */
  private ActivitySyariahSubmissionFormFundingBinding(RelativeLayout rootView,
      ImageView buttonCloseAttachProduct, TextView buttonPickProduct,
      TextView buttonSubmit, TextView fundingCategory,
      EditText inputAmountLoan, MaskedEditText inputBirthdate,
      EditText inputIdentityName, EditText inputIdentityNumber,
      CardView layoutAttachProduct, LinearLayout layoutDetailFunding,
      LinearLayout layoutPickProduct,
      RelativeLayout layoutSpinnerBsiFundingCategory,
      RelativeLayout layoutSpinnerFundingCategory,
      RelativeLayout layoutTextFundingCategory,
      FixFocusErrorNestedScrollView nestedScrollView, TextView productName,
      ImageView productPhoto, TextView productPrice,
      Spinner spinnerBsiFundingCategory, Spinner spinnerFundingCategory,
      TextView textDescFundingCategory, TextView textFundingCategory,
      ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCloseAttachProduct = buttonCloseAttachProduct;
    this.buttonPickProduct = buttonPickProduct;
    this.buttonSubmit = buttonSubmit;
    this.fundingCategory = fundingCategory;
    this.inputAmountLoan = inputAmountLoan;
    this.inputBirthdate = inputBirthdate;
    this.inputIdentityName = inputIdentityName;
    this.inputIdentityNumber = inputIdentityNumber;
    this.layoutAttachProduct = layoutAttachProduct;
    this.layoutDetailFunding = layoutDetailFunding;
    this.layoutPickProduct = layoutPickProduct;
    this.layoutSpinnerBsiFundingCategory = layoutSpinnerBsiFundingCategory;
    this.layoutSpinnerFundingCategory = layoutSpinnerFundingCategory;
    this.layoutTextFundingCategory = layoutTextFundingCategory;
    this.nestedScrollView = nestedScrollView;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productPrice = productPrice;
    this.spinnerBsiFundingCategory = spinnerBsiFundingCategory;
    this.spinnerFundingCategory = spinnerFundingCategory;
    this.textDescFundingCategory = textDescFundingCategory;
    this.textFundingCategory = textFundingCategory;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static ActivitySyariahSubmissionFormFundingBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added with addView only when attachToParent is
   * true, and that path needs a non-null parent or addView throws NullPointerException. Passing
   * parent with attachToRoot false still lets LayoutInflater derive the root's layout params from
   * it.
   */
  public static ActivitySyariahSubmissionFormFundingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_syariah_submission_form_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id, then searches below rootView. A null result breaks out to the throw
   * with that id still stored. Example: if inputBirthdate and productPrice are both absent, the
   * sixth check breaks first and only inputBirthdate is named.
   */
  public static ActivitySyariahSubmissionFormFundingBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.buttonCloseAttachProduct;
      ImageView buttonCloseAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAttachProduct == null) {
        break missingId;
      }

      id = R.id.buttonPickProduct;
      TextView buttonPickProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickProduct == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.fundingCategory;
      TextView fundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (fundingCategory == null) {
        break missingId;
      }

      id = R.id.inputAmountLoan;
      EditText inputAmountLoan = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountLoan == null) {
        break missingId;
      }

      id = R.id.inputBirthdate;
      // The generic return is cast to MaskedEditText on assignment, so a plain EditText with this
      // id throws ClassCastException here, before the null check can report it.
      MaskedEditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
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

      id = R.id.layoutAttachProduct;
      CardView layoutAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachProduct == null) {
        break missingId;
      }

      id = R.id.layoutDetailFunding;
      LinearLayout layoutDetailFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFunding == null) {
        break missingId;
      }

      id = R.id.layoutPickProduct;
      LinearLayout layoutPickProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickProduct == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerBsiFundingCategory;
      RelativeLayout layoutSpinnerBsiFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerBsiFundingCategory == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerFundingCategory;
      RelativeLayout layoutSpinnerFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerFundingCategory == null) {
        break missingId;
      }

      id = R.id.layoutTextFundingCategory;
      RelativeLayout layoutTextFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextFundingCategory == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.spinnerBsiFundingCategory;
      // The two spinner lookups are independent: each spinner's id must exist, whatever the
      // wrapper layouts above contain.
      Spinner spinnerBsiFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBsiFundingCategory == null) {
        break missingId;
      }

      id = R.id.spinnerFundingCategory;
      Spinner spinnerFundingCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFundingCategory == null) {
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
      // Looked up as a plain View and checked for null before ToolbarDefaultBinding.bind runs, so
      // a missing toolbar is reported with this id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivitySyariahSubmissionFormFundingBinding((RelativeLayout) rootView,
          buttonCloseAttachProduct, buttonPickProduct, buttonSubmit, fundingCategory,
          inputAmountLoan, inputBirthdate, inputIdentityName, inputIdentityNumber,
          layoutAttachProduct, layoutDetailFunding, layoutPickProduct,
          layoutSpinnerBsiFundingCategory, layoutSpinnerFundingCategory, layoutTextFundingCategory,
          nestedScrollView, productName, productPhoto, productPrice, spinnerBsiFundingCategory,
          spinnerFundingCategory, textDescFundingCategory, textFundingCategory,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message. The failure is a NullPointerException, so callers
    // catching resource exceptions will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
