/*
 * Binds one inflated item_adapter_new_menu view tree to typed fields. inflate creates the tree and
 * calls bind, which finds background, icon and title beneath the root and reuses the root as
 * itemAdapterNewMenu. Fields are final and set only by the private constructor, so each binding
 * belongs to a single tree. Any missing id stops binding with a NullPointerException that names
 * it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterNewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the root itself, the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterNewMenu;

  @NonNull
  public final TextView title;

  private ItemAdapterNewMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageView icon, @NonNull LinearLayout itemAdapterNewMenu,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.itemAdapterNewMenu = itemAdapterNewMenu;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout parameters; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_new_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNewMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Checks run in the order background, icon, title, and the first null one is reported: with
    // icon and title both absent, the message names icon.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast, not lookup: this throws ClassCastException if the root is not a LinearLayout, but
      // only once background and icon have been found.
      LinearLayout itemAdapterNewMenu = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterNewMenuBinding((LinearLayout) rootView, background, icon,
          itemAdapterNewMenu, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
