/*
 * Binds the toolbar_default_dashboard layout: four ImageViews (back, message, notification,
 * profile), four RelativeLayouts named for the message and notification buttons and counts, a
 * title, and the root. inflate builds the tree and passes it to bind. bind looks up nine children
 * one after another and builds the holder only when all nine are present. If one is absent, bind
 * leaves the labeled block with id still set to that child's id and throws a NullPointerException
 * naming it. The root RelativeLayout is both rootView and the public toolbarDefaultDashboard
 * field, one object under two names.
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

public final class ToolbarDefaultDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final ImageView buttonNotification;

  @NonNull
  public final ImageView buttonProfile;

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

  /**
   * Not a child view: bind sets it to the cast root, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout toolbarDefaultDashboard;

  /**
   * Private, and its argument order must match the call at the end of bind, where all eleven
   * references are passed in this order.
   */
  private ToolbarDefaultDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonMessage,
      @NonNull ImageView buttonNotification, @NonNull ImageView buttonProfile,
      @NonNull RelativeLayout layoutButtonMessage,
      @NonNull RelativeLayout layoutButtonNotification,
      @NonNull RelativeLayout layoutCountMessage,
      @NonNull RelativeLayout layoutCountNotification, @NonNull TextView title,
      @NonNull RelativeLayout toolbarDefaultDashboard) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonMessage = buttonMessage;
    this.buttonNotification = buttonNotification;
    this.buttonProfile = buttonProfile;
    this.layoutButtonMessage = layoutButtonMessage;
    this.layoutButtonNotification = layoutButtonNotification;
    this.layoutCountMessage = layoutCountMessage;
    this.layoutCountNotification = layoutCountNotification;
    this.title = title;
    this.toolbarDefaultDashboard = toolbarDefaultDashboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false so that inflate returns the
    // layout root rather than the parent, and the root is attached below when requested; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.toolbar_default_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if buttonProfile is
    // missing, the four layout lookups and the title lookup are skipped and the message names
    // buttonProfile.
    missingId: {
      id = R.id.buttonBack;
      // The generic return is cast to ImageView on assignment, so a different view class under
      // this id throws ClassCastException before the null check.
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

      id = R.id.buttonProfile;
      ImageView buttonProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfile == null) {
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

      // A cast, not a search, so a root of any other class throws ClassCastException here.
      RelativeLayout toolbarDefaultDashboard = (RelativeLayout) rootView;

      return new ToolbarDefaultDashboardBinding((RelativeLayout) rootView, buttonBack,
          buttonMessage, buttonNotification, buttonProfile, layoutButtonMessage,
          layoutButtonNotification, layoutCountMessage, layoutCountNotification, title,
          toolbarDefaultDashboard);
    }
    // id holds the id of the first view that was not found, and getResourceName gives its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
