/*
 * Binds the forgot-password OTP layout, rooted at a LinearLayout, to typed references for its
 * descendant views. The included toolbar is wrapped in its own ToolbarDefaultBinding. The inflate
 * overloads build the tree from the layout resource and hand the root to bind. bind looks up
 * eleven ids in order, builds the nested toolbar binding last, and either returns an instance with
 * all fields set or throws naming the first missing id.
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

public final class ActivityOtpForgotPasswordBinding implements ViewBinding {
  /**
   * This is the view given to bind, exposed only through getRoot. All lookups search beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonRegister;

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
   * Unlike the other fields, this holds a nested binding built from the toolbar view, so the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private, so the only path to an instance is bind, after every lookup has
   * succeeded.
   */
  private ActivityOtpForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonRegister, @NonNull TextView buttonSend,
      @NonNull TextView descPhone, @NonNull ImageView indicatorFailed,
      @NonNull ImageView indicatorSuccess, @NonNull EditText inputPhone,
      @NonNull RelativeLayout layoutPhone, @NonNull FrameLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView textNumber,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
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

  @NonNull
  public static ActivityOtpForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes have nothing to resolve
    // against, and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Attachment happens
    // through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so a break leaves it naming the failed view. For
    // example, if all views through inputPhone are found but layoutPhone is missing, the message
    // names layoutPhone and nothing after it is checked.
    missingId: {
      id = R.id.buttonRegister;
      LinearLayout buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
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
      // The lookup is typed as a plain View, because the toolbar is checked here only for presence
      // before its own binding resolves its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view is known to be non-null. Anything
      // ToolbarDefaultBinding.bind throws passes straight out of this method.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityOtpForgotPasswordBinding((LinearLayout) rootView, buttonRegister,
          buttonSend, descPhone, indicatorFailed, indicatorSuccess, inputPhone, layoutPhone,
          layoutProgress, progressBar, textNumber, binding_toolbar);
    }
    // The numeric id becomes its package:type/entry resource name, so the message shows a readable
    // id such as id/layoutPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
