/*
 * Binds a small layout of two text inputs and two clickable text views to typed references, with a
 * LinearLayout as root. inflate inflates the layout and passes its root to bind, which looks up
 * the four views in order, throws naming the first one missing, and otherwise returns a binding
 * that holds them. Reading the inputs and reacting to clicks is left to the caller.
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

public final class ActivityRegexDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCheck;

  @NonNull
  public final TextView buttonConvert;

  /**
   * inputString and inputText are separate EditText fields; the binding keeps no text of its own,
   * so each value must be read from its view when needed.
   */
  @NonNull
  public final EditText inputString;

  @NonNull
  public final EditText inputText;

  private ActivityRegexDriveBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonCheck,
      @NonNull TextView buttonConvert, @NonNull EditText inputString, @NonNull EditText inputText) {
    this.rootView = rootView;
    this.buttonCheck = buttonCheck;
    this.buttonConvert = buttonConvert;
    this.inputString = inputString;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegexDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegexDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_regex_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegexDriveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonCheck;
      TextView buttonCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheck == null) {
        break missingId;
      }

      id = R.id.buttonConvert;
      TextView buttonConvert = ViewBindings.findChildViewById(rootView, id);
      if (buttonConvert == null) {
        break missingId;
      }

      id = R.id.inputString;
      EditText inputString = ViewBindings.findChildViewById(rootView, id);
      if (inputString == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // Unlike the referral bindings, the root is cast to LinearLayout, so this bind must be given
      // the root of this layout and not a RelativeLayout.
      return new ActivityRegexDriveBinding((LinearLayout) rootView, buttonCheck, buttonConvert,
          inputString, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
