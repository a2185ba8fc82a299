/*
 * Gives typed access to the back button and title of the toolbar_default layout, and exposes the
 * layout's RelativeLayout root through both getRoot and the toolbarCustomWhite field. The
 * one-argument inflate defers to the three-argument one, which inflates the tree and hands it to
 * bind. bind checks that both required children exist and throws before building any holder if one
 * is missing.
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

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  /**
   * Holds the root itself, the same reference as rootView, not a separately found child.
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  private ToolbarDefaultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull TextView title, @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the inflated root and never the
    // parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order decides which id is reported: if buttonBack is missing, title is never
    // looked up and the message names buttonBack.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A cast, not a lookup, so a root of another class throws ClassCastException.
      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarDefaultBinding((RelativeLayout) rootView, buttonBack, title,
          toolbarCustomWhite);
    }
    // Reached only by a break, with id still naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
