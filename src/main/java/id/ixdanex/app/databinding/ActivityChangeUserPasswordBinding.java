/*
 * Builds a typed holder for the password change screen: two password inputs, each with a show
 * button inside its own RelativeLayout, a save button and a toolbar. The inflate overloads inflate
 * R.layout.activity_change_user_password and delegate to bind, which checks each required child by
 * id and builds the instance only when all exist. A missing child ends binding with a
 * NullPointerException naming its id, so a constructed binding never holds a null view.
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

public final class ActivityChangeUserPasswordBinding implements ViewBinding {
  /**
   * LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final ImageView buttonShowPassword;

  @NonNull
  public final ImageView buttonShowPasswordAgain;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPasswordAgain;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutPasswordAgain;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind constructs this, after confirming that no argument is null.
   */
  private ActivityChangeUserPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSave, @NonNull ImageView buttonShowPassword,
      @NonNull ImageView buttonShowPasswordAgain, @NonNull EditText inputPassword,
      @NonNull EditText inputPasswordAgain, @NonNull RelativeLayout layoutPassword,
      @NonNull RelativeLayout layoutPasswordAgain, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonShowPassword = buttonShowPassword;
    this.buttonShowPasswordAgain = buttonShowPasswordAgain;
    this.inputPassword = inputPassword;
    this.inputPasswordAgain = inputPasswordAgain;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordAgain = layoutPasswordAgain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a non-null parent still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_change_user_password, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup failed and id names that view. Example: if
    // layoutPassword is missing, id is R.id.layoutPassword when the break runs, and
    // layoutPasswordAgain and toolbar are never looked up.
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonShowPassword;
      ImageView buttonShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPassword == null) {
        break missingId;
      }

      id = R.id.buttonShowPasswordAgain;
      ImageView buttonShowPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPasswordAgain == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputPasswordAgain;
      EditText inputPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordAgain == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPasswordAgain;
      RelativeLayout layoutPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar view is wrapped by ToolbarDefaultBinding.bind before being stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityChangeUserPasswordBinding((LinearLayout) rootView, buttonSave,
          buttonShowPassword, buttonShowPasswordAgain, inputPassword, inputPasswordAgain,
          layoutPassword, layoutPasswordAgain, binding_toolbar);
    }
    // The failed id becomes a name like package:id/layoutPassword for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
