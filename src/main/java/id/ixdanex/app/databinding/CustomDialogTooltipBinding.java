/*
 * Holds typed references to the root and five child views of the custom_dialog_tooltip layout.
 * Both inflate overloads create the view tree and hand it to bind, which finds each child by id
 * and builds the instance through the private constructor. All references are final and set once,
 * so one binding describes one inflated tree. bind fails with a NullPointerException naming the
 * first child it cannot find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class CustomDialogTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonOk;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconOk;

  @NonNull
  public final LinearLayout layoutTooltip;

  @NonNull
  public final LinearLayout rootLayout;

  private CustomDialogTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonOk, @NonNull TextView buttonSkip, @NonNull TextView description,
      @NonNull ImageView iconOk, @NonNull LinearLayout layoutTooltip,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.buttonSkip = buttonSkip;
    this.description = description;
    this.iconOk = iconOk;
    this.layoutTooltip = layoutTooltip;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.custom_dialog_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break from this labeled block skips the return and falls to the throw with id still
    // holding the failed lookup. Lookups run in field order, so if both buttonSkip and iconOk are
    // missing, the message names buttonSkip only.
    missingId: {
      id = R.id.buttonOk;
      LinearLayout buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconOk;
      ImageView iconOk = ViewBindings.findChildViewById(rootView, id);
      if (iconOk == null) {
        break missingId;
      }

      id = R.id.layoutTooltip;
      LinearLayout layoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltip == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a child, so rootLayout and getRoot() return the
      // same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new CustomDialogTooltipBinding((LinearLayout) rootView, buttonOk, buttonSkip,
          description, iconOk, layoutTooltip, rootLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
