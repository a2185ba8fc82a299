/*
 * Wraps the toolbar_default_account layout and exposes its back, message, notification and setting
 * images, a down image, four nested RelativeLayouts, a title, a plain View and the RelativeLayout
 * root as final fields. The inflate overloads produce the root and hand it to bind. bind runs
 * eleven child lookups in a fixed order and casts the root, throwing on the first absent id. The
 * private constructor receives all thirteen views only after every check passes, so no field is
 * ever null.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ToolbarDefaultAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final ImageView buttonNotification;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final ImageView imgDown;

  /**
   * This and the next three RelativeLayouts are required like the buttons; a layout missing any
   * one of them fails the whole binding.
   */
  @NonNull
  public final RelativeLayout layoutButtonMessage;

  @NonNull
  public final RelativeLayout layoutButtonNotification;

  @NonNull
  public final RelativeLayout layoutCountMessage;

  @NonNull
  public final RelativeLayout layoutCountNotification;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  /**
   * Typed as plain View, so bind accepts any view type under this id. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Argument order must match the call in bind. Several adjacent parameters share a type, so
   * swapping two of them would compile and assign the wrong views to the fields.
   */
  private ToolbarDefaultAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonMessage,
      @NonNull ImageView buttonNotification, @NonNull ImageView buttonSetting,
      @NonNull ImageView imgDown, @NonNull RelativeLayout layoutButtonMessage,
      @NonNull RelativeLayout layoutButtonNotification,
      @NonNull RelativeLayout layoutCountMessage,
      @NonNull RelativeLayout layoutCountNotification, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite, @NonNull View view) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonMessage = buttonMessage;
    this.buttonNotification = buttonNotification;
    this.buttonSetting = buttonSetting;
    this.imgDown = imgDown;
    this.layoutButtonMessage = layoutButtonMessage;
    this.layoutButtonNotification = layoutButtonNotification;
    this.layoutCountMessage = layoutCountMessage;
    this.layoutCountNotification = layoutCountNotification;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the toolbar root for bind.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_default_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Eleven child lookups run in declaration order, and the first null breaks out with id still
    // set. For example, a layout lacking both layoutCountMessage and view reports
    // layoutCountMessage.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonMessage;
      ImageView buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.buttonNotification;
      ImageView buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.buttonSetting;
      ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.layoutButtonMessage;
      RelativeLayout layoutButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonMessage == null) {
        break missingId;
      }

      id = R.id.layoutButtonNotification;
      RelativeLayout layoutButtonNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNotification == null) {
        break missingId;
      }

      id = R.id.layoutCountMessage;
      RelativeLayout layoutCountMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountMessage == null) {
        break missingId;
      }

      id = R.id.layoutCountNotification;
      RelativeLayout layoutCountNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountNotification == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens before the view lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when view is also missing.
      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ToolbarDefaultAccountBinding((RelativeLayout) rootView, buttonBack, buttonMessage,
          buttonNotification, buttonSetting, imgDown, layoutButtonMessage, layoutButtonNotification,
          layoutCountMessage, layoutCountNotification, title, toolbarCustomWhite, view);
    }
    // Reached only by a break. id names the failed lookup, which is resolved to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
