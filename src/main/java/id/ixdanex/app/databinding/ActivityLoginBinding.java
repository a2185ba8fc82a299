/*
 * Builds and holds typed references to the views of the activity_login layout, so callers read
 * fields instead of repeating lookups. Either inflate creates that layout and hands its root to
 * bind, or bind is called directly on an existing root. bind resolves each required view by ID in
 * a fixed order, wraps the included toolbar in its own binding, and only then calls the private
 * constructor. The instance stores these references and nothing else.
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

import id.ixdanex.app.R;

/**
 * Every public field is set once in the constructor and is non-null, because bind builds no
 * instance when any view is missing.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonFacebook;

  @NonNull
  public final LoginButton buttonFacebookHidden;

  @NonNull
  public final TextView buttonForgotPassword;

  @NonNull
  public final LinearLayout buttonGoogle;

  @NonNull
  public final SignInButton buttonGoogleHidden;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final LinearLayout buttonRegister;

  @NonNull
  public final ImageView buttonShowPassword;

  @NonNull
  public final ImageView indicatorFailed;

  @NonNull
  public final ImageView indicatorSuccess;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLoginWith;

  /**
   * Holds a nested binding for the included toolbar rather than a raw view, so the toolbar's inner
   * views are reached through its fields.
   */
  @NonNull
  public final ToolbarCustomLoginBinding toolbarLogin;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonFacebook, @NonNull LoginButton buttonFacebookHidden,
      @NonNull TextView buttonForgotPassword, @NonNull LinearLayout buttonGoogle,
      @NonNull SignInButton buttonGoogleHidden, @NonNull TextView buttonLogin,
      @NonNull LinearLayout buttonRegister, @NonNull ImageView buttonShowPassword,
      @NonNull ImageView indicatorFailed, @NonNull ImageView indicatorSuccess,
      @NonNull EditText inputPassword, @NonNull EditText inputUsername,
      @NonNull RelativeLayout layoutPassword, @NonNull FrameLayout layoutProgress,
      @NonNull RelativeLayout layoutUsername, @NonNull ProgressBar progressBar,
      @NonNull TextView textLoginWith, @NonNull ToolbarCustomLoginBinding toolbarLogin) {
    this.rootView = rootView;
    this.buttonFacebook = buttonFacebook;
    this.buttonFacebookHidden = buttonFacebookHidden;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonGoogle = buttonGoogle;
    this.buttonGoogleHidden = buttonGoogleHidden;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonShowPassword = buttonShowPassword;
    this.indicatorFailed = indicatorFailed;
    this.indicatorSuccess = indicatorSuccess;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.layoutPassword = layoutPassword;
    this.layoutProgress = layoutProgress;
    this.layoutUsername = layoutUsername;
    this.progressBar = progressBar;
    this.textLoginWith = textLoginWith;
    this.toolbarLogin = toolbarLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params for the root, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root
    // remains added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.buttonFacebook;
      // Lookups run in this fixed order. Only the first missing view is reported, and the views
      // after it are never checked.
      LinearLayout buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.buttonFacebookHidden;
      LoginButton buttonFacebookHidden = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookHidden == null) {
        break missingId;
      }

      id = R.id.buttonForgotPassword;
      TextView buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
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
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      LinearLayout buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.buttonShowPassword;
      ImageView buttonShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPassword == null) {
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

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputUsername;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      RelativeLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textLoginWith;
      TextView textLoginWith = ViewBindings.findChildViewById(rootView, id);
      if (textLoginWith == null) {
        break missingId;
      }

      id = R.id.toolbarLogin;
      // Looked up as a plain View because it is an included layout, whose own binding resolves the
      // views inside it.
      View toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }
      // Reached only after the toolbar view was found, so the nested bind never receives null
      // here.
      ToolbarCustomLoginBinding binding_toolbarLogin = ToolbarCustomLoginBinding.bind(toolbarLogin);

      // The cast requires the layout root to be a LinearLayout. Any other root type fails with
      // ClassCastException even when every child is present.
      return new ActivityLoginBinding((LinearLayout) rootView, buttonFacebook, buttonFacebookHidden,
          buttonForgotPassword, buttonGoogle, buttonGoogleHidden, buttonLogin, buttonRegister,
          buttonShowPassword, indicatorFailed, indicatorSuccess, inputPassword, inputUsername,
          layoutPassword, layoutProgress, layoutUsername, progressBar, textLoginWith,
          binding_toolbarLogin);
    }
    // For example, if buttonForgotPassword is absent, id is R.id.buttonForgotPassword at the
    // break, and getResourceName turns it into its full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The missing view is reported only through this exception's
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
