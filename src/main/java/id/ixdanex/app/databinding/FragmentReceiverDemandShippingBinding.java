/*
 * Binds the views of the fragment_receiver_demand_shipping layout to typed final fields. The
 * inflate overloads inflate that layout, optionally attach it to a parent, and hand the root to
 * bind. bind looks up 10 required ids in order and creates the binding only if all exist;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are fixed
 * after construction and refer to views owned by the inflated tree.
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
 * Built only through bind, since the constructor is private, so every instance has all ten child
 * views present.
 */
public final class FragmentReceiverDemandShippingBinding implements ViewBinding {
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
   * Only bind calls this, after checking each view for null, and every field is assigned exactly
   * once.
   */
  private FragmentReceiverDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonNext, @NonNull EditText inputAddress,
      @NonNull EditText inputNote, @NonNull EditText inputPostalCode,
      @NonNull EditText inputReceiverName, @NonNull LinearLayout layoutBottom,
      @NonNull View separator, @NonNull TextView textDistrict, @NonNull TextView textVillage) {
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
  public static FragmentReceiverDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiverDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back for bind. The parent, if
    // given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_receiver_demand_shipping, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiverDemandShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before every lookup lets the early exit carry the failing id, for example
      // R.id.inputNote if only that view is absent.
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

      // A root that is not a RelativeLayout throws ClassCastException here, even when all ten
      // children were found.
      return new FragmentReceiverDemandShippingBinding((RelativeLayout) rootView, buttonCancel,
          buttonNext, inputAddress, inputNote, inputPostalCode, inputReceiverName, layoutBottom,
          separator, textDistrict, textVillage);
    }
    // The numeric id is converted to its resource name so that the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
