/*
 * Looks up the single required description view of the custom_dialog_guide layout and holds it
 * beside the root. Inflating builds the tree and passes its root to bind, which builds the binding
 * or throws when description is absent.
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

public final class CustomDialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  private CustomDialogGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,

        null, false);
  }

  @NonNull
  public static CustomDialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is required, so the labeled block either returns a binding or falls through to
   * the throw. The root must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static CustomDialogGuideBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new CustomDialogGuideBinding((LinearLayout) rootView, description);
    }
    // id can only be the description id here, since that lookup is the only one that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
