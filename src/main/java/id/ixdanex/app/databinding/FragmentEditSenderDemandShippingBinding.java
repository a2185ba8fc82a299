/*
 * Maps the sender shipping-edit layout onto ten typed fields plus its RelativeLayout root. Callers
 * get an instance from inflate, which inflates the layout and delegates to bind, or from bind on a
 * root inflated elsewhere. bind searches for each child in turn and throws at the first absent
 * one, so returned objects never hold a null field.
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

public final class FragmentEditSenderDemandShippingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance. bind sets it
   * by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputNote;

  @NonNull
  public final EditText inputPostalCode;

  @NonNull
  public final EditText inputSenderName;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textDistrict;

  @NonNull
  public final TextView textVillage;

  /**
   * When the layout changes, keep this parameter list, the field list and the constructor call in
   * bind in the same order. Parameters of the same type sit next to each other, so the compiler
   * cannot catch a swap.
   */
  private FragmentEditSenderDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonNext,
      @NonNull EditText inputAddress, @NonNull EditText inputNote,
      @NonNull EditText inputPostalCode, @NonNull EditText inputSenderName,
      @NonNull LinearLayout layoutBottom, @NonNull View separator, @NonNull TextView textDistrict,
      @NonNull TextView textVillage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.inputAddress = inputAddress;
    this.inputNote = inputNote;
    this.inputPostalCode = inputPostalCode;
    this.inputSenderName = inputSenderName;
    this.layoutBottom = layoutBottom;
    this.separator = separator;
    this.textDistrict = textDistrict;
    this.textVillage = textVillage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSenderDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSenderDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the inflated root itself; the explicit addView below
    // does any attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_sender_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so if a lookup fails, the exception propagates
    // and the view is left attached.
    return bind(root);
  }

  @NonNull
  public static FragmentEditSenderDemandShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block is the only way to reach the throw below, and id then
    // holds exactly the id that failed.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputNote;
      EditText inputNote = ViewBindings.findChildViewById(rootView, id);
      if (inputNote == null) {
        break missingId;
      }

      id = R.id.inputPostalCode;
      EditText inputPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPostalCode == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both inputSenderName and textVillage
      // absent, the message names inputSenderName.
      id = R.id.inputSenderName;
      EditText inputSenderName = ViewBindings.findChildViewById(rootView, id);
      if (inputSenderName == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textDistrict;
      TextView textDistrict = ViewBindings.findChildViewById(rootView, id);
      if (textDistrict == null) {
        break missingId;
      }

      id = R.id.textVillage;
      TextView textVillage = ViewBindings.findChildViewById(rootView, id);
      if (textVillage == null) {
        break missingId;
      }

      // Construction happens only when all ten lookups returned non-null, so no partly filled
      // binding can escape.
      return new FragmentEditSenderDemandShippingBinding((RelativeLayout) rootView, buttonCancel,
          buttonNext, inputAddress, inputNote, inputPostalCode, inputSenderName, layoutBottom,
          separator, textDistrict, textVillage);
    }
    // Converts the stored int into a readable resource name. If these resources did not define the
    // id, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
