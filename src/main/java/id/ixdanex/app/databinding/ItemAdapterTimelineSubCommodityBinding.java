/*
 * Binds the item_adapter_timeline_sub_commodity layout: a LinearLayout root plus description and
 * title TextViews. It has the same shape as the sub-category popup binding, and inflate always
 * ends in bind, which either fills every field or throws.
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

public final class ItemAdapterTimelineSubCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Alias of rootView: the same LinearLayout under a second public name.
   */
  @NonNull
  public final LinearLayout itemAdapterTimelineSubCommodity;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineSubCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterTimelineSubCommodity,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterTimelineSubCommodity = itemAdapterTimelineSubCommodity;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineSubCommodityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the new root receives no parent layout
    // parameters from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineSubCommodityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_timeline_sub_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineSubCommodityBinding bind(@NonNull View rootView) {
    int id;
    // If description and title are both missing, only description is reported, because the first
    // failed lookup breaks out and leaves id on that view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      LinearLayout itemAdapterTimelineSubCommodity = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineSubCommodityBinding((LinearLayout) rootView, description,
          itemAdapterTimelineSubCommodity, title);
    }
    // Reached only through a break, so id always holds a lookup that returned null; the
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
