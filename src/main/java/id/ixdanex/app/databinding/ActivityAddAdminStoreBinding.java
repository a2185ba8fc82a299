/*
 * Holds direct references to the text inputs, image views, progress bar and frame, selector
 * layout, text views, plain View children and a nested toolbar binding under one inflated layout
 * root. inflate builds the tree and passes its root to bind. bind checks each required child by id
 * in a fixed order and constructs the object only when all are present; otherwise it throws and
 * names the first missing id. All fields are final and set once by the private constructor.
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

public final class ActivityAddAdminStoreBinding implements ViewBinding {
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
   * Holds the nested binding built from the view under the toolbar id, not that View itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView typeAccess;

  /**
   * Parameter order follows field order, with toolbar placed before typeAccess. bind must pass
   * arguments in exactly this order, because same-typed neighbours (the two indicator ImageViews,
   * the two EditTexts, the two Views) would still compile if swapped.
   */
  private ActivityAddAdminStoreBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates detached with no parent, so the root element's layout_ attributes are not resolved
   * until the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityAddAdminStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAdminStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the inflated layout. With true, inflate
    // would return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_add_admin_store, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException; the view is also attached before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdminStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any null lookup breaks out of this labeled block to the exception code, so checking stops at
    // the first missing view and later ids are not examined.
    missingId: {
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
      // The toolbar binding is built before typeAccess is looked up. If typeAccess is missing,
      // this binding is discarded and the message names typeAccess.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.typeAccess;
      TextView typeAccess = ViewBindings.findChildViewById(rootView, id);
      if (typeAccess == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException after all lookups have passed.
      return new ActivityAddAdminStoreBinding((RelativeLayout) rootView, buttonSendAccess, imgDown,
          indicatorFailedEmail, indicatorSuccessEmail, inputEmail, inputName, label, layoutInfo,
          layoutProgressEmail, line, lineTypeAccess, progressBarEmail, selectTypeAccess,
          showTypeAccess, binding_toolbar, typeAccess);
    }
    // Reached only through a break. getResourceName expands the saved id into its full
    // package:id/entry name, for example one ending in id/typeAccess, so the message shows which
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
