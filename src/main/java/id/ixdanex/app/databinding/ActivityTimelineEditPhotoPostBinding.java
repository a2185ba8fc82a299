/*
 * Binds the activity_timeline_edit_photo_post layout to typed fields: a RelativeLayout root, a
 * TextView, a plain View, a RecyclerView and a toolbar wrapped in ToolbarCustomDefaultBinding.
 * inflate builds the view tree and hands its root to bind. bind resolves the four IDs in order and
 * constructs the binding only when all of them are found.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityTimelineEditPhotoPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View lineToolbar;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final ToolbarCustomDefaultBinding toolbar;

  /**
   * Reached only through bind, once every required view has been located.
   */
  private ActivityTimelineEditPhotoPostBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAdd, @NonNull View lineToolbar, @NonNull RecyclerView revList,
      @NonNull ToolbarCustomDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.lineToolbar = lineToolbar;
    this.revList = revList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineEditPhotoPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineEditPhotoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so bind receives the layout root. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_timeline_edit_photo_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineEditPhotoPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If, say, btnAdd and lineToolbar exist but revList does not, the block is left with id equal
    // to R.id.revList, and the toolbar is never searched.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.lineToolbar;
      View lineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lineToolbar == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCustomDefaultBinding binding_toolbar = ToolbarCustomDefaultBinding.bind(toolbar);

      // The cast fails with a ClassCastException unless rootView is a RelativeLayout.
      return new ActivityTimelineEditPhotoPostBinding((RelativeLayout) rootView, btnAdd, lineToolbar,
          revList, binding_toolbar);
    }
    // Converts the ID of the first view that was not found into its resource name, so the
    // exception message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
