/*
 * Provides typed references to the custom_dialog_pick_gender layout: a LinearLayout root with
 * cancel and OK TextView buttons and two radio buttons, each paired with its own LinearLayout row.
 * Instances come only from bind, reached directly or through inflate. bind builds one only after
 * all six children are found by ID. Nothing here links the two RadioButton fields to each other,
 * so any exclusive checking between them happens outside this class.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogPickGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  /**
   * Held separately from radioMen, so the row and its radio button can be handled as distinct
   * views.
   */
  @NonNull
  public final LinearLayout layoutRadioMen;

  @NonNull
  public final LinearLayout layoutRadioWomen;

  @NonNull
  public final RadioButton radioMen;

  @NonNull
  public final RadioButton radioWomen;

  private CustomDialogPickGenderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk,
      @NonNull LinearLayout layoutRadioMen, @NonNull LinearLayout layoutRadioWomen,
      @NonNull RadioButton radioMen, @NonNull RadioButton radioWomen) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.layoutRadioMen = layoutRadioMen;
    this.layoutRadioWomen = layoutRadioWomen;
    this.radioMen = radioMen;
    this.radioWomen = radioWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPickGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPickGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; passing parent still lets its
    // LayoutParams apply to that root.
    View root = inflater.inflate(R.layout.custom_dialog_pick_gender, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPickGenderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Rows are checked before their radio buttons; with layoutRadioWomen and radioMen both absent,
    // the exception names layoutRadioWomen.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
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

      return new CustomDialogPickGenderBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          layoutRadioMen, layoutRadioWomen, radioMen, radioWomen);
    }
    // Only reached through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
