/*
 * Binds the custom_dialog_request_shipping layout: a LinearLayout root with a title TextView, two
 * EditTexts, and two TextViews named buttonCancel and buttonOk. Both inflate methods end in bind.
 * bind looks up the five children in order and either returns a binding holding all of them or
 * throws NullPointerException naming the first id it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogRequestShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final EditText inputLink;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; the only caller is bind, once every view has been found.
   */
  private CustomDialogRequestShippingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk, @NonNull EditText inputLink,
      @NonNull EditText inputText, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.inputLink = inputLink;
    this.inputText = inputText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRequestShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRequestShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_dialog_request_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRequestShippingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block early, and id still names the view that was missing.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      // The lookup's generic result is cast to TextView by this assignment, so a different view
      // class under this id fails with ClassCastException.
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.inputLink;
      EditText inputLink = ViewBindings.findChildViewById(rootView, id);
      if (inputLink == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout.
      return new CustomDialogRequestShippingBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          inputLink, inputText, textTitle);
    }
    // Example: if textTitle is the only missing view, all four earlier lookups succeed, and the
    // message names R.id.textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
