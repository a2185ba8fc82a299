/*
 * Gives typed access to the seven required children of the
 * activity_check_code_otp_verification_social layout, whose root is a LinearLayout. Both inflate
 * overloads hand the inflated root to bind. bind resolves each child in order and either builds
 * the immutable binding or throws naming the first missing view. getRoot returns the bound root.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;

import id.ixdanex.app.R;

public final class ActivityCheckCodeOtpVerificationSocialBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the root given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonResendOtp;

  @NonNull
  public final TextView buttonVerification;

  @NonNull
  public final TextView counterTime;

  @NonNull
  public final LinearLayout layoutResendOtp;

  @NonNull
  public final TextView otpNumber;

  @NonNull
  public final Pinview pinview;

  /**
   * Called only from bind after all seven lookups succeed, so no field is ever null.
   */
  private ActivityCheckCodeOtpVerificationSocialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonResendOtp,
      @NonNull TextView buttonVerification, @NonNull TextView counterTime,
      @NonNull LinearLayout layoutResendOtp, @NonNull TextView otpNumber,
      @NonNull Pinview pinview) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonResendOtp = buttonResendOtp;
    this.buttonVerification = buttonVerification;
    this.counterTime = counterTime;
    this.layoutResendOtp = layoutResendOtp;
    this.otpNumber = otpNumber;
    this.pinview = pinview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCodeOtpVerificationSocialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCodeOtpVerificationSocialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent.
    // Attaching, if asked for, is done separately next.
    View root = inflater.inflate(R.layout.activity_check_code_otp_verification_social, parent,
        false);
    // When this is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCodeOtpVerificationSocialBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here with id still set to the ID being checked. The success
    // return is skipped and the error path runs.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonResendOtp;
      TextView buttonResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendOtp == null) {
        break missingId;
      }

      id = R.id.buttonVerification;
      TextView buttonVerification = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerification == null) {
        break missingId;
      }

      id = R.id.counterTime;
      TextView counterTime = ViewBindings.findChildViewById(rootView, id);
      if (counterTime == null) {
        break missingId;
      }

      id = R.id.layoutResendOtp;
      LinearLayout layoutResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendOtp == null) {
        break missingId;
      }

      id = R.id.otpNumber;
      TextView otpNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber == null) {
        break missingId;
      }

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCheckCodeOtpVerificationSocialBinding((LinearLayout) rootView, buttonBack,
          buttonResendOtp, buttonVerification, counterTime, layoutResendOtp, otpNumber, pinview);
    }
    // Example: if counterTime is missing, id is R.id.counterTime and the message ends with
    // package:id/counterTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
