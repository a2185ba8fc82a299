/*
 * Wraps the item_adapter_pick_commodity layout in typed references to its root and six children.
 * Callers get a binding from either inflate overload or from bind. bind checks each id in a fixed
 * order and throws on the first one it cannot find, so a binding that is returned always has every
 * field set.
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

public final class ItemAdapterPickCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  /**
   * Declared as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemAdapterPickCommodity;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notChecked;

  private ItemAdapterPickCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checked, @NonNull View gradient, @NonNull ImageView icon,
      @NonNull LinearLayout itemAdapterPickCommodity, @NonNull RelativeLayout layout,
      @NonNull TextView name, @NonNull ImageView notChecked) {
    this.rootView = rootView;
    this.checked = checked;
    this.gradient = gradient;
    this.icon = icon;
    this.itemAdapterPickCommodity = itemAdapterPickCommodity;
    this.layout = layout;
    this.name = name;
    this.notChecked = notChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPickCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPickCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the new root; attaching, when
    // asked for, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_pick_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPickCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after three lookups. A root missing checked, gradient or icon is therefore
      // reported by id before a wrong root type could raise ClassCastException.
      LinearLayout itemAdapterPickCommodity = (LinearLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notChecked;
      ImageView notChecked = ViewBindings.findChildViewById(rootView, id);
      if (notChecked == null) {
        break missingId;
      }

      return new ItemAdapterPickCommodityBinding((LinearLayout) rootView, checked, gradient, icon,
          itemAdapterPickCommodity, layout, name, notChecked);
    }
    // For a root where checked, gradient and icon are found but layout is not, the message names
    // ":id/layout"; name and notChecked are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
