/*
 * Gives typed access to the views of item_adapter_menu_demand_shipping: a LinearLayout root and
 * three descendant views found by id. The inflate overloads produce the tree and bind looks up
 * each id, throwing on the first absent one and otherwise filling the private constructor.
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

public final class ItemAdapterMenuDemandShippingBinding implements ViewBinding {
  /**
   * Returned by getRoot and mirrored by the field itemAdapterMenuDemandShipping.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemAdapterMenuDemandShipping;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final TextView title;

  /**
   * Private so instances exist only after bind has verified each view.
   */
  private ItemAdapterMenuDemandShippingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout itemAdapterMenuDemandShipping,
      @NonNull LinearLayout layoutIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterMenuDemandShipping = itemAdapterMenuDemandShipping;
    this.layoutIcon = layoutIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params come from a parent for the root.
   */
  @NonNull
  public static ItemAdapterMenuDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMenuDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the layout params because attach is false; attaching
    // is done separately and needs a non-null parent if requested.
    View root = inflater.inflate(R.layout.item_adapter_menu_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon, layoutIcon and title in that order, reporting only the first that is absent.
   */
  @NonNull
  public static ItemAdapterMenuDemandShippingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout itemAdapterMenuDemandShipping = (LinearLayout) rootView;

      id = R.id.layoutIcon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached once all three lookups succeeded.
      return new ItemAdapterMenuDemandShippingBinding((LinearLayout) rootView, icon,
          itemAdapterMenuDemandShipping, layoutIcon, title);
    }
    // A missing layoutIcon gives a message ending in id/layoutIcon, from the package:id/entry name
    // of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
