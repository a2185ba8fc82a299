/*
 * Binds the item_adapter_marketplace_filter layout, whose LinearLayout root holds an icon, a
 * RatingBar and a title. inflate builds the tree and passes it to bind, which looks up
 * iconTypeStore, ratingBar and title in that order. bind throws a NullPointerException naming the
 * first one that is absent; otherwise it returns an instance whose final fields point into that
 * tree.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTypeStore;

  /**
   * Not a child: bind sets it by casting rootView, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterMarketplaceFilter;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView title;

  private ItemAdapterMarketplaceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconTypeStore, @NonNull LinearLayout itemAdapterMarketplaceFilter,
      @NonNull RatingBar ratingBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconTypeStore = iconTypeStore;
    this.itemAdapterMarketplaceFilter = itemAdapterMarketplaceFilter;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand. parent only shapes the layout params
    // here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iconTypeStore;
      ImageView iconTypeStore = ViewBindings.findChildViewById(rootView, id);
      if (iconTypeStore == null) {
        break missingId;
      }

      // The cast runs after iconTypeStore is found, so a root that is not a LinearLayout and also
      // lacks iconTypeStore reports the missing view rather than a ClassCastException.
      LinearLayout itemAdapterMarketplaceFilter = (LinearLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView is passed twice, once as the root
      // and once as itemAdapterMarketplaceFilter.
      return new ItemAdapterMarketplaceFilterBinding((LinearLayout) rootView, iconTypeStore,
          itemAdapterMarketplaceFilter, ratingBar, title);
    }
    // For example, a missing ratingBar yields "Missing required view with ID:
    // id.ixdanex.app:id/ratingBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
