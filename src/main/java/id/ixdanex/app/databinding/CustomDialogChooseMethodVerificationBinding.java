/*
 * Binds a verification-method dialog whose LinearLayout root holds icons, four TextView labels and
 * two RelativeLayout rows. inflate builds the tree, and bind resolves nine children by ID. The
 * tenth field, layoutMain, is the root itself, so getRoot and layoutMain return the same view.
 * Instances exist only through bind and always have every field set.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogChooseMethodVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelEmailTo;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelSMSTo;

  @NonNull
  public final RelativeLayout layoutEMailTo;

  /**
   * layoutMain is the very object stored in rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSMSTo;

  private CustomDialogChooseMethodVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView icon, @NonNull ImageView icon2,
      @NonNull TextView labelEmail, @NonNull TextView labelEmailTo, @NonNull TextView labelPhone,
      @NonNull TextView labelSMSTo, @NonNull RelativeLayout layoutEMailTo,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutSMSTo) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.icon = icon;
    this.icon2 = icon2;
    this.labelEmail = labelEmail;
    this.labelEmailTo = labelEmailTo;
    this.labelPhone = labelPhone;
    this.labelSMSTo = labelSMSTo;
    this.layoutEMailTo = layoutEMailTo;
    this.layoutMain = layoutMain;
    this.layoutSMSTo = layoutSMSTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogChooseMethodVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogChooseMethodVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false. When attachToParent is
    // true, addView below adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_choose_method_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogChooseMethodVerificationBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the throw reports the first missing view among
    // the nine lookups, checked in order from buttonClose to layoutSMSTo.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelEmailTo;
      TextView labelEmailTo = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailTo == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.labelSMSTo;
      TextView labelSMSTo = ViewBindings.findChildViewById(rootView, id);
      if (labelSMSTo == null) {
        break missingId;
      }

      id = R.id.layoutEMailTo;
      RelativeLayout layoutEMailTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEMailTo == null) {
        break missingId;
      }

      // layoutMain is taken by casting the root instead of by lookup, because findChildViewById
      // searches only the root's descendants and would not match the root's own ID. No null check
      // is needed because rootView is non-null.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // The cast above leaves id set to layoutEMailTo, so id must be reset here for a missing
      // layoutSMSTo to be reported under its own name.
      id = R.id.layoutSMSTo;
      RelativeLayout layoutSMSTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSMSTo == null) {
        break missingId;
      }

      // This is the second cast of the root to LinearLayout. A root of another type has already
      // failed with ClassCastException at the cast for layoutMain.
      return new CustomDialogChooseMethodVerificationBinding((LinearLayout) rootView, buttonClose,
          icon, icon2, labelEmail, labelEmailTo, labelPhone, labelSMSTo, layoutEMailTo, layoutMain,
          layoutSMSTo);
    }
    // Only reached after a break, e.g. "id.ixdanex.app:id/labelPhone" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
