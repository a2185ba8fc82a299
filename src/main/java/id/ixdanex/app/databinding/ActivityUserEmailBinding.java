/*
 * Wraps the user-email layout, whose LinearLayout root holds two TextViews and a toolbar. bind
 * resolves those three children of the root inflated from R.layout.activity_user_email. It turns
 * the toolbar child into a ToolbarDefaultBinding and stores all of them in final fields.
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

public final class ActivityUserEmailBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot narrows its return type to LinearLayout and bind
   * casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonChange;

  @NonNull
  public final TextView email;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityUserEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonChange, @NonNull TextView email,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.email = email;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false defers attaching to the check below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block with id still set to that view's ID.
    missingId: {
      id = R.id.buttonChange;
      TextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is resolved last, so its nested binding is built only after both TextViews
      // were found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast succeeds only if the inflated root is a LinearLayout, matching the rootView
      // field.
      return new ActivityUserEmailBinding((LinearLayout) rootView, buttonChange, email,
          binding_toolbar);
    }
    // Example: a layout without email fails the second lookup, so the message ends in id/email and
    // the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
