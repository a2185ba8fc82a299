/*
 * Wraps a dialog layout whose root is a LinearLayout holding three TextViews and hands out typed
 * references to them. Callers either call inflate, which builds the view tree and passes its root
 * straight to bind, or call bind on a tree they already have. bind checks that every required
 * child exists before the private constructor runs, so each public field is non-null on any
 * instance a caller receives.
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

public final class CustomDialogConditionsCloseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private CustomDialogConditionsCloseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonOk, @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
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
  public static CustomDialogConditionsCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogConditionsCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent instead, and bind would search the wrong tree. parent is still passed so the
    // root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.custom_dialog_conditions_close_account, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogConditionsCloseAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      return new CustomDialogConditionsCloseAccountBinding((LinearLayout) rootView, buttonOk,
          textDesc, textTitle);
    }
    // Reached only through a break, with id still holding the first lookup that failed; if
    // textDesc were missing, the message names textDesc and textTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
