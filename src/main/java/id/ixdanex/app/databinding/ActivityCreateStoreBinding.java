/*
 * Binds the views of the activity_create_store layout to typed final fields, so callers reach each
 * view without their own id lookups. The inflate overloads build the view tree from the layout and
 * hand its root to bind. bind can also be called directly on a tree that already exists. It looks
 * up every required id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming that id, so a binding object exists only when every field holds a
 * view. The toolbar id is wrapped in its own nested binding instead of being kept as a bare view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Immutable once built: every field is final and is set once by the private constructor, which
 * only bind calls, so inflate or bind is the only way to get an instance.
 */
public final class ActivityCreateStoreBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is the same object bind received, cast to RelativeLayout, and it
   * is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView copyLocation;

  @NonNull
  public final TextView editLocation;

  /**
   * The six indicator fields come in failed and success pairs for email, name and phone. bind
   * looks each one up separately, so the layout must declare all six ids even if only one of a
   * pair is shown at a time.
   */
  @NonNull
  public final ImageView indicatorFailedEmail;

  @NonNull
  public final ImageView indicatorFailedName;

  @NonNull
  public final ImageView indicatorFailedPhone;

  @NonNull
  public final ImageView indicatorSuccessEmail;

  @NonNull
  public final ImageView indicatorSuccessName;

  @NonNull
  public final ImageView indicatorSuccessPhone;

  /**
   * inputAddress, inputDescription, inputEmail, inputName, inputPhone and inputPostalCode are
   * typed EditText, while inputDetailPinPoint and inputDistrict are plain TextView. Changing a
   * view's class in the layout means changing both the field type here and the local type in bind.
   */
  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final TextView inputDetailPinPoint;

  @NonNull
  public final TextView inputDistrict;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputPostalCode;

  /**
   * label1 to label8 are each a separate required id. Removing one from the layout makes bind
   * throw, and adding one needs a new field, constructor argument and lookup.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView labelHintAddress;

  @NonNull
  public final RelativeLayout layoutDescription;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutInputEmail;

  @NonNull
  public final RelativeLayout layoutInputName;

  @NonNull
  public final RelativeLayout layoutInputPhone;

  @NonNull
  public final RelativeLayout layoutPinPointAddress;

  @NonNull
  public final FrameLayout layoutProgressEmail;

  @NonNull
  public final FrameLayout layoutProgressName;

  @NonNull
  public final FrameLayout layoutProgressPhone;

  @NonNull
  public final RelativeLayout layoutReceiverAddress;

  /**
   * The line fields are typed as plain View, so any view class placed under these ids binds
   * without a cast failure.
   */
  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the view under this id must be that
   * class or a subclass. The field name follows the id R.id.nestedScollView exactly, and renaming
   * one means renaming the other.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScollView;

  @NonNull
  public final TextView phoneRegion;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ProgressBar progressBarEmail;

  @NonNull
  public final ProgressBar progressBarName;

  @NonNull
  public final ProgressBar progressBarPhone;

  /**
   * Holds a nested binding instead of a view, so the toolbar's own child views are reached through
   * this object, not through a lookup on the root.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private and called only from bind. Its argument order must match that call exactly: many
   * neighbouring parameters share a type, for example label1 to label8, so swapping two of them
   * would still compile but would bind the wrong view to a field.
   */
  private ActivityCreateStoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonSave,
      @NonNull TextView copyLocation, @NonNull TextView editLocation,
      @NonNull ImageView indicatorFailedEmail, @NonNull ImageView indicatorFailedName,
      @NonNull ImageView indicatorFailedPhone, @NonNull ImageView indicatorSuccessEmail,
      @NonNull ImageView indicatorSuccessName, @NonNull ImageView indicatorSuccessPhone,
      @NonNull EditText inputAddress, @NonNull EditText inputDescription,
      @NonNull TextView inputDetailPinPoint, @NonNull TextView inputDistrict,
      @NonNull EditText inputEmail, @NonNull EditText inputName, @NonNull EditText inputPhone,
      @NonNull EditText inputPostalCode, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView labelHintAddress, @NonNull RelativeLayout layoutDescription,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutInputEmail,
      @NonNull RelativeLayout layoutInputName, @NonNull RelativeLayout layoutInputPhone,
      @NonNull RelativeLayout layoutPinPointAddress, @NonNull FrameLayout layoutProgressEmail,
      @NonNull FrameLayout layoutProgressName, @NonNull FrameLayout layoutProgressPhone,
      @NonNull RelativeLayout layoutReceiverAddress, @NonNull View line00, @NonNull View line01,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull FixFocusErrorNestedScrollView nestedScollView, @NonNull TextView phoneRegion,
      @NonNull ImageView pin, @NonNull ProgressBar progressBarEmail,
      @NonNull ProgressBar progressBarName, @NonNull ProgressBar progressBarPhone,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.copyLocation = copyLocation;
    this.editLocation = editLocation;
    this.indicatorFailedEmail = indicatorFailedEmail;
    this.indicatorFailedName = indicatorFailedName;
    this.indicatorFailedPhone = indicatorFailedPhone;
    this.indicatorSuccessEmail = indicatorSuccessEmail;
    this.indicatorSuccessName = indicatorSuccessName;
    this.indicatorSuccessPhone = indicatorSuccessPhone;
    this.inputAddress = inputAddress;
    this.inputDescription = inputDescription;
    this.inputDetailPinPoint = inputDetailPinPoint;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputPostalCode = inputPostalCode;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.labelHintAddress = labelHintAddress;
    this.layoutDescription = layoutDescription;
    this.layoutInfo = layoutInfo;
    this.layoutInputEmail = layoutInputEmail;
    this.layoutInputName = layoutInputName;
    this.layoutInputPhone = layoutInputPhone;
    this.layoutPinPointAddress = layoutPinPointAddress;
    this.layoutProgressEmail = layoutProgressEmail;
    this.layoutProgressName = layoutProgressName;
    this.layoutProgressPhone = layoutProgressPhone;
    this.layoutReceiverAddress = layoutReceiverAddress;
    this.line00 = line00;
    this.line01 = line01;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.nestedScollView = nestedScollView;
    this.phoneRegion = phoneRegion;
    this.pin = pin;
    this.progressBarEmail = progressBarEmail;
    this.progressBarName = progressBarName;
    this.progressBarPhone = progressBarPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false, so the inflater can build layout params suited to
    // parent while the tree stays detached until addView below. Inflating with attach set to true
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_create_store, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView would throw a
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateStoreBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and tells the
    // code after the block which id failed.
    int id;
    // Every break skips the return and lands on the throw after the block. The order of the checks
    // decides which id gets reported: if both label3 and pin are absent, label3 is checked first,
    // so the message names label3 and pin is never looked up.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById returns null when no view beneath the root has this id. Its generic
      // result is assigned straight to TextView, so a view of another class under this id causes a
      // ClassCastException here instead of a null.
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.copyLocation;
      TextView copyLocation = ViewBindings.findChildViewById(rootView, id);
      if (copyLocation == null) {
        break missingId;
      }

      id = R.id.editLocation;
      TextView editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.indicatorFailedEmail;
      ImageView indicatorFailedEmail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedEmail == null) {
        break missingId;
      }

      id = R.id.indicatorFailedName;
      ImageView indicatorFailedName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedName == null) {
        break missingId;
      }

      id = R.id.indicatorFailedPhone;
      ImageView indicatorFailedPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedPhone == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessEmail;
      ImageView indicatorSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessEmail == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessName;
      ImageView indicatorSuccessName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessName == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessPhone;
      ImageView indicatorSuccessPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessPhone == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      EditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputDetailPinPoint;
      TextView inputDetailPinPoint = ViewBindings.findChildViewById(rootView, id);
      if (inputDetailPinPoint == null) {
        break missingId;
      }

      id = R.id.inputDistrict;
      TextView inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputPostalCode;
      EditText inputPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPostalCode == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.labelHintAddress;
      TextView labelHintAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelHintAddress == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      RelativeLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutInputEmail;
      RelativeLayout layoutInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputEmail == null) {
        break missingId;
      }

      id = R.id.layoutInputName;
      RelativeLayout layoutInputName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputName == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      RelativeLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
        break missingId;
      }

      id = R.id.layoutPinPointAddress;
      RelativeLayout layoutPinPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinPointAddress == null) {
        break missingId;
      }

      id = R.id.layoutProgressEmail;
      FrameLayout layoutProgressEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressEmail == null) {
        break missingId;
      }

      id = R.id.layoutProgressName;
      FrameLayout layoutProgressName = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressName == null) {
        break missingId;
      }

      id = R.id.layoutProgressPhone;
      FrameLayout layoutProgressPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressPhone == null) {
        break missingId;
      }

      id = R.id.layoutReceiverAddress;
      RelativeLayout layoutReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiverAddress == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.nestedScollView;
      // The same generic assignment means a plain NestedScrollView or any other class under this
      // id fails with a ClassCastException, not with the missing-id message.
      FixFocusErrorNestedScrollView nestedScollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScollView == null) {
        break missingId;
      }

      id = R.id.phoneRegion;
      TextView phoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegion == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progressBarEmail;
      ProgressBar progressBarEmail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEmail == null) {
        break missingId;
      }

      id = R.id.progressBarName;
      ProgressBar progressBarName = ViewBindings.findChildViewById(rootView, id);
      if (progressBarName == null) {
        break missingId;
      }

      id = R.id.progressBarPhone;
      ProgressBar progressBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is not stored itself; it is handed to
      // ToolbarDefaultBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check and before construction, so a failure inside the nested
      // bind surfaces before any ActivityCreateStoreBinding exists.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all 53 lookups succeeded. The cast of rootView to RelativeLayout can
      // still throw a ClassCastException if the layout's root is another class.
      return new ActivityCreateStoreBinding((RelativeLayout) rootView, buttonSave, copyLocation,
          editLocation, indicatorFailedEmail, indicatorFailedName, indicatorFailedPhone,
          indicatorSuccessEmail, indicatorSuccessName, indicatorSuccessPhone, inputAddress,
          inputDescription, inputDetailPinPoint, inputDistrict, inputEmail, inputName, inputPhone,
          inputPostalCode, label1, label2, label3, label4, label5, label6, label7, label8,
          labelHintAddress, layoutDescription, layoutInfo, layoutInputEmail, layoutInputName,
          layoutInputPhone, layoutPinPointAddress, layoutProgressEmail, layoutProgressName,
          layoutProgressPhone, layoutReceiverAddress, line00, line01, line1, line2, line3, line4,
          line5, line6, line7, line8, nestedScollView, phoneRegion, pin, progressBarEmail,
          progressBarName, progressBarPhone, binding_toolbar);
    }
    // Turns the numeric id back into its full name, such as id.ixdanex.app:id/buttonSave, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding. Each
    // failing lookup ends up here with id set to the one that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
