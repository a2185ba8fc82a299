/*
 * Wraps an editable-photo list item: a RelativeLayout root holding an image and two LinearLayout
 * children named as delete and edit buttons. The inflate overloads build the tree from
 * item_adapter_timeline_edit_photo_posts and pass it to bind. bind looks up the children in a
 * fixed order and throws on the first one missing. Otherwise it builds a binding whose fields all
 * point into that one tree.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTimelineEditPhotoPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The delete control is a LinearLayout, not a Button, so any click handling attaches to the
   * layout as a whole.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  /**
   * This is the same object as rootView, cast from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout itemAdapterTimelineEditPhotoPosts;

  @NonNull
  public final ImageView photo;

  private ItemAdapterTimelineEditPhotoPostsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnEdit,
      @NonNull RelativeLayout itemAdapterTimelineEditPhotoPosts, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.itemAdapterTimelineEditPhotoPosts = itemAdapterTimelineEditPhotoPosts;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineEditPhotoPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineEditPhotoPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only provides layout params; the attach is done
    // by addView. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_adapter_timeline_edit_photo_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineEditPhotoPostsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // The check order sets which id an error names. With btnEdit and photo both absent, the
      // message names btnEdit.
      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both button
      // layouts were found.
      RelativeLayout itemAdapterTimelineEditPhotoPosts = (RelativeLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemAdapterTimelineEditPhotoPostsBinding((RelativeLayout) rootView, btnDelete,
          btnEdit, itemAdapterTimelineEditPhotoPosts, photo);
    }
    // The numeric id from the failing check is turned into its resource name so the thrown message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
