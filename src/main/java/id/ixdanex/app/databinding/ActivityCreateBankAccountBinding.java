/*
 * Connects the views of the activity_create_bank_account layout to typed final fields, so an
 * activity can use them without looking them up again. Both inflate overloads inflate that layout
 * and pass its root to bind. Callers that already have an inflated root can call bind directly.
 * bind finds each required child by id in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. When every view is found, bind builds the
 * instance, including a nested toolbar binding, and the object's fields never change after that.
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
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Every public field can be marked NonNull because the only constructor call sits in bind, after
 * every lookup has succeeded.
 */
public final class ActivityCreateBankAccountBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout because bind casts the inflated root to that type, so the
   * layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView inputBank;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumberAccount;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView labelInputName;

  @NonNull
  public final TextView labelTnS;

  @NonNull
  public final TextView labelTnS2;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTnS;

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
  public final FixFocusErrorNestedScrollView nestedScrollView;

  /**
   * Held as a nested binding, not a raw View, so the toolbar's own children are reached through
   * ToolbarDefaultBinding's fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityCreateBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextView inputBank, @NonNull EditText inputName,
      @NonNull EditText inputNumberAccount, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView labelInputName, @NonNull TextView labelTnS,
      @NonNull TextView labelTnS2, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutTnS, @NonNull View line00, @NonNull View line01,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.inputBank = inputBank;
    this.inputName = inputName;
    this.inputNumberAccount = inputNumberAccount;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.labelInputName = labelInputName;
    this.labelTnS = labelTnS;
    this.labelTnS2 = labelTnS2;
    this.layoutBottom = layoutBottom;
    this.layoutTnS = layoutTnS;
    this.line00 = line00;
    this.line01 = line01;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not the
    // parent, which bind needs. A non-null parent still supplies layout params, and the root is
    // attached by hand just below when requested.
    View root = inflater.inflate(R.layout.activity_create_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the new root whether or not it was attached, so both inflate paths give the same
    // result.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below. The block
    // itself can only end by returning, so reaching the code after it always means a view was
    // missing. For example, if inputName is absent, id holds R.id.inputName at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.inputNumberAccount;
      EditText inputNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberAccount == null) {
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

      id = R.id.labelInputName;
      TextView labelInputName = ViewBindings.findChildViewById(rootView, id);
      if (labelInputName == null) {
        break missingId;
      }

      id = R.id.labelTnS;
      TextView labelTnS = ViewBindings.findChildViewById(rootView, id);
      if (labelTnS == null) {
        break missingId;
      }

      id = R.id.labelTnS2;
      TextView labelTnS2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTnS2 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTnS;
      LinearLayout layoutTnS = ViewBindings.findChildViewById(rootView, id);
      if (layoutTnS == null) {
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

      id = R.id.nestedScrollView;
      // The lookup is generic, so the result is assigned straight to the custom scroll view type.
      // A view with this id but of another type would fail with ClassCastException here, not with
      // the missing-view error.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are bound only after the toolbar view itself is found. Any failure
      // inside this call comes from ToolbarDefaultBinding.bind, not from this method's missing-id
      // path.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casts the root without a check, so a root of any other type throws ClassCastException
      // after all the children were found.
      return new ActivityCreateBankAccountBinding((RelativeLayout) rootView, buttonSave, inputBank,
          inputName, inputNumberAccount, label1, label2, label3, labelInputName, labelTnS,
          labelTnS2, layoutBottom, layoutTnS, line00, line01, line1, line2, line3, nestedScrollView,
          binding_toolbar);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
