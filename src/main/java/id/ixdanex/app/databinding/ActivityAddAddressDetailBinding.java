/*
 * Holds direct references to the text inputs, text views, plain View children, two relative
 * layouts, a scroll container and a nested toolbar binding found under one inflated layout root,
 * so callers avoid repeated id lookups. Either inflate method creates the view tree from the
 * layout resource and hands its root to bind. bind looks up every required child by id in a fixed
 * order and builds the instance through the private constructor only when all lookups succeed. If
 * any child is absent, bind throws and names the first missing id, so a partly filled instance
 * never exists. All references are final and set once; the object keeps no other state.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityAddAddressDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputAddressDetail;

  @NonNull
  public final TextView inputDetailPinPoint;

  @NonNull
  public final TextView inputDistrict;

  @NonNull
  public final EditText inputLabel;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputPostalCode;

  @NonNull
  public final EditText inputReceiverName;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label31;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView labelHint;

  @NonNull
  public final TextView labelHintAddress;

  @NonNull
  public final RelativeLayout layoutDetailNotPinPont;

  @NonNull
  public final RelativeLayout layoutDetailPinPont;

  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line21;

  @NonNull
  public final View line3;

  @NonNull
  public final View line31;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * Stores the nested binding built from the view under the toolbar id, not that View itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Parameters follow field order, and many neighbours share a type (TextView, EditText,
   * View), so swapping two of them in the call from bind would still compile but bind the wrong
   * views.
   */
  private ActivityAddAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextView count, @NonNull EditText inputAddress,
      @NonNull EditText inputAddressDetail, @NonNull TextView inputDetailPinPoint,
      @NonNull TextView inputDistrict, @NonNull EditText inputLabel, @NonNull EditText inputPhone,
      @NonNull EditText inputPostalCode, @NonNull EditText inputReceiverName,
      @NonNull TextView label1, @NonNull TextView label11, @NonNull TextView label2,
      @NonNull TextView label21, @NonNull TextView label3, @NonNull TextView label31,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView labelHint,
      @NonNull TextView labelHintAddress, @NonNull RelativeLayout layoutDetailNotPinPont,
      @NonNull RelativeLayout layoutDetailPinPont, @NonNull View line00, @NonNull View line01,
      @NonNull View line11, @NonNull View line2, @NonNull View line21, @NonNull View line3,
      @NonNull View line31, @NonNull View line4, @NonNull View line5,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.count = count;
    this.inputAddress = inputAddress;
    this.inputAddressDetail = inputAddressDetail;
    this.inputDetailPinPoint = inputDetailPinPoint;
    this.inputDistrict = inputDistrict;
    this.inputLabel = inputLabel;
    this.inputPhone = inputPhone;
    this.inputPostalCode = inputPostalCode;
    this.inputReceiverName = inputReceiverName;
    this.label1 = label1;
    this.label11 = label11;
    this.label2 = label2;
    this.label21 = label21;
    this.label3 = label3;
    this.label31 = label31;
    this.label4 = label4;
    this.label5 = label5;
    this.labelHint = labelHint;
    this.labelHintAddress = labelHintAddress;
    this.layoutDetailNotPinPont = layoutDetailNotPinPont;
    this.layoutDetailPinPont = layoutDetailPinPont;
    this.line00 = line00;
    this.line01 = line01;
    this.line11 = line11;
    this.line2 = line2;
    this.line21 = line21;
    this.line3 = line3;
    this.line31 = line31;
    this.line4 = line4;
    this.line5 = line5;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view bind received, which is the top of the tree that every other field sits
   * under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is detached and the root element's layout_ attributes
   * are not resolved against any parent until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityAddAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the inflated layout itself. With true,
    // inflate would return the parent, and bind would then search from the parent instead. A
    // non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_add_address_detail, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the next line
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so if a lookup fails it stays attached even
    // though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null check below breaks out of this labeled block, which skips the construction at its
    // end and falls through to the exception code. Lookups stop at the first missing view, so
    // later ids are never checked. Example: if count is absent, buttonSave is found, id becomes
    // R.id.count, the break fires, and the message names count even if other views are missing
    // too.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The result is cast to the declared variable type, so an element of another class with
      // this id fails with ClassCastException instead of reaching the missing-id message.
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputAddressDetail;
      EditText inputAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressDetail == null) {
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

      id = R.id.inputLabel;
      EditText inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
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

      id = R.id.inputReceiverName;
      EditText inputReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (inputReceiverName == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label21;
      TextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label31;
      TextView label31 = ViewBindings.findChildViewById(rootView, id);
      if (label31 == null) {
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

      id = R.id.labelHint;
      TextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.labelHintAddress;
      TextView labelHintAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelHintAddress == null) {
        break missingId;
      }

      id = R.id.layoutDetailNotPinPont;
      RelativeLayout layoutDetailNotPinPont = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailNotPinPont == null) {
        break missingId;
      }

      id = R.id.layoutDetailPinPont;
      RelativeLayout layoutDetailPinPont = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailPinPont == null) {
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

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line31;
      View line31 = ViewBindings.findChildViewById(rootView, id);
      if (line31 == null) {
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

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this id is found as a plain View and then passed to
      // ToolbarDefaultBinding.bind; only the resulting nested binding is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityAddAddressDetailBinding((RelativeLayout) rootView, buttonSave, count,
          inputAddress, inputAddressDetail, inputDetailPinPoint, inputDistrict, inputLabel,
          inputPhone, inputPostalCode, inputReceiverName, label1, label11, label2, label21, label3,
          label31, label4, label5, labelHint, labelHintAddress, layoutDetailNotPinPont,
          layoutDetailPinPont, line00, line01, line11, line2, line21, line3, line31, line4, line5,
          nestedScrollView, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name of the
    // form package:id/entry, so the message shows which element is absent, for example one ending
    // in id/count.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, and the caller gets no binding object at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
