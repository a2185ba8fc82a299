/*
 * Binds the register-exist dialog layout: a LinearLayout root with a title, a description, and
 * cancel and OK text buttons. inflate builds the tree and passes it to bind, which returns all
 * four views or throws, naming the first one it cannot find.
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

public final class CustomDialogRegisterExistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Called only from bind, after every view has been confirmed non-null.
   */
  private CustomDialogRegisterExistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRegisterExistBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRegisterExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; whether the view is added depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.custom_dialog_register_exist, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRegisterExistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failing check breaks out of this block, leaving id set to that view for the error below.
    missingId: {
      // buttonCancel is checked first, so it is the one named if every view is absent.
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CustomDialogRegisterExistBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          textDesc, textTitle);
    }
    // Produces the id's resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
