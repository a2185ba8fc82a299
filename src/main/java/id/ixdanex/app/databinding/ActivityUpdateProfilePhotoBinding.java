/*
 * Holds typed references to the views of the activity_update_profile_photo layout. The inflate
 * overloads create the tree and delegate to bind. bind looks up each required child in a fixed
 * order, turns the toolbarDefault view into a ToolbarCustomCloseSaveBinding and builds the
 * instance, or throws as soon as a child is missing. Because of this, every field of a returned
 * object is non-null and of its declared type.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vicmikhailau.maskededittext.MaskedEditText;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * @noinspection ALL
 */
public final class ActivityUpdateProfilePhotoBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the layout, exposed only through getRoot.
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
  public final EditText inputBio;

  /**
   * Declared as the library's MaskedEditText, so the view with id inputBirthdate must be of that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaskedEditText inputBirthdate;

  @NonNull
  public final TextView inputGender;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView inputUsername;

  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoCover;

  @NonNull
  public final TextView textUsername;

  /**
   * Nested binding for the toolbarDefault child, giving access to that sub-layout's views.
   */
  @NonNull
  public final ToolbarCustomCloseSaveBinding toolbarDefault;

  /**
   * Reached only from bind, after every argument has been found and checked.
   */
  private ActivityUpdateProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonEditPhotoCover, @NonNull TextView buttonEditPhotoProfile,
      @NonNull TextView counterBio, @NonNull EditText inputBio,
      @NonNull MaskedEditText inputBirthdate, @NonNull TextView inputGender,
      @NonNull EditText inputName, @NonNull TextView inputUsername, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ImageView photo,
      @NonNull ImageView photoCover, @NonNull TextView textUsername,
      @NonNull ToolbarCustomCloseSaveBinding toolbarDefault) {
    this.rootView = rootView;
    this.buttonEditPhotoCover = buttonEditPhotoCover;
    this.buttonEditPhotoProfile = buttonEditPhotoProfile;
    this.counterBio = counterBio;
    this.inputBio = inputBio;
    this.inputBirthdate = inputBirthdate;
    this.inputGender = inputGender;
    this.inputName = inputName;
    this.inputUsername = inputUsername;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.photo = photo;
    this.photoCover = photoCover;
    this.textUsername = textUsername;
    this.toolbarDefault = toolbarDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not the parent, so
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_update_profile_photo, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfilePhotoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed check breaks out of this block, skipping the return and leaving id set to the
    // view not found. For example, if photo is found but photoCover is not, id ends as
    // R.id.photoCover.
    missingId: {
      id = R.id.buttonEditPhotoCover;
      // Looks among descendants of rootView only and yields null if rootView is not a ViewGroup. A
      // view with a matching id but a different class fails with ClassCastException on assignment.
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

      id = R.id.inputBio;
      EditText inputBio = ViewBindings.findChildViewById(rootView, id);
      if (inputBio == null) {
        break missingId;
      }

      id = R.id.inputBirthdate;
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
      TextView inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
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

      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Only the toolbar's outer view is checked here, and the lookups inside it are left to
      // ToolbarCustomCloseSaveBinding.bind.
      id = R.id.toolbarDefault;
      View toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }
      ToolbarCustomCloseSaveBinding binding_toolbarDefault = ToolbarCustomCloseSaveBinding.bind(toolbarDefault);

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root has
      // another type.
      return new ActivityUpdateProfilePhotoBinding((RelativeLayout) rootView, buttonEditPhotoCover,
          buttonEditPhotoProfile, counterBio, inputBio, inputBirthdate, inputGender, inputName,
          inputUsername, line, nestedScrollView, photo, photoCover, textUsername,
          binding_toolbarDefault);
    }
    // Converts the id left by the last attempted lookup into a name such as package:id/photoCover.
    // The message then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
