/*
 * Gives typed access to the views of the activity_create_address_detail layout. inflate builds the
 * view tree from that layout and passes it to bind, which looks up each required child by id and
 * hands the results to the private constructor to store in final fields. Callers that already have
 * the inflated tree can call bind directly. bind checks 33 child ids in a fixed order and throws
 * on the first one it cannot find, so each view field of a returned instance is non-null. The
 * toolbar entry is kept as its own ToolbarDefaultBinding, and getRoot returns the RelativeLayout
 * at the top of the tree.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * inflated tree; inflating again needs a new instance.
 */
public final class ActivityCreateAddressDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root view to that class before storing it here;
   * getRoot exposes it with the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView copyLocation;

  @NonNull
  public final TextView editLocation;

  @NonNull
  public final EditText inputAddress;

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
  public final TextView labelHintAddress;

  @NonNull
  public final RelativeLayout layoutPinPointAddress;

  @NonNull
  public final RelativeLayout layoutReceiver;

  @NonNull
  public final RelativeLayout layoutReceiverAddress;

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
  public final FixFocusErrorNestedScrollView nestedScollView;

  @NonNull
  public final ImageView pin;

  /**
   * Holds a nested binding, not a View: the toolbar's own child views are reached through this
   * object's fields, and the toolbar view itself through its getRoot.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances only come from bind, either directly or through inflate; it does no
   * checking of its own and relies on bind having rejected every null lookup first.
   */
  private ActivityCreateAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextView copyLocation,
      @NonNull TextView editLocation, @NonNull EditText inputAddress,
      @NonNull TextView inputDetailPinPoint, @NonNull TextView inputDistrict,
      @NonNull EditText inputLabel, @NonNull EditText inputPhone, @NonNull EditText inputPostalCode,
      @NonNull EditText inputReceiverName, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView labelHintAddress,
      @NonNull RelativeLayout layoutPinPointAddress, @NonNull RelativeLayout layoutReceiver,
      @NonNull RelativeLayout layoutReceiverAddress, @NonNull View line00, @NonNull View line01,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull FixFocusErrorNestedScrollView nestedScollView, @NonNull ImageView pin,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.copyLocation = copyLocation;
    this.editLocation = editLocation;
    this.inputAddress = inputAddress;
    this.inputDetailPinPoint = inputDetailPinPoint;
    this.inputDistrict = inputDistrict;
    this.inputLabel = inputLabel;
    this.inputPhone = inputPhone;
    this.inputPostalCode = inputPostalCode;
    this.inputReceiverName = inputReceiverName;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.labelHintAddress = labelHintAddress;
    this.layoutPinPointAddress = layoutPinPointAddress;
    this.layoutReceiver = layoutReceiver;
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
    this.nestedScollView = nestedScollView;
    this.pin = pin;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object on every call; this is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout params from and
   * the layout_* attributes on the XML root element are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityCreateAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the new root through
   * addView.
   */
  @NonNull
  public static ActivityCreateAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root; with true, LayoutInflater
    // would return the parent instead and bind would search the wrong view. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_create_address_detail, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing id, the half-used
    // root stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs from rootView and is checked at once; only when all 33 succeed does control
   * reach the constructor call inside the block, otherwise the break drops to the exception after
   * it.
   */
  @NonNull
  public static ActivityCreateAddressDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported: if both buttonSave and pin were
      // missing, only buttonSave would appear in the exception message.
      id = R.id.buttonSave;
      // findChildViewById returns null when no view with this id exists under the root; the
      // declared type is not checked here, so a view of a different class under this id fails at
      // the assignment with a ClassCastException.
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

      id = R.id.inputAddress;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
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

      id = R.id.labelHintAddress;
      TextView labelHintAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelHintAddress == null) {
        break missingId;
      }

      id = R.id.layoutPinPointAddress;
      RelativeLayout layoutPinPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinPointAddress == null) {
        break missingId;
      }

      id = R.id.layoutReceiver;
      RelativeLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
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

      id = R.id.nestedScollView;
      FixFocusErrorNestedScrollView nestedScollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScollView == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only used to build the nested
      // ToolbarDefaultBinding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any checks on the toolbar's inner views happen inside ToolbarDefaultBinding.bind, after
      // all of this class's own ids have been found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, even though every child was found.
      return new ActivityCreateAddressDetailBinding((RelativeLayout) rootView, buttonSave,
          copyLocation, editLocation, inputAddress, inputDetailPinPoint, inputDistrict, inputLabel,
          inputPhone, inputPostalCode, inputReceiverName, label1, label2, label3, label4, label5,
          label6, label7, labelHintAddress, layoutPinPointAddress, layoutReceiver,
          layoutReceiverAddress, line00, line01, line1, line2, line3, line4, line5, line6, line7,
          nestedScollView, pin, binding_toolbar);
    }
    // Only reached by a break, so id still holds the last id tried, the one that failed.
    // getResourceName turns it into the full form, for example "id.ixdanex.app:id/inputPhone", and
    // throws Resources.NotFoundException if the number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding and must treat a missing view as a failure of the layout itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
