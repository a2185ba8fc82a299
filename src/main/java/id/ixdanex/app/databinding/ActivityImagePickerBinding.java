/*
 * Binds the activity_image_picker layout. The inflate overloads inflate it and pass the root to
 * bind, which finds six views and the toolbar's root by ID and returns them in a new binding. The
 * toolbar is not kept as a view. Its root is handed to ToolbarCustomDefaultBinding.bind, and the
 * nested binding that comes back is stored, so the toolbar's views are reached through that
 * object. A missing view ends bind with a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final RelativeLayout layoutDirectory;

  /**
   * line and line2 are typed as plain View, so a view of any type with these IDs is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final TextView selectDirectory;

  /**
   * Nested binding built in bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarCustomDefaultBinding toolbar;

  private ActivityImagePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDown, @NonNull RelativeLayout layoutDirectory, @NonNull View line,
      @NonNull View line2, @NonNull RecyclerView revListData, @NonNull TextView selectDirectory,
      @NonNull ToolbarCustomDefaultBinding toolbar) {
    this.rootView = rootView;
    this.iconDown = iconDown;
    this.layoutDirectory = layoutDirectory;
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
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns the layout root rather than
    // parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step sets id before the lookup, so breaking out leaves the missing view's ID for the
    // message after the block. Checks run in field order and report only the first miss.
    missingId: {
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
      // Found as a plain View because only the toolbar binding's bind uses it, and that call runs
      // only after the null check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomDefaultBinding binding_toolbar = ToolbarCustomDefaultBinding.bind(toolbar);

      // Casting rootView requires a RelativeLayout root; any other type throws ClassCastException.
      return new ActivityImagePickerBinding((RelativeLayout) rootView, iconDown, layoutDirectory,
          line, line2, revListData, selectDirectory, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
