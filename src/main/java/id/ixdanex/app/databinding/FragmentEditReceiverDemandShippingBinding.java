/*
 * Holds typed references to the ten required children of the receiver shipping-edit layout, whose
 * root is a RelativeLayout. Either inflate overload creates the tree and passes its root to bind.
 * bind finds each child in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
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

/**
 * With the constructor private, bind is the only source of instances, so every public field is
 * non-null and fixed for the life of the object.
 */
public final class FragmentEditReceiverDemandShippingBinding implements ViewBinding {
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
  public final EditText inputReceiverName;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textDistrict;

  @NonNull
  public final TextView textVillage;

  /**
   * Arguments must arrive in field order. Several neighbours share the EditText or TextView type,
   * so a swapped pair in bind would compile and bind the wrong views.
   */
  private FragmentEditReceiverDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonNext,
      @NonNull EditText inputAddress, @NonNull EditText inputNote,
      @NonNull EditText inputPostalCode, @NonNull EditText inputReceiverName,
      @NonNull LinearLayout layoutBottom, @NonNull View separator,
      @NonNull TextView textDistrict, @NonNull TextView textVillage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.inputAddress = inputAddress;
    this.inputNote = inputNote;
    this.inputPostalCode = inputPostalCode;
    this.inputReceiverName = inputReceiverName;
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
  public static FragmentEditReceiverDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied as layout parameters and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditReceiverDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because an attaching inflate returns the parent and
    // bind would then cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_edit_receiver_demand_shipping, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null or addView throws a
      // NullPointerException. The root stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditReceiverDemandShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Falling off the end of this block means every lookup succeeded. A break jumps past the
    // return to the error code, with id set to the failed lookup.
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
      // Assigning to an EditText variable casts the found view, so a view of another class at this
      // id throws ClassCastException here instead of the missing-view error.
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

      id = R.id.inputReceiverName;
      EditText inputReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (inputReceiverName == null) {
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

      // The root is cast only here, after all ten lookups, so a wrong root class is reported only
      // when every child was found.
      return new FragmentEditReceiverDemandShippingBinding((RelativeLayout) rootView, buttonCancel,
          buttonNext, inputAddress, inputNote, inputPostalCode, inputReceiverName, layoutBottom,
          separator, textDistrict, textVillage);
    }
    // getResourceName gives the full package:type/entry name, for instance one ending in
    // id/inputNote when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
