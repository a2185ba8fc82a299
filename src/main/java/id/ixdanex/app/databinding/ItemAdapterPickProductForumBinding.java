/*
 * Holds typed references to the root of item_adapter_pick_product_forum and its six required
 * children. Creation always passes through bind, whether it is called directly or at the end of
 * either inflate overload. bind resolves the ids in a fixed order, throws with the name of the
 * first one missing, and otherwise returns a binding whose fields are all non-null.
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

public final class ItemAdapterPickProductForumBinding implements ViewBinding {
  /**
   * Same view as itemAdapterPickProductForum; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout itemAdapterPickProductForum;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  /**
   * Does no validation itself; bind guarantees every argument before calling.
   */
  private ItemAdapterPickProductForumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discount, @NonNull ImageView image,
      @NonNull RelativeLayout itemAdapterPickProductForum, @NonNull RelativeLayout layout,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView priceNormal) {
    this.rootView = rootView;
    this.discount = discount;
    this.image = image;
    this.itemAdapterPickProductForum = itemAdapterPickProductForum;
    this.layout = layout;
    this.name = name;
    this.price = price;
    this.priceNormal = priceNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPickProductForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPickProductForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. attachToRoot stays false so the
    // inflated root is what bind receives, and addView does the attaching. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_pick_product_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPickProductForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast rather than looked up; a different root type throws ClassCastException, but only
      // after discount and image were found.
      RelativeLayout itemAdapterPickProductForum = (RelativeLayout) rootView;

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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      return new ItemAdapterPickProductForumBinding((RelativeLayout) rootView, discount, image,
          itemAdapterPickProductForum, layout, name, price, priceNormal);
    }
    // For example, if discount, image, layout and name resolve but price does not, the exception
    // names ":id/price" and priceNormal is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
