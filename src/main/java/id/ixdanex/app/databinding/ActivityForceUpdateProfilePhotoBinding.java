/*
 * Gives typed access to the children of the activity_force_update_profile_photo layout, including
 * a MaskedEditText birthdate field from the maskededittext library and a nested binding for the
 * included toolbar. inflate creates the tree and then always hands the root to bind. bind checks
 * nineteen descendants in a fixed order, then binds the included toolbar through
 * ToolbarCustomCloseSaveBinding.bind, and only then builds the object. As a result, every field of
 * a returned binding is non-null and final. If a view is missing, bind throws a
 * NullPointerException naming the first absent id, and no binding is created.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vicmikhailau.maskededittext.MaskedEditText;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityForceUpdateProfilePhotoBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. It must be a RelativeLayout to survive
   * the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonEditPhotoCover;

  @NonNull
  public final TextView buttonEditPhotoProfile;

  @NonNull
  public final TextView counterBio;

  @NonNull
  public final TextView descUsername;

  @NonNull
  public final ImageView indicatorFailed;

  @NonNull
  public final ImageView indicatorSuccess;

  @NonNull
  public final EditText inputBio;

  /**
   * The field is typed as MaskedEditText, so the view with this id must be that library class, not
   * a plain EditText.
   */
  @NonNull
  public final MaskedEditText inputBirthdate;

  /**
   * The field is declared as TextView rather than EditText, so callers get only TextView methods
   * through it.
   */
  @NonNull
  public final TextView inputGender;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final RelativeLayout layoutInputUsername;

  @NonNull
  public final FrameLayout layoutProgress;

  /**
   * The field is declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * The field is typed as the project's FixFocusErrorNestedScrollView, so the layout must use that
   * class for this id.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textUsername;

  /**
   * This field is a nested binding, not a raw view. The included toolbar's children are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarCustomCloseSaveBinding toolbarDefault;

  /**
   * The constructor is private, so instances come only from bind after all twenty lookups succeed.
   * The order of parameters matches the call in bind exactly.
   */
  private ActivityForceUpdateProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonEditPhotoCover, @NonNull TextView buttonEditPhotoProfile,
      @NonNull TextView counterBio, @NonNull TextView descUsername,
      @NonNull ImageView indicatorFailed, @NonNull ImageView indicatorSuccess,
      @NonNull EditText inputBio, @NonNull MaskedEditText inputBirthdate,
      @NonNull TextView inputGender, @NonNull EditText inputName, @NonNull EditText inputUsername,
      @NonNull RelativeLayout layoutInputUsername, @NonNull FrameLayout layoutProgress,
      @NonNull View line, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ImageView photo, @NonNull ImageView photoCover, @NonNull ProgressBar progressBar,
      @NonNull TextView textUsername, @NonNull ToolbarCustomCloseSaveBinding toolbarDefault) {
    this.rootView = rootView;
    this.buttonEditPhotoCover = buttonEditPhotoCover;
    this.buttonEditPhotoProfile = buttonEditPhotoProfile;
    this.counterBio = counterBio;
    this.descUsername = descUsername;
    this.indicatorFailed = indicatorFailed;
    this.indicatorSuccess = indicatorSuccess;
    this.inputBio = inputBio;
    this.inputBirthdate = inputBirthdate;
    this.inputGender = inputGender;
    this.inputName = inputName;
    this.inputUsername = inputUsername;
    this.layoutInputUsername = layoutInputUsername;
    this.layoutProgress = layoutProgress;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.photoCover = photoCover;
    this.progressBar = progressBar;
    this.textUsername = textUsername;
    this.toolbarDefault = toolbarDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false, so the returned View is the layout root. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_force_update_profile_photo, parent, false);
    // Attaching is done here after inflation. A true flag needs a non-null parent, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateProfilePhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. For
    // example, if every view up to inputBio is found but inputBirthdate is not, the block exits at
    // the eighth check, the message names inputBirthdate, and the remaining lookups, including the
    // toolbar, never run.
    missingId: {
      id = R.id.buttonEditPhotoCover;
      TextView buttonEditPhotoCover = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPhotoCover == null) {
        break missingId;
      }

      id = R.id.buttonEditPhotoProfile;
      TextView buttonEditPhotoProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPhotoProfile == null) {
        break missingId;
      }

      id = R.id.counterBio;
      TextView counterBio = ViewBindings.findChildViewById(rootView, id);
      if (counterBio == null) {
        break missingId;
      }

      id = R.id.descUsername;
      TextView descUsername = ViewBindings.findChildViewById(rootView, id);
      if (descUsername == null) {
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

      id = R.id.inputBio;
      EditText inputBio = ViewBindings.findChildViewById(rootView, id);
      if (inputBio == null) {
        break missingId;
      }

      id = R.id.inputBirthdate;
      // The lookup's return type is inferred from the declared variable. If the view with this id
      // is not a MaskedEditText, the failure is a ClassCastException, not the missing-view
      // exception.
      MaskedEditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.id.inputGender;
      TextView inputGender = ViewBindings.findChildViewById(rootView, id);
      if (inputGender == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputUsername;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.layoutInputUsername;
      RelativeLayout layoutInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputUsername == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoCover;
      ImageView photoCover = ViewBindings.findChildViewById(rootView, id);
      if (photoCover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.toolbarDefault;
      // The toolbar is looked up as a plain View because only its presence is checked here. The
      // typed nested binding is built on the next line.
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      // Checking the included toolbar's children is left to ToolbarCustomCloseSaveBinding.bind. It
      // runs only after all nineteen outer views are found, and any exception it throws passes out
      // of this method.
      ToolbarCustomCloseSaveBinding binding_toolbarDefault = ToolbarCustomCloseSaveBinding.bind(toolbarDefault);

      // The root is cast to RelativeLayout here. The nested toolbar binding is passed in place of
      // the raw toolbar view.
      return new ActivityForceUpdateProfilePhotoBinding((RelativeLayout) rootView,
          buttonEditPhotoCover, buttonEditPhotoProfile, counterBio, descUsername, indicatorFailed,
          indicatorSuccess, inputBio, inputBirthdate, inputGender, inputName, inputUsername,
          layoutInputUsername, layoutProgress, line, nestedScrollView, photo, photoCover,
          progressBar, textUsername, binding_toolbarDefault);
    }
    // This line is reached only after a break, so id holds the first missing view's id. It is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
