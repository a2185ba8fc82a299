/*
 * Binds the custom_dialog_alert_group layout to typed fields: a LinearLayout root with a title, an
 * HtmlTextView description, cancel and send text views, and a nested LinearLayout named
 * layoutBottom. The inflate overloads create the layout and hand its root to bind. bind looks up
 * the five children in a fixed order and throws on the first one it cannot find. A successful
 * binding holds only these references, with getRoot returning the root.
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class CustomDialogAlertGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSend;

  /**
   * layoutBottom is exposed as a LinearLayout, so the layout's view with that ID must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed as HtmlTextView, so a textDesc of any other class fails the lookup's cast in bind.
   */
  @NonNull
  public final HtmlTextView textDesc;

  @NonNull
  public final TextView textTitle;

  private CustomDialogAlertGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonSend,
      @NonNull LinearLayout layoutBottom, @NonNull HtmlTextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.layoutBottom = layoutBottom;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root for bind instead of
    // the parent; the parent, when given, still supplies layout params, and addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.custom_dialog_alert_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The checks run buttonCancel, buttonSend, layoutBottom, textDesc, textTitle; a break leaves
    // id at the first failing ID, so if layoutBottom and textTitle are both missing, only
    // layoutBottom is named.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.textDesc;
      HtmlTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new CustomDialogAlertGroupBinding((LinearLayout) rootView, buttonCancel, buttonSend,
          layoutBottom, textDesc, textTitle);
    }
    // The resource name comes back as package:type/entry, so the message ends with, for example,
    // id/layoutBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
