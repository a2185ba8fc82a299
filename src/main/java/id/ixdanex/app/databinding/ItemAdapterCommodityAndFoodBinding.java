/*
 * Gives typed access to the views of the item_adapter_commodity_and_food layout, whose root is a
 * LinearLayout. inflate creates the view and delegates to bind, and bind finds image, layoutImage
 * and title in that order before calling the private constructor. The root is kept both as
 * rootView, which getRoot returns, and as the itemAdapterCommodityAndFood field.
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

public final class ItemAdapterCommodityAndFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemAdapterCommodityAndFood;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final TextView title;

  private ItemAdapterCommodityAndFoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout itemAdapterCommodityAndFood,
      @NonNull LinearLayout layoutImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.itemAdapterCommodityAndFood = itemAdapterCommodityAndFood;
    this.layoutImage = layoutImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCommodityAndFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCommodityAndFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters but not attached, so a caller such as a
    // RecyclerView adapter can pass false and let its container add the row. With true, the parent
    // must be non-null because addView is called on it.
    View view = inflater.inflate(R.layout.item_adapter_commodity_and_food, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterCommodityAndFoodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and the block is left, id names
    // that view. Here image is searched before the root cast, so a missing image is reported even
    // if the root has the wrong type.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout itemAdapterCommodityAndFood = (LinearLayout) rootView;

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterCommodityAndFoodBinding((LinearLayout) rootView, image,
          itemAdapterCommodityAndFood, layoutImage, title);
    }
    // The resource name, not the integer ID, is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
