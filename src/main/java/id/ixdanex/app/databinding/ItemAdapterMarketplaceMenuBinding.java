/*
 * Binds the views of the item_adapter_marketplace_menu layout to typed final fields, so callers
 * read them without repeated lookups. Either inflate overload loads the layout and hands the new
 * root to bind. bind looks up each required descendant by id, stops at the first one absent and
 * throws, and otherwise builds an instance holding all of them. Every field is set once in the
 * private constructor, so bind is the only path that creates an instance.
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

public final class ItemAdapterMarketplaceMenuBinding implements ViewBinding {
  /**
   * Same object as itemAdapterMarketplaceMenu, since both come from casting the root in bind;
   * getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemAdapterMarketplaceMenu;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final TextView title;

  private ItemAdapterMarketplaceMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout itemAdapterMarketplaceMenu,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutCategory, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterMarketplaceMenu = itemAdapterMarketplaceMenu;
    this.layout = layout;
    this.layoutCategory = layoutCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not built
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout parameters
    // while attachment depends only on attachToParent; a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceMenuBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error, after icon has already been
      // found.
      RelativeLayout itemAdapterMarketplaceMenu = (RelativeLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterMarketplaceMenuBinding((RelativeLayout) rootView, icon,
          itemAdapterMarketplaceMenu, layout, layoutCategory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
