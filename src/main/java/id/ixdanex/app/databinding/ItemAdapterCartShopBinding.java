/*
 * Binds the views of a cart shop row: the shop name, branch and main labels, a selection radio, a
 * message icon, a divider line, layout containers and a nested RecyclerView for the shop's
 * products. The inflate overloads build the shop layout and forward its root to bind. bind
 * resolves nine child ids in a fixed order and throws on the first one missing. The nested
 * RecyclerView is returned exactly as found, because this class sets no adapter or layout manager
 * on it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCartShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView branch;

  /**
   * This is the same object as the private root, under the layout's own id.
   */
  @NonNull
  public final RelativeLayout itemAdapterCartShop;

  @NonNull
  public final RelativeLayout layoutMainStore;

  @NonNull
  public final RelativeLayout layoutShop;

  @NonNull
  public final View line;

  @NonNull
  public final TextView main;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radio;

  /**
   * Found inside this row's hierarchy, so each shop row has its own product list view.
   */
  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final ImageView iconMessage;

  /**
   * Private and called only from bind. Four parameters are RelativeLayouts and three are
   * TextViews, so swapping two of the same type would compile but bind the wrong view.
   */
  private ItemAdapterCartShopBinding(@NonNull RelativeLayout rootView, @NonNull TextView branch,
      @NonNull RelativeLayout itemAdapterCartShop, @NonNull RelativeLayout layoutMainStore,
      @NonNull RelativeLayout layoutShop, @NonNull View line, @NonNull TextView main,
      @NonNull TextView name, @NonNull RadioButton radio, @NonNull RecyclerView revListProduct,
      @NonNull ImageView iconMessage) {
    this.rootView = rootView;
    this.branch = branch;
    this.itemAdapterCartShop = itemAdapterCartShop;
    this.layoutMainStore = layoutMainStore;
    this.layoutShop = layoutShop;
    this.line = line;
    this.main = main;
    this.name = name;
    this.radio = radio;
    this.revListProduct = revListProduct;
    this.iconMessage = iconMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCartShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.item_adapter_cart_shop, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCartShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.branch;
      TextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      // A cast instead of a lookup, because the root itself carries this id. A non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout itemAdapterCartShop = (RelativeLayout) rootView;

      id = R.id.layoutMainStore;
      RelativeLayout layoutMainStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainStore == null) {
        break missingId;
      }

      id = R.id.layoutShop;
      RelativeLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.revListProduct;
      // The declared type RecyclerView means a view of another type under this id would fail the
      // cast inside the lookup.
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      // Checked last, so a layout missing both branch and iconMessage reports only branch.
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      return new ItemAdapterCartShopBinding((RelativeLayout) rootView, branch, itemAdapterCartShop,
          layoutMainStore, layoutShop, line, main, name, radio, revListProduct,
          iconMessage);
    }
    // id still names the lookup that broke out. For example, if all ids through radio are found
    // but revListProduct is not, the message names revListProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
