/*
 * Holds typed references to a layout whose root is a LinearLayout with two TextViews and a
 * RecyclerView, so the caller can set text and attach an adapter to the list without its own
 * lookups. Either inflate overload builds the tree and passes it to bind; bind resolves three
 * children by id, casts the root, and throws with the name of the first id it cannot find.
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

public final class ItemAdapterMarketplaceRecommendStoreAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonShowAll;

  /**
   * Same object as rootView, taken from the cast root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterMarketplaceRecommendStoreAll;

  @NonNull
  public final RecyclerView revListStore;

  @NonNull
  public final TextView title;

  private ItemAdapterMarketplaceRecommendStoreAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonShowAll,
      @NonNull LinearLayout itemAdapterMarketplaceRecommendStoreAll,
      @NonNull RecyclerView revListStore, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonShowAll = buttonShowAll;
    this.itemAdapterMarketplaceRecommendStoreAll = itemAdapterMarketplaceRecommendStoreAll;
    this.revListStore = revListStore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceRecommendStoreAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceRecommendStoreAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; parent, when given, only supplies LayoutParams,
    // and attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_recommend_store_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceRecommendStoreAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      // Cast after buttonShowAll is found; a root that is not a LinearLayout fails here with
      // ClassCastException, before revListStore and title are looked up.
      LinearLayout itemAdapterMarketplaceRecommendStoreAll = (LinearLayout) rootView;

      id = R.id.revListStore;
      RecyclerView revListStore = ViewBindings.findChildViewById(rootView, id);
      if (revListStore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterMarketplaceRecommendStoreAllBinding((LinearLayout) rootView,
          buttonShowAll, itemAdapterMarketplaceRecommendStoreAll, revListStore, title);
    }
    // id still holds the value of the lookup that failed, so the reported name matches that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
