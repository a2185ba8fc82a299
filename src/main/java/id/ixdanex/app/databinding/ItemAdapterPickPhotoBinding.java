/*
 * Binds item_adapter_pick_photo to typed references: the root plus seven children, including one
 * whose id is root. Either inflate overload inflates the layout and passes it to bind; bind can
 * also take a view that is already inflated. bind looks up each id in declaration order and throws
 * on the first one missing. Only when every lookup succeeds is the immutable binding built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPickPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundSelected;

  @NonNull
  public final ImageView iconChecked;

  @NonNull
  public final RelativeLayout itemAdapterPickPhoto;

  @NonNull
  public final LinearLayout layoutButtonCamera;

  @NonNull
  public final ImageView notSelected;

  @NonNull
  public final ImageView photo;

  /**
   * A child found under the id root, distinct from rootView; getRoot does not return it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView selected;

  /**
   * Assigns all nine references unchecked; bind calls this only after each one has been found or
   * cast.
   */
  private ItemAdapterPickPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundSelected, @NonNull ImageView iconChecked,
      @NonNull RelativeLayout itemAdapterPickPhoto, @NonNull LinearLayout layoutButtonCamera,
      @NonNull ImageView notSelected, @NonNull ImageView photo, @NonNull RelativeLayout root,
      @NonNull TextView selected) {
    this.rootView = rootView;
    this.backgroundSelected = backgroundSelected;
    this.iconChecked = iconChecked;
    this.itemAdapterPickPhoto = itemAdapterPickPhoto;
    this.layoutButtonCamera = layoutButtonCamera;
    this.notSelected = notSelected;
    this.photo = photo;
    this.root = root;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps the layout params it has without a container to resolve
    // them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated top-level view. Inflating with attachToRoot false
    // returns it rather than the parent, and attaching is done by addView. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPickPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.backgroundSelected;
      RelativeLayout backgroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelected == null) {
        break missingId;
      }

      id = R.id.iconChecked;
      ImageView iconChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      // The cast follows two lookups, so a missing backgroundSelected or iconChecked is reported
      // before a wrong root type raises ClassCastException.
      RelativeLayout itemAdapterPickPhoto = (RelativeLayout) rootView;

      id = R.id.layoutButtonCamera;
      LinearLayout layoutButtonCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonCamera == null) {
        break missingId;
      }

      id = R.id.notSelected;
      ImageView notSelected = ViewBindings.findChildViewById(rootView, id);
      if (notSelected == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.root;
      // Searched below rootView like the other children. Finding this id on the top-level view
      // itself is not what the code looks for here.
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ItemAdapterPickPhotoBinding((RelativeLayout) rootView, backgroundSelected,
          iconChecked, itemAdapterPickPhoto, layoutButtonCamera, notSelected, photo, root, selected
          );
    }
    // With every earlier child present but selected missing, the message names ":id/selected"; any
    // later ids would not have been tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
