/*
 * Binds the item_adapter_marketplace_product_all layout, a LinearLayout root holding two TextViews
 * and a RecyclerView, to final fields. The inflate overloads load the layout and pass the root to
 * bind. bind looks up buttonShowAll, revListProduct and title in that order, and either returns an
 * instance holding them or throws naming the first id it failed to find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceProductAllBinding implements ViewBinding {
  /**
   * Shares its object with itemAdapterMarketplaceProductAll; getRoot returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final LinearLayout itemAdapterMarketplaceProductAll;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final TextView title;

  private ItemAdapterMarketplaceProductAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonShowAll, @NonNull LinearLayout itemAdapterMarketplaceProductAll,
      @NonNull RecyclerView revListProduct, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonShowAll = buttonShowAll;
    this.itemAdapterMarketplaceProductAll = itemAdapterMarketplaceProductAll;
    this.revListProduct = revListProduct;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceProductAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceProductAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_product_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceProductAllBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id always holds the lookup in progress, so after a break it names the absent view: with
      // both revListProduct and title missing, the message reports revListProduct.
      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      // Cast from the root rather than found by id; a root of another type throws
      // ClassCastException before revListProduct is checked.
      LinearLayout itemAdapterMarketplaceProductAll = (LinearLayout) rootView;

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterMarketplaceProductAllBinding((LinearLayout) rootView, buttonShowAll,
          itemAdapterMarketplaceProductAll, revListProduct, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
