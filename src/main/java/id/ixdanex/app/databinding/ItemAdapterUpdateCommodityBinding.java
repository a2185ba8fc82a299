/*
 * Binds the item_adapter_update_commodity layout, a LinearLayout root with four required children,
 * into final view fields. inflate creates the tree from the resource and calls bind. bind finds
 * each child by id and throws naming the first one missing, so a returned binding always holds
 * every view.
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

public final class ItemAdapterUpdateCommodityBinding implements ViewBinding {
  /**
   * Shared with itemAdapterUpdateCommodity, as bind passes the same cast root for both; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final LinearLayout itemAdapterUpdateCommodity;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  private ItemAdapterUpdateCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDelete, @NonNull LinearLayout itemAdapterUpdateCommodity,
      @NonNull LinearLayout layoutPhoto, @NonNull ImageView photo, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.itemAdapterUpdateCommodity = itemAdapterUpdateCommodity;
    this.layoutPhoto = layoutPhoto;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterUpdateCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are generated for the root, so its XML layout_ attributes
    // do not survive.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterUpdateCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root rather than the parent. Attaching
    // happens in the next step when asked.
    View root = inflater.inflate(R.layout.item_adapter_update_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterUpdateCommodityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the missing one when a break occurs.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // The root is cast, not searched. This runs after buttonDelete is found, so a missing
      // buttonDelete is reported first.
      LinearLayout itemAdapterUpdateCommodity = (LinearLayout) rootView;

      id = R.id.layoutPhoto;
      // Found by id below the root; a different widget type at this id throws ClassCastException.
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterUpdateCommodityBinding((LinearLayout) rootView, buttonDelete,
          itemAdapterUpdateCommodity, layoutPhoto, photo, title);
    }
    // Example: without photo in the layout, buttonDelete and layoutPhoto resolve and id is
    // R.id.photo at the break. The message ends with package:id/photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
