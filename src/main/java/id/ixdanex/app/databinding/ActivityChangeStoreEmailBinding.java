/*
 * Binds the activity_change_store_email layout, whose root is a LinearLayout, to typed fields.
 * These are four TextViews, an EditText, two indicator ImageViews, a FrameLayout, a ProgressBar, a
 * plain View and the toolbar. inflate builds the layout and passes its root to bind. bind looks up
 * eleven views in a fixed order, wraps the toolbar in a nested ToolbarDefaultBinding and
 * constructs the object only after all are found. A missing view ends bind with a
 * NullPointerException that names the first id that failed.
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

public final class ActivityChangeStoreEmailBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout here, unlike the RelativeLayout roots of
   * ActivityCategoryNewsBinding, ActivityChangeGroupCategoryBinding and
   * ActivityChangeGroupChatTypeBinding.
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

  /**
   * Declared as a plain View, so only View methods such as changing visibility are available
   * without a cast.
   */
  @NonNull
  public final View lineEmailRegistered;

  @NonNull
  public final ProgressBar progressBarEmail;

  /**
   * A nested binding, so the toolbar's own views are read through it rather than from this class
   * directly.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityChangeStoreEmailBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityChangeStoreEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeStoreEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so the result is the layout root. With true the inflater would
    // return the parent, and the LinearLayout cast in bind would then be applied to the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_change_store_email, parent, false);
    // Requires a non-null parent when true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeStoreEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before it searches, so at any break id holds exactly the view
      // that was not found. For example, if every view is present except progressBarEmail, the
      // break leaves id at R.id.progressBarEmail.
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
      // Fetched as a plain View, not a concrete widget, because it is not stored directly;
      // ToolbarDefaultBinding.bind is what reads it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the ten other views were found. Whatever this nested bind does when a view
      // inside the toolbar is missing happens here, outside the missingId handling.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // at this point.
      return new ActivityChangeStoreEmailBinding((LinearLayout) rootView, buttonSave,
          buttonVerification, emailRegistered, indicatorFailedEmail, indicatorSuccessEmail,
          inputEmailNew, labelEmailRegistered, layoutProgressEmail, lineEmailRegistered,
          progressBarEmail, binding_toolbar);
    }
    // Reached only by a break. getResourceName yields the package:id/entry form, so the message
    // reads "Missing required view with ID: " followed by, for example,
    // <package>:id/progressBarEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
