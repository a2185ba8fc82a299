/*
 * Binds the other-category item layout: a RelativeLayout root holding a count text, an icon, an
 * inner LinearLayout and a title. The inflate overloads inflate
 * item_adapter_marketplace_category_other2 and hand the view to bind. bind checks each required
 * child in turn and stops at the first one missing. The root itself is kept twice, as rootView and
 * as itemAdapterMarketplaceCategoryOther2.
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

public final class ItemAdapterMarketplaceCategoryOther2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countProduct;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemAdapterMarketplaceCategoryOther2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  private ItemAdapterMarketplaceCategoryOther2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView countProduct, @NonNull ImageView icon,
      @NonNull RelativeLayout itemAdapterMarketplaceCategoryOther2, @NonNull LinearLayout layout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.countProduct = countProduct;
    this.icon = icon;
    this.itemAdapterMarketplaceCategoryOther2 = itemAdapterMarketplaceCategoryOther2;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceCategoryOther2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceCategoryOther2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps one code path; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_category_other2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceCategoryOther2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in a fixed order, and id always holds the id of the lookup in progress, so a
    // break reports the first missing child.
    missingId: {
      id = R.id.countProduct;
      TextView countProduct = ViewBindings.findChildViewById(rootView, id);
      if (countProduct == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast happens after countProduct and icon are found, so a root that is not a
      // RelativeLayout throws ClassCastException only once those two exist.
      RelativeLayout itemAdapterMarketplaceCategoryOther2 = (RelativeLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null views.
      return new ItemAdapterMarketplaceCategoryOther2Binding((RelativeLayout) rootView, countProduct, icon, itemAdapterMarketplaceCategoryOther2, layout, title);
    }
    // This is reached only by a break; id is the last one assigned, which is the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
