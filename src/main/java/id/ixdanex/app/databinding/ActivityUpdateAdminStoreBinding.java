/*
 * Binds the views of the activity_update_admin_store layout: name and email inputs, email check
 * indicators with a progress area, an access-type selector, a send button and the included
 * toolbar. Both inflate overloads produce the view tree and delegate to bind. bind fills every
 * field before the private constructor runs and throws on the first required id it cannot find, so
 * every instance it returns holds a non-null reference in each field.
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

import id.ixdanex.app.R;

public final class ActivityUpdateAdminStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSendAccess;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView indicatorFailedEmail;

  @NonNull
  public final ImageView indicatorSuccessEmail;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView layoutInfo;

  @NonNull
  public final FrameLayout layoutProgressEmail;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTypeAccess;

  @NonNull
  public final ProgressBar progressBarEmail;

  @NonNull
  public final RelativeLayout selectTypeAccess;

  @NonNull
  public final TextView showTypeAccess;

  /**
   * Holds the nested binding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView typeAccess;

  /**
   * Argument order follows the field order, with toolbar between showTypeAccess and typeAccess.
   * The return in bind must pass its values in exactly this order, because several adjacent
   * parameters share a type and a swap would still compile.
   */
  private ActivityUpdateAdminStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSendAccess, @NonNull ImageView imgDown,
      @NonNull ImageView indicatorFailedEmail, @NonNull ImageView indicatorSuccessEmail,
      @NonNull EditText inputEmail, @NonNull EditText inputName, @NonNull TextView label,
      @NonNull TextView layoutInfo, @NonNull FrameLayout layoutProgressEmail, @NonNull View line,
      @NonNull View lineTypeAccess, @NonNull ProgressBar progressBarEmail,
      @NonNull RelativeLayout selectTypeAccess, @NonNull TextView showTypeAccess,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView typeAccess) {
    this.rootView = rootView;
    this.buttonSendAccess = buttonSendAccess;
    this.imgDown = imgDown;
    this.indicatorFailedEmail = indicatorFailedEmail;
    this.indicatorSuccessEmail = indicatorSuccessEmail;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.label = label;
    this.layoutInfo = layoutInfo;
    this.layoutProgressEmail = layoutProgressEmail;
    this.line = line;
    this.lineTypeAccess = lineTypeAccess;
    this.progressBarEmail = progressBarEmail;
    this.selectTypeAccess = selectTypeAccess;
    this.showTypeAccess = showTypeAccess;
    this.toolbar = toolbar;
    this.typeAccess = typeAccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAdminStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root and supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAdminStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_admin_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAdminStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Any break leaves this block and skips the return, so reaching the code after it always means
    // the id in id was not found.
    missingId: {
      // Views are looked up in field order, and only the first absent id is reported. If both
      // inputEmail and typeAccess are missing, the message names inputEmail.
      id = R.id.buttonSendAccess;
      TextView buttonSendAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendAccess == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.indicatorFailedEmail;
      ImageView indicatorFailedEmail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedEmail == null) {
        break missingId;
      }

      id = R.id.indicatorSuccessEmail;
      ImageView indicatorSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSuccessEmail == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      TextView layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutProgressEmail;
      // A view with this id of another type causes a ClassCastException on this assignment rather
      // than the missing-view exception.
      FrameLayout layoutProgressEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressEmail == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineTypeAccess;
      View lineTypeAccess = ViewBindings.findChildViewById(rootView, id);
      if (lineTypeAccess == null) {
        break missingId;
      }

      id = R.id.progressBarEmail;
      ProgressBar progressBarEmail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEmail == null) {
        break missingId;
      }

      id = R.id.selectTypeAccess;
      RelativeLayout selectTypeAccess = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeAccess == null) {
        break missingId;
      }

      id = R.id.showTypeAccess;
      TextView showTypeAccess = ViewBindings.findChildViewById(rootView, id);
      if (showTypeAccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before typeAccess is looked up. If typeAccess is then
      // missing, this nested binding is discarded and the exception names typeAccess.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.typeAccess;
      TextView typeAccess = ViewBindings.findChildViewById(rootView, id);
      if (typeAccess == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The cast requires the root view to be a
      // RelativeLayout.
      return new ActivityUpdateAdminStoreBinding((RelativeLayout) rootView, buttonSendAccess, imgDown,
          indicatorFailedEmail, indicatorSuccessEmail, inputEmail, inputName, label, layoutInfo,
          layoutProgressEmail, line, lineTypeAccess, progressBarEmail, selectTypeAccess,
          showTypeAccess, binding_toolbar, typeAccess);
    }
    // id holds the failing lookup's id, because each assignment happens just before its check. The
    // name is resolved from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
