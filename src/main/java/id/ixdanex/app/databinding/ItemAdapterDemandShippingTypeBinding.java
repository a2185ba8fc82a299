/*
 * Binds the item_adapter_demand_shipping_type layout, a LinearLayout root with one required title
 * descendant, to typed fields through inflate or bind, throwing a NullPointerException if title is
 * missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandShippingTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemAdapterDemandShippingType;

  public final TextView title;

  private ItemAdapterDemandShippingTypeBinding(LinearLayout rootView,
      LinearLayout itemAdapterDemandShippingType, TextView title) {
    this.rootView = rootView;
    this.itemAdapterDemandShippingType = itemAdapterDemandShippingType;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAdapterDemandShippingTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdapterDemandShippingTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the item root is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_adapter_demand_shipping_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAdapterDemandShippingTypeBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a non-LinearLayout root fails with a
      // ClassCastException. The only break that can reach the throw below comes from the title
      // lookup, which sets id first.
      LinearLayout itemAdapterDemandShippingType = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDemandShippingTypeBinding((LinearLayout) rootView,
          itemAdapterDemandShippingType, title);
    }
    // Because title is the only lookup, a failing bind always reports a name ending in
    // ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
