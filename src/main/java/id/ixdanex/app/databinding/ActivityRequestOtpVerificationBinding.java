/*
 * Holds typed references to the views of the activity_request_otp_verification layout, so callers
 * can reach them without looking them up by id. Both inflate methods inflate that layout and pass
 * its root to bind. bind resolves each required child view in a fixed order, wraps the included
 * toolbar in a ToolbarCustomRegisterBinding and builds the instance through the private
 * constructor. Every field is final, so one instance describes exactly one inflated view tree,
 * whose root getRoot returns.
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

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.tabs.TabLayout;

import id.ixdanex.app.R;

public final class ActivityRequestOtpVerificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonFacebook;

  @NonNull
  public final LoginButton buttonFacebookHidden;

  @NonNull
  public final LinearLayout buttonGoogle;

  @NonNull
  public final SignInButton buttonGoogleHidden;

  @NonNull
  public final LinearLayout buttonLogin;

  @NonNull
  public final TextView buttonRegister;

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
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textLoginWith;

  @NonNull
  public final TextView textNumber;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through this
   * object and its root through its getRoot.
   */
  @NonNull
  public final ToolbarCustomRegisterBinding toolbarRegister;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private ActivityRequestOtpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonFacebook, @NonNull LoginButton buttonFacebookHidden,
      @NonNull LinearLayout buttonGoogle, @NonNull SignInButton buttonGoogleHidden,
      @NonNull LinearLayout buttonLogin, @NonNull TextView buttonRegister,
      @NonNull TextView descPhone, @NonNull ImageView indicatorFailed,
      @NonNull ImageView indicatorSuccess, @NonNull EditText inputPhone,
      @NonNull RelativeLayout layoutPhone, @NonNull FrameLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull TextView textLoginWith, @NonNull TextView textNumber,
      @NonNull ToolbarCustomRegisterBinding toolbarRegister) {
    this.rootView = rootView;
    this.buttonFacebook = buttonFacebook;
    this.buttonFacebookHidden = buttonFacebookHidden;
    this.buttonGoogle = buttonGoogle;
    this.buttonGoogleHidden = buttonGoogleHidden;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.descPhone = descPhone;
    this.indicatorFailed = indicatorFailed;
    this.indicatorSuccess = indicatorSuccess;
    this.inputPhone = inputPhone;
    this.layoutPhone = layoutPhone;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.textLoginWith = textLoginWith;
    this.textNumber = textNumber;
    this.toolbarRegister = toolbarRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned tree is detached and its root's XML layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityRequestOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false makes the parent supply layout parameters while inflate returns
    // the inflated root itself rather than the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_request_otp_verification, parent, false);
    // The root is added by hand only here, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every listed id among its descendants. When
   * several views are missing, only the first in lookup order is reported: if both inputPhone and
   * tabLayout are absent, the message names inputPhone because it is checked first.
   */
  @NonNull
  public static ActivityRequestOtpVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this labelled block before the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.buttonFacebook;
      LinearLayout buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.buttonFacebookHidden;
      LoginButton buttonFacebookHidden = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookHidden == null) {
        break missingId;
      }

      id = R.id.buttonGoogle;
      LinearLayout buttonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogle == null) {
        break missingId;
      }

      id = R.id.buttonGoogleHidden;
      SignInButton buttonGoogleHidden = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleHidden == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      LinearLayout buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      TextView buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textLoginWith;
      TextView textLoginWith = ViewBindings.findChildViewById(rootView, id);
      if (textLoginWith == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.toolbarRegister;
      // Fetched as a plain View because it is the root of an included layout. The check here only
      // confirms that root exists; its children are resolved by ToolbarCustomRegisterBinding.bind.
      View toolbarRegister = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegister == null) {
        break missingId;
      }
      ToolbarCustomRegisterBinding binding_toolbarRegister = ToolbarCustomRegisterBinding.bind(toolbarRegister);

      // The cast to LinearLayout runs only after every lookup has succeeded, so a root of the
      // wrong type surfaces here as a ClassCastException rather than as a missing-view error.
      return new ActivityRequestOtpVerificationBinding((LinearLayout) rootView, buttonFacebook,
          buttonFacebookHidden, buttonGoogle, buttonGoogleHidden, buttonLogin, buttonRegister,
          descPhone, indicatorFailed, indicatorSuccess, inputPhone, layoutPhone, layoutProgress,
          progressBar, tabLayout, textLoginWith, textNumber, binding_toolbarRegister);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, for example id.ixdanex.app:id/inputPhone, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
