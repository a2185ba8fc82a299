/*
 * Binds the custom_dialog_alert_funding_bsi layout to typed fields: a LinearLayout root with a
 * title, an HtmlTextView description, and action and cancel text views. The inflate overloads
 * create the layout and pass its root to bind. bind finds all four children by ID and either
 * returns a new binding or throws, naming the first child it could not find. getRoot returns the
 * root view; the fields give direct access to the children.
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

public final class CustomDialogAlertFundingBsiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final TextView buttonCancel;

  /**
   * textDesc is typed as the library's HtmlTextView, so the layout's textDesc view has to be that
   * class or a subclass of it.
   */
  @NonNull
  public final HtmlTextView textDesc;

  @NonNull
  public final TextView textTitle;

  private CustomDialogAlertFundingBsiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAction, @NonNull TextView buttonCancel,
      @NonNull HtmlTextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonCancel = buttonCancel;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertFundingBsiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertFundingBsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent; a
    // given parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.custom_dialog_alert_funding_bsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertFundingBsiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break sends control past this block with id left at the ID that failed; for example, a
    // missing textDesc leaves id at R.id.textDesc.
    missingId: {
      id = R.id.buttonAction;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.textDesc;
      // findChildViewById is generic, and its result is cast to this local's type, so a textDesc
      // of some other view class throws ClassCastException here instead of breaking out.
      HtmlTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CustomDialogAlertFundingBsiBinding((LinearLayout) rootView, buttonAction,
          buttonCancel, textDesc, textTitle);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in id/textDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
