/*
 * Gives typed access to the views of the toolbar_inbox layout: a back icon, a notification icon,
 * two RelativeLayout containers and a title, all under a RelativeLayout root. Inflation and lookup
 * are split, so bind also works on a view inflated elsewhere. The instance only stores references
 * and reads no view state.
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

public final class ToolbarInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonNotification;

  @NonNull
  public final RelativeLayout layoutButtonNotification;

  @NonNull
  public final RelativeLayout layoutCountNotification;

  @NonNull
  public final TextView title;

  /**
   * Bound to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ToolbarInboxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonNotification,
      @NonNull RelativeLayout layoutButtonNotification,
      @NonNull RelativeLayout layoutCountNotification, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNotification = buttonNotification;
    this.layoutButtonNotification = layoutButtonNotification;
    this.layoutCountNotification = layoutCountNotification;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_inbox, parent, false);
    // Attaching happens only after inflation succeeds. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarInboxBinding bind(@NonNull View rootView) {
    int id;
    // Five children are looked up in declaration order. If layoutButtonNotification and title are
    // both absent, layoutButtonNotification is reported because it comes first.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNotification;
      ImageView buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.layoutButtonNotification;
      // findChildViewById is generic, so the declared RelativeLayout type acts as a cast. A view
      // of another type with this id fails with ClassCastException.
      RelativeLayout layoutButtonNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNotification == null) {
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

      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarInboxBinding((RelativeLayout) rootView, buttonBack, buttonNotification,
          layoutButtonNotification, layoutCountNotification, title, toolbarCustomWhite);
    }
    // Reached only through break, with id set to the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
