/*
 * Gives a row typed access to the item_adapter_commodity_item layout: a buttonClose image, an
 * inner layoutItem, a title and the LinearLayout root. inflate inflates the layout and passes it
 * on to bind, which requires all three children to be found before building the instance through
 * the private constructor. The root is exposed twice, through getRoot and the
 * itemAdapterCommodityItem field.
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

public final class ItemAdapterCommodityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout itemAdapterCommodityItem;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView title;

  private ItemAdapterCommodityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout itemAdapterCommodityItem,
      @NonNull LinearLayout layoutItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.itemAdapterCommodityItem = itemAdapterCommodityItem;
    this.layoutItem = layoutItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view is attached by
    // addView when attachToParent is true, so that case needs a non-null parent.
    View view = inflater.inflate(R.layout.item_adapter_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterCommodityItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id pointing at the missing view.
    // If buttonClose and layoutItem are found but title is not, the message names title.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      LinearLayout itemAdapterCommodityItem = (LinearLayout) rootView;

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterCommodityItemBinding((LinearLayout) rootView, buttonClose,
          itemAdapterCommodityItem, layoutItem, title);
    }
    // The numeric ID is turned into its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
