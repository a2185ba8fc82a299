/*
 * Holds typed references to the views of the supplier-creation layout, so screen code can read and
 * fill the form without repeated lookups. The static inflate methods build the tree from
 * R.layout.activity_create_supplier and pass it to bind. bind resolves each required child by ID
 * in a fixed order and calls the private constructor only after all of them are found. The caller
 * gets either a fully populated instance or a NullPointerException naming the first absent ID,
 * never a partial binding. The included toolbar is wrapped in its own nested binding instead of
 * being exposed as a bare view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the
 * single view tree it was built from. Binding a freshly inflated tree needs a new instance.
 */
public final class ActivityCreateSupplierBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed RelativeLayout because bind casts the
   * root to that class, so a layout whose top element is any other class fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind never reaches the
   * constructor when a lookup returns null, so callers need no null checks.
   */
  @NonNull
  public final ImageView buttonShowPassword;

  @NonNull
  public final ImageView iconDown2;

  @NonNull
  public final ImageView indicatorFailedPhone;

  @NonNull
  public final ImageView indicatorSuccessPhone;

  @NonNull
  public final TextView inputBank;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumberAccount;

  @NonNull
  public final EditText inputOwnerAccount;

  @NonNull
  public final EditText inputPIC;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label00;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label41;

  @NonNull
  public final TextView label8;

  @NonNull
  public final RelativeLayout layoutInputPhone;

  @NonNull
  public final FrameLayout layoutProgressPhone;

  @NonNull
  public final View line00;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line41;

  @NonNull
  public final View line8;

  /**
   * The declared type is the custom scroll view class, so the layout must use that class (or a
   * subclass) for this ID, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final TextView phoneRegion;

  @NonNull
  public final ProgressBar progressBarPhone;

  @NonNull
  public final RecyclerView revListAddress;

  /**
   * This is a nested binding object, not a View; the toolbar's own children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ToolbarDefaultSaveBinding toolbar;

  /**
   * Private, so bind is the only path to an instance. Many parameters share a type (TextView,
   * View), so a swapped argument in bind would still compile and silently bind the wrong view; the
   * order here must match the call in bind exactly.
   */
  private ActivityCreateSupplierBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonShowPassword, @NonNull ImageView iconDown2,
      @NonNull ImageView indicatorFailedPhone, @NonNull ImageView indicatorSuccessPhone,
      @NonNull TextView inputBank, @NonNull EditText inputEmail, @NonNull EditText inputName,
      @NonNull EditText inputNumberAccount, @NonNull EditText inputOwnerAccount,
      @NonNull EditText inputPIC, @NonNull EditText inputPassword, @NonNull EditText inputPhone,
      @NonNull TextView label, @NonNull TextView label00, @NonNull TextView label1,
      @NonNull TextView label10, @NonNull TextView label11, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label41,
      @NonNull TextView label8, @NonNull RelativeLayout layoutInputPhone,
      @NonNull FrameLayout layoutProgressPhone, @NonNull View line00, @NonNull View line1,
      @NonNull View line10, @NonNull View line11, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line41, @NonNull View line8,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView phoneRegion,
      @NonNull ProgressBar progressBarPhone, @NonNull RecyclerView revListAddress,
      @NonNull ToolbarDefaultSaveBinding toolbar) {
    this.rootView = rootView;
    this.buttonShowPassword = buttonShowPassword;
    this.iconDown2 = iconDown2;
    this.indicatorFailedPhone = indicatorFailedPhone;
    this.indicatorSuccessPhone = indicatorSuccessPhone;
    this.inputBank = inputBank;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputNumberAccount = inputNumberAccount;
    this.inputOwnerAccount = inputOwnerAccount;
    this.inputPIC = inputPIC;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.label = label;
    this.label00 = label00;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label41 = label41;
    this.label8 = label8;
    this.layoutInputPhone = layoutInputPhone;
    this.layoutProgressPhone = layoutProgressPhone;
    this.line00 = line00;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line41 = line41;
    this.line8 = line8;
    this.nestedScrollView = nestedScrollView;
    this.phoneRegion = phoneRegion;
    this.progressBarPhone = progressBarPhone;
    this.revListAddress = revListAddress;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: without a container the inflater cannot turn the root's layout_
   * attributes into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActivityCreateSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent serves only to generate matching LayoutParams;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_create_supplier, parent, false);
    // Adding happens before bind, so if bind then throws for a missing ID, the inflated tree has
    // already been added to parent. A true attachToParent needs a non-null parent, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one produced by inflate here; rootView must be a
   * RelativeLayout containing every ID below.
   */
  @NonNull
  public static ActivityCreateSupplierBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break carries the ID that failed. Lookups
      // stop at the first miss: if both buttonShowPassword and inputPIC were absent, only
      // buttonShowPassword would be reported.
      id = R.id.buttonShowPassword;
      // findChildViewById is generic and takes its return type from this assignment, so a view
      // that has this ID but is not an ImageView throws ClassCastException here instead of
      // yielding null.
      ImageView buttonShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPassword == null) {
        break missingId;
      }

      id = R.id.iconDown2;
      ImageView iconDown2 = ViewBindings.findChildViewById(rootView, id);
      if (iconDown2 == null) {
        break missingId;
      }

      id = R.id.indicatorFailedPhone;
      ImageView indicatorFailedPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedPhone == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessPhone;
      ImageView indicatorSuccessPhone = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessPhone == null) {
        break missingId;
      }

      id = R.id.inputBank;
      TextView inputBank = ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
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

      id = R.id.inputNumberAccount;
      EditText inputNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberAccount == null) {
        break missingId;
      }

      id = R.id.inputOwnerAccount;
      EditText inputOwnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputOwnerAccount == null) {
        break missingId;
      }

      id = R.id.inputPIC;
      EditText inputPIC = ViewBindings.findChildViewById(rootView, id);
      if (inputPIC == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label00;
      TextView label00 = ViewBindings.findChildViewById(rootView, id);
      if (label00 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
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

      id = R.id.label41;
      TextView label41 = ViewBindings.findChildViewById(rootView, id);
      if (label41 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      RelativeLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
        break missingId;
      }

      id = R.id.layoutProgressPhone;
      FrameLayout layoutProgressPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressPhone == null) {
        break missingId;
      }

      id = R.id.line00;
      View line00 = ViewBindings.findChildViewById(rootView, id);
      if (line00 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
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

      id = R.id.line41;
      View line41 = ViewBindings.findChildViewById(rootView, id);
      if (line41 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The typed assignment requires the found view to be a FixFocusErrorNestedScrollView.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneRegion;
      TextView phoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegion == null) {
        break missingId;
      }

      id = R.id.progressBarPhone;
      ProgressBar progressBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhone == null) {
        break missingId;
      }

      id = R.id.revListAddress;
      RecyclerView revListAddress = ViewBindings.findChildViewById(rootView, id);
      if (revListAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is an included layout whose contents are
      // resolved by its own binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs on the toolbar view alone, so the IDs it needs are searched only
      // inside that subtree, not across the whole screen.
      ToolbarDefaultSaveBinding binding_toolbar = ToolbarDefaultSaveBinding.bind(toolbar);

      // The cast on rootView is where a non-RelativeLayout root fails.
      return new ActivityCreateSupplierBinding((RelativeLayout) rootView, buttonShowPassword,
          iconDown2, indicatorFailedPhone, indicatorSuccessPhone, inputBank, inputEmail, inputName,
          inputNumberAccount, inputOwnerAccount, inputPIC, inputPassword, inputPhone, label, label00,
          label1, label10, label11, label2, label3, label4, label41, label8, layoutInputPhone,
          layoutProgressPhone, line00, line1, line10, line11, line2, line3, line4, line41, line8,
          nestedScrollView, phoneRegion, progressBarPhone, revListAddress, binding_toolbar);
    }
    // Reached only through a break, with id holding the first missing ID. getResourceName gives
    // the full resource name; for example, an absent inputPIC produces a message ending in
    // id/inputPIC.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers are not forced to catch it, and a layout missing a view
    // fails at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
