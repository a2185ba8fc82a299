/*
 * Binds one inflated item_adapter_new_menu_bottom view tree, whose root is a RelativeLayout.
 * inflate creates the tree and passes it to bind, which finds icon and title beneath the root and
 * reuses the root as itemAdapterNewMenuBottom. A tree missing either id throws
 * NullPointerException naming it, so no binding is built with null fields.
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

public final class ItemAdapterNewMenuBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same RelativeLayout as rootView, set by a cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout itemAdapterNewMenuBottom;

  @NonNull
  public final TextView title;

  private ItemAdapterNewMenuBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout itemAdapterNewMenuBottom,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterNewMenuBottom = itemAdapterNewMenuBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_new_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNewMenuBottomBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only after icon has
      // been found.
      RelativeLayout itemAdapterNewMenuBottom = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterNewMenuBottomBinding((RelativeLayout) rootView, icon,
          itemAdapterNewMenuBottom, title);
    }
    // id names whichever of icon or title came back null, the earlier one in lookup order if both
    // did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
