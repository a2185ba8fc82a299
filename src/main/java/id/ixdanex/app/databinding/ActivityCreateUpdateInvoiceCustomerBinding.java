/*
 * Holds typed references to every view in the customer form layout: the text inputs, the cancel
 * and save buttons, the labels, the bottom bar, the scroll container and the toolbar. Callers
 * either inflate the layout, which then hands the new root to bind, or call bind on a root they
 * already have. bind looks up each view in a fixed order and stops at the first one that is
 * absent, throwing an error that names its resource. Otherwise it passes all of them to the
 * private constructor, so an instance exists only with every field set. The toolbar is kept as its
 * own nested binding rather than as a raw view.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout this is.
 */
public final class ActivityCreateUpdateInvoiceCustomerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it receives to RelativeLayout after all
   * lookups succeed, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSave;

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

  @NonNull
  public final TextView inputVillage;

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
  public final TextView label51;

  @NonNull
  public final TextView label52;

  @NonNull
  public final TextView labelMust1;

  @NonNull
  public final TextView labelMust2;

  @NonNull
  public final TextView labelMust3;

  @NonNull
  public final TextView labelMust4;

  @NonNull
  public final TextView labelMust5;

  @NonNull
  public final TextView labelSub1;

  @NonNull
  public final TextView labelSub2;

  @NonNull
  public final TextView labelSub3;

  @NonNull
  public final TextView labelSub4;

  @NonNull
  public final TextView labelSub5;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final View line;

  @NonNull
  public final View line01;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * Holds the nested binding built from the view whose id is toolbar, not that view itself; the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * checks nothing, relying on bind to have rejected absent views first.
   */
  private ActivityCreateUpdateInvoiceCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSave,
      @NonNull TextView inputDistrict, @NonNull EditText inputEmail, @NonNull EditText inputName,
      @NonNull EditText inputPhone, @NonNull EditText inputPostalCode,
      @NonNull TextView inputVillage, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label51, @NonNull TextView label52, @NonNull TextView labelMust1,
      @NonNull TextView labelMust2, @NonNull TextView labelMust3, @NonNull TextView labelMust4,
      @NonNull TextView labelMust5, @NonNull TextView labelSub1, @NonNull TextView labelSub2,
      @NonNull TextView labelSub3, @NonNull TextView labelSub4, @NonNull TextView labelSub5,
      @NonNull RelativeLayout layoutBottom, @NonNull View line, @NonNull View line01,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputPostalCode = inputPostalCode;
    this.inputVillage = inputVillage;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label51 = label51;
    this.label52 = label52;
    this.labelMust1 = labelMust1;
    this.labelMust2 = labelMust2;
    this.labelMust3 = labelMust3;
    this.labelMust4 = labelMust4;
    this.labelMust5 = labelMust5;
    this.labelSub1 = labelSub1;
    this.labelSub2 = labelSub2;
    this.labelSub3 = labelSub3;
    this.labelSub4 = labelSub4;
    this.labelSub5 = labelSub5;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.line01 = line01;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout that bind received, typed more narrowly than the interface's View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must attach it.
   */
  @NonNull
  public static ActivityCreateUpdateInvoiceCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters suited to that parent, while the attach itself is done separately below.
    View root = inflater.inflate(R.layout.activity_create_update_invoice_customer, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws, the inflated root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView by id. The generic result is cast to the declared type
   * on assignment, so a view of the wrong class under a matching id throws ClassCastException
   * rather than yielding null.
   */
  @NonNull
  public static ActivityCreateUpdateInvoiceCustomerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after the block; the block cannot finish normally because it ends in a return.
    missingId: {
      // id is overwritten before every lookup, so at a break it still holds the id that failed.
      // For example, if buttonSave is absent, control leaves with id equal to R.id.buttonSave and
      // the buttonCancel already found is discarded.
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.inputVillage;
      TextView inputVillage = ViewBindings.findChildViewById(rootView, id);
      if (inputVillage == null) {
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

      id = R.id.label51;
      TextView label51 = ViewBindings.findChildViewById(rootView, id);
      if (label51 == null) {
        break missingId;
      }

      id = R.id.label52;
      TextView label52 = ViewBindings.findChildViewById(rootView, id);
      if (label52 == null) {
        break missingId;
      }

      id = R.id.labelMust1;
      TextView labelMust1 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust1 == null) {
        break missingId;
      }

      id = R.id.labelMust2;
      TextView labelMust2 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust2 == null) {
        break missingId;
      }

      id = R.id.labelMust3;
      TextView labelMust3 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust3 == null) {
        break missingId;
      }

      id = R.id.labelMust4;
      TextView labelMust4 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust4 == null) {
        break missingId;
      }

      id = R.id.labelMust5;
      TextView labelMust5 = ViewBindings.findChildViewById(rootView, id);
      if (labelMust5 == null) {
        break missingId;
      }

      id = R.id.labelSub1;
      TextView labelSub1 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub1 == null) {
        break missingId;
      }

      id = R.id.labelSub2;
      TextView labelSub2 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub2 == null) {
        break missingId;
      }

      id = R.id.labelSub3;
      TextView labelSub3 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub3 == null) {
        break missingId;
      }

      id = R.id.labelSub4;
      TextView labelSub4 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub4 == null) {
        break missingId;
      }

      id = R.id.labelSub5;
      TextView labelSub5 = ViewBindings.findChildViewById(rootView, id);
      if (labelSub5 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are missing only the earliest
      // in the sequence is reported.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarDefaultBinding.bind checks the toolbar's own children, so a failure there surfaces
      // from this call rather than through the missingId path.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Every lookup has succeeded by this point, so every argument is non-null.
      return new ActivityCreateUpdateInvoiceCustomerBinding((RelativeLayout) rootView, buttonCancel,
          buttonSave, inputDistrict, inputEmail, inputName, inputPhone, inputPostalCode,
          inputVillage, label1, label2, label3, label4, label5, label51, label52, labelMust1,
          labelMust2, labelMust3, labelMust4, labelMust5, labelSub1, labelSub2, labelSub3, labelSub4,
          labelSub5, layoutBottom, line, line01, nestedScrollView, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a binding with absent
    // views, and a layout lacking one fails at bind time instead of on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
