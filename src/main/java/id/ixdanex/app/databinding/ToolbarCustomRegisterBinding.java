/*
 * Wraps the toolbar_custom_register layout and exposes its back image, login text, title text and
 * RelativeLayout root as final fields. The inflate overloads create the views and hand the root to
 * bind. bind resolves each child by id in order and throws when one is absent, so every returned
 * binding holds non-null views.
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

public final class ToolbarCustomRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarCustomWhite;

  private ToolbarCustomRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView login, @NonNull TextView title,
      @NonNull RelativeLayout toolbarCustomWhite) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.login = login;
    this.title = title;
    this.toolbarCustomWhite = toolbarCustomWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_custom_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // Checked after buttonBack, so a layout missing both buttonBack and login reports buttonBack
      // in the exception.
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbarCustomWhite = (RelativeLayout) rootView;

      return new ToolbarCustomRegisterBinding((RelativeLayout) rootView, buttonBack, login, title,
          toolbarCustomWhite);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
