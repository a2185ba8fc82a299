/*
 * Wraps the views of the activity_create_update_invoice_company layout in typed final fields, so
 * an activity can reach its inputs, labels, buttons, logo images and toolbar without repeated
 * lookups. A caller either calls one of the two inflate methods, which both end in bind, or passes
 * an already inflated root straight to bind. bind looks up each child by id in a fixed order. It
 * stops at the first absent one and throws with that id's resource name; otherwise it hands every
 * view it found to the private constructor. The nested toolbar gets its own ToolbarDefaultBinding,
 * and the object keeps no state beyond these references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * one view tree it was bound to; inflating the layout again needs a new binding.
 */
public final class ActivityCreateUpdateInvoiceCompanyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout, which is why bind
   * casts the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSave;

  /**
   * Typed as TextView, not EditText, as inputVillage also is, while the name, email, phone and
   * postal code inputs are EditText; code using this field gets only the TextView API.
   */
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
  public final TextView label0;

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
  public final TextView labelLogo;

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
  public final LinearLayout layoutLogo;

  @NonNull
  public final View line;

  @NonNull
  public final View line01;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoClose;

  /**
   * Declared with the app's own scroll view class, so the layout must put exactly that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * Holds the nested binding rather than the toolbar view, so the toolbar's own children are
   * reached through it and its getRoot.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ImageView upload;

  /**
   * Private, so bind is the only way in, and every instance has passed all of bind's null checks
   * before any field is set.
   */
  private ActivityCreateUpdateInvoiceCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSave, @NonNull TextView inputDistrict,
      @NonNull EditText inputEmail, @NonNull EditText inputName, @NonNull EditText inputPhone,
      @NonNull EditText inputPostalCode, @NonNull TextView inputVillage, @NonNull TextView label0,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label51,
      @NonNull TextView label52, @NonNull TextView labelLogo, @NonNull TextView labelMust1,
      @NonNull TextView labelMust2, @NonNull TextView labelMust3, @NonNull TextView labelMust4,
      @NonNull TextView labelMust5, @NonNull TextView labelSub1, @NonNull TextView labelSub2,
      @NonNull TextView labelSub3, @NonNull TextView labelSub4, @NonNull TextView labelSub5,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutLogo, @NonNull View line,
      @NonNull View line01, @NonNull ImageView logo, @NonNull ImageView logoClose,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull ImageView upload) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputPostalCode = inputPostalCode;
    this.inputVillage = inputVillage;
    this.label0 = label0;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label51 = label51;
    this.label52 = label52;
    this.labelLogo = labelLogo;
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
    this.layoutLogo = layoutLogo;
    this.line = line;
    this.line01 = line01;
    this.logo = logo;
    this.logoClose = logoClose;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.upload = upload;
  }

  /**
   * Returns the same view that bind received, already narrowed to RelativeLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater.inflate would
    // return the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_create_update_invoice_company, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id. It either returns a fully populated binding or
   * throws, and never returns null or a partial object.
   */
  @NonNull
  public static ActivityCreateUpdateInvoiceCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every break out of this labelled block skips the return and falls through to the error path
    // after it, so the return is the only normal exit.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // first one in the sequence wins. For example, if both buttonSave and logo are absent, the
      // message names buttonSave.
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

      id = R.id.label0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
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

      id = R.id.labelLogo;
      TextView labelLogo = ViewBindings.findChildViewById(rootView, id);
      if (labelLogo == null) {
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

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.line;
      // The two divider lines are looked up as plain View, so any view class under these ids
      // passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoClose;
      ImageView logoClose = ViewBindings.findChildViewById(rootView, id);
      if (logoClose == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The assignment to this typed local casts the result, so a view of some other class under
      // this id gives a ClassCastException rather than the missing-view message.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first, because the field keeps a nested binding built from this
      // view, not the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's subtree is bound here, before upload is looked up, so anything this call
      // throws comes out ahead of the check for upload.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.upload;
      ImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails here with a ClassCastException, not with a missing-id message.
      return new ActivityCreateUpdateInvoiceCompanyBinding((RelativeLayout) rootView, buttonCancel,
          buttonSave, inputDistrict, inputEmail, inputName, inputPhone, inputPostalCode,
          inputVillage, label0, label1, label2, label3, label4, label5, label51, label52, labelLogo,
          labelMust1, labelMust2, labelMust3, labelMust4, labelMust5, labelSub1, labelSub2,
          labelSub3, labelSub4, labelSub5, layoutBottom, layoutLogo, line, line01, logo, logoClose,
          nestedScrollView, binding_toolbar, upload);
    }
    // id still holds the value set just before the break, which is the view that was not found.
    // getResourceName turns it into a package:id/name string; failing at labelMust3, for example,
    // gives a message ending in id/labelMust3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding whose @NonNull fields are
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
