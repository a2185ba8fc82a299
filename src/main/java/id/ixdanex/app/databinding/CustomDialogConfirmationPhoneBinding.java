/*
 * Binds a phone-confirmation dialog layout whose root is a LinearLayout holding five TextViews,
 * two of them named as buttons. inflate builds the tree from custom_dialog_confirmation_phone and
 * passes the root to bind. bind looks up each child in field order and calls the private
 * constructor only when all five are found. No field is reassigned after construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogConfirmationPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final TextView buttonYes;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textTitle;

  private CustomDialogConfirmationPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonEdit, @NonNull TextView buttonYes, @NonNull TextView textDesc,
      @NonNull TextView textPhone, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.buttonYes = buttonYes;
    this.textDesc = textDesc;
    this.textPhone = textPhone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogConfirmationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogConfirmationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent, which is the view
    // bind must search; parent only supplies layout params.
    View root = inflater.inflate(R.layout.custom_dialog_confirmation_phone, parent, false);
    // A true flag requires a non-null parent, and the root is added after inflation but before
    // bind has checked any child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogConfirmationPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id naming
    // that view; the return at the end is the only exit without an exception. Because lookups run
    // in order, a layout lacking both buttonYes and textPhone reports only buttonYes.
    missingId: {
      id = R.id.buttonEdit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      TextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CustomDialogConfirmationPhoneBinding((LinearLayout) rootView, buttonEdit, buttonYes,
          textDesc, textPhone, textTitle);
    }
    // getResourceName yields the full package:type/entry form, for example
    // id.ixdanex.app:id/textPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
