/*
 * Gives typed access to the views of the activity_new_image_picker layout, including a nested
 * binding for the included toolbar. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up each view by id and builds the object only after all are found; otherwise it
 * throws with the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityNewImagePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonManageAccess;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final RelativeLayout layoutDirectory;

  @NonNull
  public final LinearLayout layoutManageAccess;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView selectDirectory;

  /**
   * Holds a binding object for the toolbar layout rather than a plain view, so the toolbar's own
   * child views are reached through it.
   */
  @NonNull
  public final ToolbarCustomDefaultBinding toolbar;

  private ActivityNewImagePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonManageAccess, @NonNull ImageView iconDown,
      @NonNull RelativeLayout layoutDirectory, @NonNull LinearLayout layoutManageAccess,
      @NonNull View line, @NonNull View line2, @NonNull RecyclerView revListData,
      @NonNull TextView selectDirectory, @NonNull ToolbarCustomDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonManageAccess = buttonManageAccess;
    this.iconDown = iconDown;
    this.layoutDirectory = layoutDirectory;
    this.layoutManageAccess = layoutManageAccess;
    this.line = line;
    this.line2 = line2;
    this.revListData = revListData;
    this.selectDirectory = selectDirectory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here, so root stays the
    // layout's own top view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.buttonManageAccess;
      TextView buttonManageAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageAccess == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.layoutDirectory;
      RelativeLayout layoutDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectory == null) {
        break missingId;
      }

      id = R.id.layoutManageAccess;
      LinearLayout layoutManageAccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageAccess == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.selectDirectory;
      TextView selectDirectory = ViewBindings.findChildViewById(rootView, id);
      if (selectDirectory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View first, since it is the root of another layout, and
      // is only null-checked here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding. Nothing here catches what that call throws, so
      // any failure raised there passes straight out of this method.
      ToolbarCustomDefaultBinding binding_toolbar = ToolbarCustomDefaultBinding.bind(toolbar);

      // Reached only when every lookup succeeded; rootView must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityNewImagePickerBinding((RelativeLayout) rootView, buttonManageAccess,
          iconDown, layoutDirectory, layoutManageAccess, line, line2, revListData, selectDirectory,
          binding_toolbar);
    }
    // A missing view is reported by its full resource name, such as one ending in id/revListData,
    // inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
