/*
 * Gives typed access to the form for an invoice bank account: text inputs, a bank field, labels, a
 * bottom bar with cancel and save views, a scroll view and a toolbar. inflate builds
 * R.layout.activity_create_update_invoice_bank_account and passes the tree to bind. bind checks
 * each required ID in a fixed order and calls the private constructor only when all are present.
 * Otherwise it throws NullPointerException naming the first missing ID. The toolbar is held as a
 * nested binding, not as a bare view.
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
 * All fields are final and set once, so an instance always refers to the single tree bound when it
 * was created.
 */
public final class ActivityCreateUpdateInvoiceBankAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout may use TextView or any subclass of it, such as Button,
   * for these IDs.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final EditText inputAccountNumber;

  /**
   * Typed TextView while the neighbouring inputs are EditText; code needing the editable text of
   * EditText must use inputAccountNumber or inputName.
   */
  @NonNull
  public final TextView inputBank;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView labelMust1;

  @NonNull
  public final TextView labelMust2;

  @NonNull
  public final TextView labelMust3;

  @NonNull
  public final TextView labelSub1;

  @NonNull
  public final TextView labelSub2;

  @NonNull
  public final TextView labelSub3;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final View line00;

  @NonNull
  public final View line01;

  @NonNull
  public final View line3;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * A ToolbarDefaultBinding, a different nested binding type from the one the supplier screen
   * uses.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind. The many TextView parameters make the argument
   * order in bind the only thing keeping each view on its field.
   */
  private ActivityCreateUpdateInvoiceBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSave,
      @NonNull EditText inputAccountNumber, @NonNull TextView inputBank,
      @NonNull EditText inputName, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView labelMust1, @NonNull TextView labelMust2,
      @NonNull TextView labelMust3, @NonNull TextView labelSub1, @NonNull TextView labelSub2,
      @NonNull TextView labelSub3, @NonNull RelativeLayout layoutBottom, @NonNull View line00,
      @NonNull View line01, @NonNull View line3,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.inputAccountNumber = inputAccountNumber;
    this.inputBank = inputBank;
    this.inputName = inputName;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.labelMust1 = labelMust1;
    this.labelMust2 = labelMust2;
    this.labelMust3 = labelMust3;
    this.labelSub1 = labelSub1;
    this.labelSub2 = labelSub2;
    this.labelSub3 = labelSub3;
    this.layoutBottom = layoutBottom;
    this.line00 = line00;
    this.line01 = line01;
    this.line3 = line3;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same root bind received, already narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the parent only shapes LayoutParams; attaching, if requested,
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_update_invoice_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a tree added to parent above stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateUpdateInvoiceBankAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so the break reports the right view; the first miss in
      // this order stops the scan.
      id = R.id.buttonCancel;
      // The generic lookup takes its type from the assignment, so a view with this ID that is not
      // a TextView throws ClassCastException rather than giving null.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputAccountNumber;
      EditText inputAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputBank;
      TextView inputBank = ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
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

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar's children are resolved by its own binding
      // class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind searches only within the toolbar subtree.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casting rootView fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCreateUpdateInvoiceBankAccountBinding((RelativeLayout) rootView,
          buttonCancel, buttonSave, inputAccountNumber, inputBank, inputName, label1, label2, label3,
          labelMust1, labelMust2, labelMust3, labelSub1, labelSub2, labelSub3, layoutBottom, line00,
          line01, line3, nestedScrollView, binding_toolbar);
    }
    // Only reached by a break. For example, a missing labelMust2 produces a message ending in
    // id/labelMust2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
