/*
 * Inflates the activity_check_forgot_otp_verification layout and keeps direct references to its
 * root LinearLayout and nine child views, so callers do not have to look the views up themselves.
 * Both inflate overloads end in bind. bind finds each view by id in a fixed order and calls the
 * private constructor only after every lookup succeeds, so each public field is set once and is
 * non-null. If any view is absent, bind throws a NullPointerException naming that view's resource,
 * and no binding object is created.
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

public final class ActivityCheckForgotOtpVerificationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which must be a LinearLayout or the cast in bind throws
   * ClassCastException.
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
   * Private, so an instance can exist only after bind has found all nine views.
   */
  private ActivityCheckForgotOtpVerificationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCheckForgotOtpVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckForgotOtpVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. Attaching here would make inflate
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_check_forgot_otp_verification, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckForgotOtpVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both counterTime and pinview are absent, id stops at
    // counterTime and only that name is reported.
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

      return new ActivityCheckForgotOtpVerificationBinding((LinearLayout) rootView, buttonBack,
          buttonResendOtp, buttonVerification, counterTime, iconWA, layoutDescOtp,
          layoutResendOtp, otpNumber, pinview);
    }
    // getResourceName turns the id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
