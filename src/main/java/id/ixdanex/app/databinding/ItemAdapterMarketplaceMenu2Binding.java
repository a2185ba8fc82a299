/*
 * Binds the item_adapter_marketplace_menu2 layout, whose root is a RelativeLayout holding an icon,
 * two LinearLayouts and a title. inflate creates the tree from the layout and hands it to bind.
 * bind checks icon, layout, layoutCategory and title in that order and stops at the first absent
 * one with a NullPointerException carrying its resource name. Otherwise it builds the binding
 * through the private constructor.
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

public final class ItemAdapterMarketplaceMenu2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Alias of the root, filled by a cast in bind rather than a lookup, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout itemAdapterMarketplaceMenu2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final TextView title;

  private ItemAdapterMarketplaceMenu2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout itemAdapterMarketplaceMenu2,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutCategory, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterMarketplaceMenu2 = itemAdapterMarketplaceMenu2;
    this.layout = layout;
    this.layoutCategory = layoutCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout rather than View, so callers get RelativeLayout methods on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand. parent only shapes the layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceMenu2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only once icon has
      // been found; with icon absent, the missing-view message is thrown instead.
      RelativeLayout itemAdapterMarketplaceMenu2 = (RelativeLayout) rootView;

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

      // title is the last lookup; once it passes, the return below is the only way out of the
      // block.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterMarketplaceMenu2Binding((RelativeLayout) rootView, icon,
          itemAdapterMarketplaceMenu2, layout, layoutCategory, title);
    }
    // For example, a missing layoutCategory yields "Missing required view with ID:
    // id.ixdanex.app:id/layoutCategory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
