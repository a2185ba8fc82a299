/*
 * Gives typed access to the item layout of the demand shipping custom dialog, which is a single
 * title TextView inside a root LinearLayout. inflate builds
 * R.layout.item_adapter_custom_dialog_demand_shipping and passes it to bind. bind returns an
 * instance only when the title child exists. Otherwise it throws a NullPointerException naming
 * R.id.title.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCustomDialogDemandShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterCustomDialogDemandShipping;

  @NonNull
  public final TextView title;

  private ItemAdapterCustomDialogDemandShippingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterCustomDialogDemandShipping, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterCustomDialogDemandShipping = itemAdapterCustomDialogDemandShipping;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCustomDialogDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCustomDialogDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root; the parent, when present, is only for
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_adapter_custom_dialog_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCustomDialogDemandShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast runs before any id is set, so a root that is not a LinearLayout fails with
      // ClassCastException before the title lookup. This is legal because the only break comes
      // after id is assigned.
      LinearLayout itemAdapterCustomDialogDemandShipping = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterCustomDialogDemandShippingBinding((LinearLayout) rootView,
          itemAdapterCustomDialogDemandShipping, title);
    }
    // Only the title lookup can break out, so id is always R.id.title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
