/*
 * Holds typed references to the root and the twenty-five child views of
 * R.layout.fragment_register_info_user. Work flows from either inflate overload into bind, which
 * finds the children one id at a time and then passes them all to the private constructor. If any
 * id is absent, bind stops at that lookup and throws an exception that names the resource, so a
 * caller either gets a binding whose fields are all non-null or gets no binding at all. getRoot
 * returns the inflated RelativeLayout, and the view instances are not replaced after construction.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Field names mirror the layout ids looked up in bind, so renaming an id in the layout also means
 * changing the matching field, the constructor parameter and the lookup.
 */
public final class FragmentRegisterInfoUserBinding implements ViewBinding {
  /**
   * Returned from getRoot; bind stores the view it was given after casting it to RelativeLayout,
   * so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClearLocation;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final LinearLayout buttonRegister;

  @NonNull
  public final ImageView buttonShowPassword;

  @NonNull
  public final ImageView buttonShowPasswordAgain;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final LinearLayout clickableLayout;

  /**
   * Declared as ImageView, so bind accepts an ImageView or any subclass of it at this id.
   */
  @NonNull
  public final ImageView indicatorFailed;

  @NonNull
  public final ImageView indicatorSuccess;

  /**
   * Because AutoCompleteTextView extends EditText, such a view at this id would still bind, while
   * a view that is not an EditText would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPasswordAgain;

  @NonNull
  public final AutoCompleteTextView inputRegency;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutPasswordAgain;

  /**
   * layoutProgress and progressBar are separate required lookups, so the layout must contain both
   * ids, wherever they sit in the tree.
   */
  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutRegency;

  @NonNull
  public final RelativeLayout layoutSpinnerProvince;

  @NonNull
  public final RelativeLayout layoutSpinnerRegency;

  @NonNull
  public final RelativeLayout layoutUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final Spinner spinnerRegency;

  @NonNull
  public final TextView textAgree;

  /**
   * Private, so only bind can call it, after every argument has been checked for null; the
   * parameter order is the same alphabetical order in which bind runs its lookups.
   */
  private FragmentRegisterInfoUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClearLocation, @NonNull TextView buttonNext,
      @NonNull LinearLayout buttonRegister, @NonNull ImageView buttonShowPassword,
      @NonNull ImageView buttonShowPasswordAgain, @NonNull CheckBox checkBoxAgree,
      @NonNull LinearLayout clickableLayout, @NonNull ImageView indicatorFailed,
      @NonNull ImageView indicatorSuccess, @NonNull EditText inputPassword,
      @NonNull EditText inputPasswordAgain, @NonNull AutoCompleteTextView inputRegency,
      @NonNull EditText inputUsername, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutPassword, @NonNull RelativeLayout layoutPasswordAgain,
      @NonNull FrameLayout layoutProgress, @NonNull RelativeLayout layoutRegency,
      @NonNull RelativeLayout layoutSpinnerProvince, @NonNull RelativeLayout layoutSpinnerRegency,
      @NonNull RelativeLayout layoutUsername, @NonNull ProgressBar progressBar,
      @NonNull Spinner spinnerProvince, @NonNull Spinner spinnerRegency,
      @NonNull TextView textAgree) {
    this.rootView = rootView;
    this.buttonClearLocation = buttonClearLocation;
    this.buttonNext = buttonNext;
    this.buttonRegister = buttonRegister;
    this.buttonShowPassword = buttonShowPassword;
    this.buttonShowPasswordAgain = buttonShowPasswordAgain;
    this.checkBoxAgree = checkBoxAgree;
    this.clickableLayout = clickableLayout;
    this.indicatorFailed = indicatorFailed;
    this.indicatorSuccess = indicatorSuccess;
    this.inputPassword = inputPassword;
    this.inputPasswordAgain = inputPasswordAgain;
    this.inputRegency = inputRegency;
    this.inputUsername = inputUsername;
    this.layoutBottom = layoutBottom;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordAgain = layoutPasswordAgain;
    this.layoutProgress = layoutProgress;
    this.layoutRegency = layoutRegency;
    this.layoutSpinnerProvince = layoutSpinnerProvince;
    this.layoutSpinnerRegency = layoutSpinnerRegency;
    this.layoutUsername = layoutUsername;
    this.progressBar = progressBar;
    this.spinnerProvince = spinnerProvince;
    this.spinnerRegency = spinnerRegency;
    this.textAgree = textAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is returned as is; the parent only supplies
    // layout params, and attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_register_info_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup throws even though the root has already been
    // attached.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it comes from this layout or one
   * with the same ids and view types.
   */
  @NonNull
  public static FragmentRegisterInfoUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Leaving the block with a break skips the return and falls through to the error path; the
    // block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.buttonClearLocation;
      ImageView buttonClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearLocation == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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

      id = R.id.buttonShowPasswordAgain;
      ImageView buttonShowPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPasswordAgain == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.clickableLayout;
      LinearLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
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

      id = R.id.inputPasswordAgain;
      EditText inputPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordAgain == null) {
        break missingId;
      }

      id = R.id.inputRegency;
      AutoCompleteTextView inputRegency = ViewBindings.findChildViewById(rootView, id);
      if (inputRegency == null) {
        break missingId;
      }

      id = R.id.inputUsername;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        // For example, with inputUsername absent, every lookup up to inputRegency succeeds, id
        // holds R.id.inputUsername at this break, the twelve remaining lookups are skipped, and
        // the exception names that id.
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPasswordAgain;
      RelativeLayout layoutPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordAgain == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutRegency;
      RelativeLayout layoutRegency = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegency == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerProvince;
      RelativeLayout layoutSpinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerProvince == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerRegency;
      RelativeLayout layoutSpinnerRegency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerRegency == null) {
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

      id = R.id.spinnerProvince;
      Spinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.spinnerRegency;
      Spinner spinnerRegency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegency == null) {
        break missingId;
      }

      id = R.id.textAgree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have returned a view; the cast on rootView
      // throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentRegisterInfoUserBinding((RelativeLayout) rootView, buttonClearLocation,
          buttonNext, buttonRegister, buttonShowPassword, buttonShowPasswordAgain, checkBoxAgree,
          clickableLayout, indicatorFailed, indicatorSuccess, inputPassword, inputPasswordAgain,
          inputRegency, inputUsername, layoutBottom, layoutPassword, layoutPasswordAgain,
          layoutProgress, layoutRegency, layoutSpinnerProvince, layoutSpinnerRegency,
          layoutUsername, progressBar, spinnerProvince, spinnerRegency, textAgree);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers that want to
    // recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
