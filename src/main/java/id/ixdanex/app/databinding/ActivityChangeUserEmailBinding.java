/*
 * Builds a typed holder for the views of the user email change screen, rooted in a LinearLayout.
 * Either inflate overload inflates R.layout.activity_change_user_email and passes the root to
 * bind, and bind can also be called on an existing view tree. bind resolves each required child by
 * id, in declaration order, and only when every one is present calls the private constructor, so
 * no instance can have a null field. The included toolbar is held as a nested
 * ToolbarDefaultBinding.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityChangeUserEmailBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView buttonVerification;

  @NonNull
  public final TextView emailRegistered;

  @NonNull
  public final ImageView indicatorFailedEmail;

  @NonNull
  public final ImageView indicatorSuccessEmail;

  @NonNull
  public final EditText inputEmailNew;

  @NonNull
  public final TextView labelEmailRegistered;

  @NonNull
  public final FrameLayout layoutProgressEmail;

  @NonNull
  public final View lineEmailRegistered;

  @NonNull
  public final ProgressBar progressBarEmail;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private constructor; bind is the sole caller and has null-checked every argument before this
   * point.
   */
  private ActivityChangeUserEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextView buttonVerification,
      @NonNull TextView emailRegistered, @NonNull ImageView indicatorFailedEmail,
      @NonNull ImageView indicatorSuccessEmail, @NonNull EditText inputEmailNew,
      @NonNull TextView labelEmailRegistered, @NonNull FrameLayout layoutProgressEmail,
      @NonNull View lineEmailRegistered, @NonNull ProgressBar progressBarEmail,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonVerification = buttonVerification;
    this.emailRegistered = emailRegistered;
    this.indicatorFailedEmail = indicatorFailedEmail;
    this.indicatorSuccessEmail = indicatorSuccessEmail;
    this.inputEmailNew = inputEmailNew;
    this.labelEmailRegistered = labelEmailRegistered;
    this.layoutProgressEmail = layoutProgressEmail;
    this.lineEmailRegistered = lineEmailRegistered;
    this.progressBarEmail = progressBarEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the returned root is not attached anywhere and the caller
   * must add it.
   */
  @NonNull
  public static ActivityChangeUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root; a supplied
    // parent still informs the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_change_user_email, parent, false);
    // When attaching, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first missing child ends this block early with id set to that child's id. Example: if
    // emailRegistered is absent, the three lookups before it succeed, id becomes
    // R.id.emailRegistered, and control skips to the exception below without checking
    // indicatorFailedEmail or anything after it.
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonVerification;
      TextView buttonVerification = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerification == null) {
        break missingId;
      }

      id = R.id.emailRegistered;
      TextView emailRegistered = ViewBindings.findChildViewById(rootView, id);
      if (emailRegistered == null) {
        break missingId;
      }

      id = R.id.indicatorFailedEmail;
      ImageView indicatorFailedEmail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedEmail == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessEmail;
      ImageView indicatorSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessEmail == null) {
        break missingId;
      }

      id = R.id.inputEmailNew;
      EditText inputEmailNew = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailNew == null) {
        break missingId;
      }

      id = R.id.labelEmailRegistered;
      TextView labelEmailRegistered = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailRegistered == null) {
        break missingId;
      }

      id = R.id.layoutProgressEmail;
      FrameLayout layoutProgressEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressEmail == null) {
        break missingId;
      }

      id = R.id.lineEmailRegistered;
      View lineEmailRegistered = ViewBindings.findChildViewById(rootView, id);
      if (lineEmailRegistered == null) {
        break missingId;
      }

      id = R.id.progressBarEmail;
      ProgressBar progressBarEmail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a generic View, then turned into the nested toolbar binding by
      // ToolbarDefaultBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Casting the root throws ClassCastException when it is not a LinearLayout, regardless of
      // whether the children were found.
      return new ActivityChangeUserEmailBinding((LinearLayout) rootView, buttonSave,
          buttonVerification, emailRegistered, indicatorFailedEmail, indicatorSuccessEmail,
          inputEmailNew, labelEmailRegistered, layoutProgressEmail, lineEmailRegistered,
          progressBarEmail, binding_toolbar);
    }
    // Only a break reaches here; the id is turned into its resource name, such as one ending in
    // id/emailRegistered, so the NullPointerException names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
