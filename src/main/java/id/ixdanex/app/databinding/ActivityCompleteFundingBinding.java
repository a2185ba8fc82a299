/*
 * Wraps the activity_complete_funding layout in a binding of two text buttons, an image and an
 * included toolbar. inflate builds the tree and calls bind. bind finds each required view in order
 * and wraps the toolbar view in a ToolbarDefaultBinding, or throws naming the first missing id.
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

public final class ActivityCompleteFundingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCheckStatus;

  @NonNull
  public final TextView buttonGoToMain;

  @NonNull
  public final ImageView image;

  /**
   * Nested binding for the included toolbar layout, built in bind from the toolbar view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private ActivityCompleteFundingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCheckStatus, @NonNull TextView buttonGoToMain,
      @NonNull ImageView image, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonCheckStatus = buttonCheckStatus;
    this.buttonGoToMain = buttonGoToMain;
    this.image = image;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_funding, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself never attaches because
    // attachToRoot is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteFundingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, and id still names the missing view; later views
    // are not searched.
    missingId: {
      id = R.id.buttonCheckStatus;
      TextView buttonCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckStatus == null) {
        break missingId;
      }

      id = R.id.buttonGoToMain;
      TextView buttonGoToMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToMain == null) {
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

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCompleteFundingBinding((RelativeLayout) rootView, buttonCheckStatus,
          buttonGoToMain, image, binding_toolbar);
    }
    // The message carries the full resource name, e.g. one ending in :id/image when the image view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
