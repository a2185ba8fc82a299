/*
 * Wraps the user-phone layout, whose LinearLayout root holds two TextViews and a toolbar. The root
 * inflated from R.layout.activity_user_phone goes to bind, which finds the three children and
 * wraps the toolbar in a ToolbarDefaultBinding. The private constructor then keeps all of them in
 * final fields.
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

public final class ActivityUserPhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout, matching the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonChange;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityUserPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonChange, @NonNull TextView phone,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching with addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so the error path after this block always names the view whose
    // lookup returned null.
    missingId: {
      id = R.id.buttonChange;
      TextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created only once the toolbar view itself was found, and it
      // is the final lookup step.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivityUserPhoneBinding((LinearLayout) rootView, buttonChange, phone,
          binding_toolbar);
    }
    // Example: if buttonChange is missing, the first check breaks out, so the message ends in
    // id/buttonChange and phone is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
