/*
 * Holds typed references to the views of the activity_update_contact_order layout. Both inflate
 * overloads build the view tree and pass its root to bind, which finds each required child by id,
 * wraps the toolbar child in a ToolbarDefaultBinding and hands everything to the private
 * constructor. An instance exists only after every lookup has succeeded, so callers can use each
 * public field without a null check. getRoot returns the outer RelativeLayout.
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
 * @noinspection ALL
 */
public final class ActivityUpdateContactOrderBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutInputPhone;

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

  @NonNull
  public final TextView phoneRegion;

  /**
   * Holds a nested binding instead of a raw View, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityUpdateContactOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull EditText inputEmail, @NonNull EditText inputName,
      @NonNull EditText inputPhone, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutInputPhone, @NonNull View line00, @NonNull View line01,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull TextView phoneRegion,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.layoutBottom = layoutBottom;
    this.layoutInputPhone = layoutInputPhone;
    this.line00 = line00;
    this.line01 = line01;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nestedScrollView = nestedScrollView;
    this.phoneRegion = phoneRegion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateContactOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateContactOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs. A non-null parent still supplies layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.activity_update_contact_order, parent, false);
    // Attaching is done by hand. parent must be non-null whenever attachToParent is true, or
    // addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateContactOrderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and reaches the exception
    // below, with id still holding the id being searched. Lookups run in field order, so if
    // buttonSave and inputEmail are both missing, only buttonSave is reported.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. In that case bind fails on buttonSave. The result
      // type is taken from the variable, so a view with this id but of another class throws
      // ClassCastException here.
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      RelativeLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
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
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneRegion;
      TextView phoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegion == null) {
        break missingId;
      }

      // Only the toolbar's outer view is checked here, and the lookups inside it are left to
      // ToolbarDefaultBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast runs only after every child is found. A root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new ActivityUpdateContactOrderBinding((RelativeLayout) rootView, buttonSave, inputEmail,
          inputName, inputPhone, label1, label2, label3, layoutBottom, layoutInputPhone, line00,
          line01, line1, line2, line3, nestedScrollView, phoneRegion, binding_toolbar);
    }
    // Turns the numeric id into a name of the form package:id/entry. For example, if inputEmail is
    // absent, the message ends with id/inputEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
