/*
 * Inflates the QR screen layout and exposes its logo, name text, QR image and toolbar as typed,
 * non-null fields. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order, wraps the toolbar include in its own
 * ToolbarDefaultBinding, and builds the holder. If any view cannot be found, bind throws instead,
 * naming the first missing id.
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

public final class ActivityMyQractivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrImage;

  /**
   * Holds a nested binding instead of a View because the toolbar is an included layout, which bind
   * passes to ToolbarDefaultBinding.bind.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityMyQractivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull ImageView qrImage, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.qrImage = qrImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQractivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a parent and is
    // never attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that inflate returns the layout's own root
    // rather than parent, which is the view bind must receive; parent still supplies layout params
    // when given. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_my_qractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQractivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        // Leaving the labeled block skips the constructor and jumps to the error path, with id
        // still holding the lookup that failed.
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityMyQractivityBinding((RelativeLayout) rootView, logo, name, qrImage,
          binding_toolbar);
    }
    // Reached only through a break. For example, a missing qrImage leaves id at R.id.qrImage, so
    // getResourceName yields a name ending in id/qrImage and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
