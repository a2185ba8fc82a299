/*
 * Holds typed references to the views of the activity_request_otp_verification_social layout: a
 * login container, a send text view, the phone entry with its success and failure indicators, a
 * progress overlay and an included toolbar. Both inflate methods inflate that layout and pass its
 * root to bind. bind checks each required view in a fixed order and builds the instance through
 * the private constructor. Every field is final, so one instance stays tied to a single inflated
 * tree.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityRequestOtpVerificationSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLogin;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final TextView descPhone;

  @NonNull
  public final ImageView indicatorFailed;

  @NonNull
  public final ImageView indicatorSuccess;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNumber;

  /**
   * The included toolbar is held as its own binding, so its children are reached through this
   * nested object rather than as fields here.
   */
  @NonNull
  public final ToolbarCustomRegisterBinding toolbar;

  /**
   * Private so every instance passes through bind, which has rejected any missing view before this
   * runs.
   */
  private ActivityRequestOtpVerificationSocialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLogin, @NonNull TextView buttonSend,
      @NonNull TextView descPhone, @NonNull ImageView indicatorFailed,
      @NonNull ImageView indicatorSuccess, @NonNull EditText inputPhone,
      @NonNull RelativeLayout layoutPhone, @NonNull FrameLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView textNumber,
      @NonNull ToolbarCustomRegisterBinding toolbar) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonSend = buttonSend;
    this.descPhone = descPhone;
    this.indicatorFailed = indicatorFailed;
    this.indicatorSuccess = indicatorSuccess;
    this.inputPhone = inputPhone;
    this.layoutPhone = layoutPhone;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.textNumber = textNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the tree comes back detached, and its root's XML layout parameters are not
   * applied against any container.
   */
  @NonNull
  public static ActivityRequestOtpVerificationSocialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestOtpVerificationSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters but not attached here, so inflate returns the
    // inflated root that bind must start from.
    View root = inflater.inflate(R.layout.activity_request_otp_verification_social, parent, false);
    // parent is dereferenced only on this branch, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout whose descendants carry every listed id. The first id
   * missing in lookup order is the one reported, so if descPhone and textNumber are both absent,
   * descPhone is named.
   */
  @NonNull
  public static ActivityRequestOtpVerificationSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, while id keeps the value
    // that was not found.
    missingId: {
      id = R.id.buttonLogin;
      LinearLayout buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.descPhone;
      TextView descPhone = ViewBindings.findChildViewById(rootView, id);
      if (descPhone == null) {
        break missingId;
      }

      id = R.id.indicatorFailed;
      ImageView indicatorFailed = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailed == null) {
        break missingId;
      }

      id = R.id.indicatorSuccess;
      ImageView indicatorSuccess = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccess == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included root is checked here; the toolbar's own children are resolved by
      // ToolbarCustomRegisterBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomRegisterBinding binding_toolbar = ToolbarCustomRegisterBinding.bind(toolbar);

      // The root is cast only after all lookups pass, so a root of another type fails here with a
      // ClassCastException instead of a missing-view message.
      return new ActivityRequestOtpVerificationSocialBinding((LinearLayout) rootView, buttonLogin,
          buttonSend, descPhone, indicatorFailed, indicatorSuccess, inputPhone, layoutPhone,
          layoutProgress, progressBar, textNumber, binding_toolbar);
    }
    // Reached only through a break. The resource name, such as id.ixdanex.app:id/buttonSend, makes
    // the error name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
