/*
 * Binds the views of the fragment_register_bio layout to typed final fields, including a
 * MaskedEditText from the maskededittext library, two Spinners and two RadioButtons. Each inflate
 * overload inflates that layout, optionally adds the root to a parent, and calls bind. bind finds
 * the 16 required child ids one after another and builds the binding only when none is missing;
 * the first missing one causes a NullPointerException naming its resource. Nothing is configured
 * on the views here: there are no listeners, no adapters and no checked state, only references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Only bind can create an instance, because the constructor is private, so every field is non-null
 * for the binding's whole life.
 */
public final class FragmentRegisterBioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout buttonRegister;

  @NonNull
  public final LinearLayout clickableLayout;

  /**
   * Typed as the library's MaskedEditText, so the layout must use that class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MaskedEditText inputBirthdate;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final LinearLayout layoutBirthdate;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * The radio containers and the radio buttons are bound separately, so a container and the button
   * inside it are two distinct view references.
   */
  @NonNull
  public final LinearLayout layoutRadioMen;

  @NonNull
  public final LinearLayout layoutRadioWomen;

  @NonNull
  public final RelativeLayout layoutSpinnerProvince;

  @NonNull
  public final RelativeLayout layoutSpinnerRegency;

  @NonNull
  public final RadioButton radioMen;

  @NonNull
  public final RadioButton radioWomen;

  /**
   * bind sets no adapter or selection listener on either spinner; it only looks them up.
   */
  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final Spinner spinnerRegency;

  /**
   * Receives only views that bind has already found, in the same order as the lookups.
   */
  private FragmentRegisterBioBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNext,
      @NonNull LinearLayout buttonRegister, @NonNull LinearLayout clickableLayout,
      @NonNull MaskedEditText inputBirthdate, @NonNull EditText inputName,
      @NonNull LinearLayout layoutBirthdate, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutRadioMen,
      @NonNull LinearLayout layoutRadioWomen, @NonNull RelativeLayout layoutSpinnerProvince,
      @NonNull RelativeLayout layoutSpinnerRegency, @NonNull RadioButton radioMen,
      @NonNull RadioButton radioWomen, @NonNull Spinner spinnerProvince,
      @NonNull Spinner spinnerRegency) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonRegister = buttonRegister;
    this.clickableLayout = clickableLayout;
    this.inputBirthdate = inputBirthdate;
    this.inputName = inputName;
    this.layoutBirthdate = layoutBirthdate;
    this.layoutBottom = layoutBottom;
    this.layoutName = layoutName;
    this.layoutRadioMen = layoutRadioMen;
    this.layoutRadioWomen = layoutRadioWomen;
    this.layoutSpinnerProvince = layoutSpinnerProvince;
    this.layoutSpinnerRegency = layoutSpinnerRegency;
    this.radioMen = radioMen;
    this.radioWomen = radioWomen;
    this.spinnerProvince = spinnerProvince;
    this.spinnerRegency = spinnerRegency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root itself, the view that was cast and stored by bind.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the returned view is the layout root. When attachToParent
    // is true, adding is done next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_register_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as its root is a RelativeLayout and it
   * contains all 16 ids.
   */
  @NonNull
  public static FragmentRegisterBioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the id in id, so a break leaves the missing view's id behind for
      // the error message.
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      LinearLayout buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.clickableLayout;
      LinearLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.inputBirthdate;
      // The result of findChildViewById is cast to MaskedEditText, so a plain EditText with this
      // id throws a ClassCastException instead of returning null.
      MaskedEditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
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

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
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

      // Reached only after all 16 lookups succeed. The cast to RelativeLayout requires the layout
      // root to be of that class.
      return new FragmentRegisterBioBinding((RelativeLayout) rootView, buttonNext, buttonRegister,
          clickableLayout, inputBirthdate, inputName, layoutBirthdate, layoutBottom, layoutName,
          layoutRadioMen, layoutRadioWomen, layoutSpinnerProvince, layoutSpinnerRegency, radioMen,
          radioWomen, spinnerProvince, spinnerRegency);
    }
    // For example, if everything up to inputName is found but layoutBirthdate is not, id holds
    // R.id.layoutBirthdate and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
