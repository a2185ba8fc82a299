/*
 * Binds the custom_dialog_alert_print_shipping_label layout to typed fields: a LinearLayout root
 * with a title, an action text view, and two pairs of text views named desc1/desc2 and
 * point1/point2. The inflate overloads create the layout and pass its root to bind. bind checks
 * all six children in a fixed order, stops at the first missing one and throws with its resource
 * name. Otherwise it returns a binding that only holds the references, and getRoot returns the
 * root.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogAlertPrintShippingLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  /**
   * point1 and point2 are separate TextViews, looked up right after desc1 and desc2 in bind.
   */
  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView textTitle;

  private CustomDialogAlertPrintShippingLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAction, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView point1, @NonNull TextView point2, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.point1 = point1;
    this.point2 = point2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertPrintShippingLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned without being added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertPrintShippingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the layout root and not the parent;
    // the parent, if given, still supplies layout params, and attaching is done manually below.
    View root = inflater.inflate(R.layout.custom_dialog_alert_print_shipping_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertPrintShippingLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Six checks run in the order buttonAction, desc1, desc2, point1, point2, textTitle, and each
    // break keeps id at the one that failed; for example, if point1 and textTitle are both
    // missing, the error names point1.
    missingId: {
      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new CustomDialogAlertPrintShippingLabelBinding((LinearLayout) rootView, buttonAction,
          desc1, desc2, point1, point2, textTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing point1 produces a message
    // ending with id/point1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
