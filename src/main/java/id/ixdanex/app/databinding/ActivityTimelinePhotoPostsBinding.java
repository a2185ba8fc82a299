/*
 * Gives typed access to the views of the activity_timeline_photo_posts layout, including a toolbar
 * that gets its own nested binding. The inflate methods inflate the layout and pass the root to
 * bind, which finds each child by id in a fixed order and then calls the private constructor. The
 * first child it cannot find ends binding with a NullPointerException naming that id.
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

public final class ActivityTimelinePhotoPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  /**
   * Held as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View lineToolbar;

  @NonNull
  public final RecyclerView revList;

  /**
   * A nested binding for the toolbar, built by that binding's own bind from the view found by id.
   */
  @NonNull
  public final ToolbarCustomDefaultBinding toolbar;

  private ActivityTimelinePhotoPostsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTimelinePhotoPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePhotoPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets layout params be built; attaching is done below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_timeline_photo_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelinePhotoPostsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break keeps the failing one: with btnAdd and
      // lineToolbar found but revList missing, the message names revList.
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

      // The root is cast to RelativeLayout only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new ActivityTimelinePhotoPostsBinding((RelativeLayout) rootView, btnAdd, lineToolbar,
          revList, binding_toolbar);
    }
    // Reached only through a break; the resource name makes the missing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
