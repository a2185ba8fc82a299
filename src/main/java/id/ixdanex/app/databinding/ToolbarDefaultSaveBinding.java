/*
 * Binds the toolbar_default_save layout: a root RelativeLayout with a buttonBack ImageView, a
 * buttonSave TextView and a title TextView. Callers inflate through either overload or pass an
 * existing root to bind, which is the single place views are resolved; it checks the three
 * children in order and either returns a complete binding or throws.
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

public final class ToolbarDefaultSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView title;

  /**
   * Holds the root itself, the same object as rootView, because bind casts rootView to fill this
   * field.
   */
  @NonNull
  public final RelativeLayout toolbarDefaultAdd;

  private ToolbarDefaultSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonSave, @NonNull TextView title,
      @NonNull RelativeLayout toolbarDefaultAdd) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.title = title;
    this.toolbarDefaultAdd = toolbarDefaultAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_default_save, parent, false);
    // Attachment is done here rather than by inflate, so the root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultSaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      // buttonSave is looked up as a TextView, not an ImageView, so the layout must declare that
      // ID on a TextView or a subclass of it.
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      RelativeLayout toolbarDefaultAdd = (RelativeLayout) rootView;

      return new ToolbarDefaultSaveBinding((RelativeLayout) rootView, buttonBack, buttonSave, title,
          toolbarDefaultAdd);
    }
    // Reached only by a break; getResourceName turns the failed int ID back into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
