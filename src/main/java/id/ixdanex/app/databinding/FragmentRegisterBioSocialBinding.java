/*
 * Wraps a layout inflated from R.layout.fragment_register_bio_social and exposes its root plus
 * nineteen child views as typed, non-null final fields. Callers use one of the inflate overloads,
 * which inflate the layout and hand the root to bind, or they call bind directly on a view tree
 * they already hold. bind looks up each child by id in a fixed order and reaches the private
 * constructor only once every lookup has succeeded. A returned instance therefore never holds a
 * null view, and the first missing id ends in an exception that names it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vicmikhailau.maskededittext.MaskedEditText;

import id.ixdanex.app.R;

/**
 * Instances cannot change after construction, and each field name matches the id that bind uses to
 * find its view.
 */
public final class FragmentRegisterBioSocialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClearLocation;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout buttonRegister;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final LinearLayout clickableLayout;

  /**
   * Each lookup result is assigned to its declared type, so if the view at an id has another
   * class, for example a plain EditText here instead of a MaskedEditText, bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaskedEditText inputBirthdate;

  @NonNull
  public final AutoCompleteTextView inputRegency;

  @NonNull
  public final LinearLayout layoutBirthdate;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutRadioMen;

  @NonNull
  public final LinearLayout layoutRadioWomen;

  @NonNull
  public final RelativeLayout layoutRegency;

  @NonNull
  public final RelativeLayout layoutSpinnerProvince;

  @NonNull
  public final RelativeLayout layoutSpinnerRegency;

  @NonNull
  public final RadioButton radioMen;

  @NonNull
  public final RadioButton radioWomen;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final Spinner spinnerRegency;

  @NonNull
  public final TextView textAgree;

  private FragmentRegisterBioSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClearLocation, @NonNull TextView buttonNext,
      @NonNull LinearLayout buttonRegister, @NonNull CheckBox checkBoxAgree,
      @NonNull LinearLayout clickableLayout, @NonNull MaskedEditText inputBirthdate,
      @NonNull AutoCompleteTextView inputRegency, @NonNull LinearLayout layoutBirthdate,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutRadioMen,
      @NonNull LinearLayout layoutRadioWomen, @NonNull RelativeLayout layoutRegency,
      @NonNull RelativeLayout layoutSpinnerProvince, @NonNull RelativeLayout layoutSpinnerRegency,
      @NonNull RadioButton radioMen, @NonNull RadioButton radioWomen,
      @NonNull Spinner spinnerProvince, @NonNull Spinner spinnerRegency,
      @NonNull TextView textAgree) {
    this.rootView = rootView;
    this.buttonClearLocation = buttonClearLocation;
    this.buttonNext = buttonNext;
    this.buttonRegister = buttonRegister;
    this.checkBoxAgree = checkBoxAgree;
    this.clickableLayout = clickableLayout;
    this.inputBirthdate = inputBirthdate;
    this.inputRegency = inputRegency;
    this.layoutBirthdate = layoutBirthdate;
    this.layoutBottom = layoutBottom;
    this.layoutRadioMen = layoutRadioMen;
    this.layoutRadioWomen = layoutRadioWomen;
    this.layoutRegency = layoutRegency;
    this.layoutSpinnerProvince = layoutSpinnerProvince;
    this.layoutSpinnerRegency = layoutSpinnerRegency;
    this.radioMen = radioMen;
    this.radioWomen = radioWomen;
    this.spinnerProvince = spinnerProvince;
    this.spinnerRegency = spinnerRegency;
    this.textAgree = textAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBioSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBioSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is always set to false here and, when asked for, done separately below.
    View root = inflater.inflate(R.layout.fragment_register_bio_social, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBioSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below and skip the
    // return; the code after the block runs only through a break, because the block itself ends in
    // a return.
    missingId: {
      id = R.id.buttonClearLocation;
      ImageView buttonClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearLocation == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      // For example, if buttonNext were absent, id would still hold R.id.buttonNext at this break,
      // no later lookup would run, and the message would name that id.
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      LinearLayout buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.clickableLayout;
      LinearLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.inputBirthdate;
      MaskedEditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.id.inputRegency;
      AutoCompleteTextView inputRegency = ViewBindings.findChildViewById(rootView, id);
      if (inputRegency == null) {
        break missingId;
      }

      id = R.id.layoutBirthdate;
      LinearLayout layoutBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthdate == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutRadioMen;
      LinearLayout layoutRadioMen = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioMen == null) {
        break missingId;
      }

      id = R.id.layoutRadioWomen;
      LinearLayout layoutRadioWomen = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioWomen == null) {
        break missingId;
      }

      id = R.id.layoutRegency;
      RelativeLayout layoutRegency = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegency == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerProvince;
      RelativeLayout layoutSpinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerProvince == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerRegency;
      RelativeLayout layoutSpinnerRegency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerRegency == null) {
        break missingId;
      }

      id = R.id.radioMen;
      RadioButton radioMen = ViewBindings.findChildViewById(rootView, id);
      if (radioMen == null) {
        break missingId;
      }

      id = R.id.radioWomen;
      RadioButton radioWomen = ViewBindings.findChildViewById(rootView, id);
      if (radioWomen == null) {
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

      id = R.id.textAgree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have returned a view, with each local passed in the
      // constructor's parameter order.
      return new FragmentRegisterBioSocialBinding((RelativeLayout) rootView, buttonClearLocation,
          buttonNext, buttonRegister, checkBoxAgree, clickableLayout, inputBirthdate, inputRegency,
          layoutBirthdate, layoutBottom, layoutRadioMen, layoutRadioWomen, layoutRegency,
          layoutSpinnerProvince, layoutSpinnerRegency, radioMen, radioWomen, spinnerProvince,
          spinnerRegency, textAgree);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException that carries the resource name,
    // and no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
