/*
 * Wraps the toolbar_custom_login layout and exposes its back image, register text, title text and
 * RelativeLayout root as final fields. inflate builds the view tree and delegates to bind. bind
 * looks each child up by id and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException that names the missing id.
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

public final class ToolbarCustomLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  private ToolbarCustomLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView register, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.register = register;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps inflate returning the toolbar root, which bind
    // needs. The parent still provides layout params, and addView below does the attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_custom_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, with id naming
    // that view. This skips the constructor, so no binding is made with a null field.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarCustomLoginBinding((RelativeLayout) rootView, buttonBack, register, title,
          toolbarCustomWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
