/*
 * Holds typed references to the back-to-home TextView, the image and the included toolbar of the
 * layout R.layout.activity_register_trainer_on_process. Callers get an instance through an inflate
 * method or by calling bind on an existing view. Both paths end in bind, which checks the three
 * views in turn and builds the instance through the private constructor.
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

public final class ActivityRegisterTrainerOnProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonBackToHome;

  @NonNull
  public final ImageView image;

  /**
   * Nested binding of type ToolbarDefaultBinding, not the ToolbarDefaultDashboardBinding used by
   * ActivityRegisterTrainerBinding.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityRegisterTrainerOnProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonBackToHome, @NonNull ImageView image,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonBackToHome = buttonBackToHome;
    this.image = image;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterTrainerOnProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterTrainerOnProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built. Attaching happens below so that
    // bind gets the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_trainer_on_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterTrainerOnProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If buttonBackToHome and image are found but toolbar is not, id is R.id.toolbar at the break,
    // and that ID's resource name ends the exception message.
    missingId: {
      id = R.id.buttonBackToHome;
      TextView buttonBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToHome == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityRegisterTrainerOnProcessBinding((RelativeLayout) rootView, buttonBackToHome,
          image, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
