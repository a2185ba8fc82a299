/*
 * Wraps the toolbar_default_primary layout in an object whose fields point straight at its
 * buttonBack ImageView, its title TextView and its root RelativeLayout. Both inflate overloads end
 * in bind, which looks up the two children and throws naming the first one absent, so a binding is
 * never built with a null view.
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

public final class ToolbarDefaultPrimaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  /**
   * Not a separate view: bind fills it with the root, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  private ToolbarDefaultPrimaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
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
  public static ToolbarDefaultPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have no container to resolve against, and the
    // returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_default_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultPrimaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buttonBack;
      // findChildViewById is generic, so a view under this ID that is not an ImageView throws
      // ClassCastException at this assignment instead of giving null.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarDefaultPrimaryBinding((RelativeLayout) rootView, buttonBack, title,
          toolbarCustomWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
