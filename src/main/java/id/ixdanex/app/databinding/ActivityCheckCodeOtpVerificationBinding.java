/*
 * Gives typed access to the views of the activity_check_code_otp_verification layout, whose root
 * is a LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks nine required children in a fixed order and fails on the first one absent, so a returned
 * instance always has every field set.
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

public final class ActivityCheckCodeOtpVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind was given, cast to LinearLayout.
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
  public final ImageView iconWA;

  @NonNull
  public final TextView layoutDescOtp;

  @NonNull
  public final LinearLayout layoutResendOtp;

  @NonNull
  public final TextView otpNumber;

  @NonNull
  public final Pinview pinview;

  /**
   * Private, so bind is the only way in, and bind calls it only once every view is found.
   */
  private ActivityCheckCodeOtpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonResendOtp,
      @NonNull TextView buttonVerification, @NonNull TextView counterTime,
      @NonNull ImageView iconWA, @NonNull TextView layoutDescOtp,
      @NonNull LinearLayout layoutResendOtp, @NonNull TextView otpNumber,
      @NonNull Pinview pinview) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonResendOtp = buttonResendOtp;
    this.buttonVerification = buttonVerification;
    this.counterTime = counterTime;
    this.iconWA = iconWA;
    this.layoutDescOtp = layoutDescOtp;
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
  public static ActivityCheckCodeOtpVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCodeOtpVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent.
    // Attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_check_code_otp_verification, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCodeOtpVerificationBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id holding the ID of the missing view. That skips the return
    // and reaches the exception below.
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

      id = R.id.iconWA;
      ImageView iconWA = ViewBindings.findChildViewById(rootView, id);
      if (iconWA == null) {
        break missingId;
      }

      id = R.id.layoutDescOtp;
      TextView layoutDescOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescOtp == null) {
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCheckCodeOtpVerificationBinding((LinearLayout) rootView, buttonBack,
          buttonResendOtp, buttonVerification, counterTime, iconWA, layoutDescOtp, layoutResendOtp,
          otpNumber, pinview);
    }
    // Example: if layoutDescOtp is absent, the lookups stop there with id equal to
    // R.id.layoutDescOtp. The message ends with package:id/layoutDescOtp, and the later lookups
    // for layoutResendOtp, otpNumber and pinview never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
