/*
 * Holds typed references to the views of the item_adapter_menu_purchase layout, one menu-purchase
 * list item. Callers either use an inflate overload, which builds the view and hands it to bind,
 * or pass an already inflated view straight to bind. bind looks up each required child by id, then
 * builds the immutable holder, or throws if any child is absent. getRoot returns the outer
 * RelativeLayout, the same object stored in itemAdapterMenuPurchase.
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

public final class ItemAdapterMenuPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countRounded;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemAdapterMenuPurchase;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutCountRounded;

  /**
   * This is the child view with id root, not the outer layout held in rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  private ItemAdapterMenuPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView countRounded, @NonNull ImageView icon,
      @NonNull RelativeLayout itemAdapterMenuPurchase, @NonNull RelativeLayout layoutCount,
      @NonNull RelativeLayout layoutCountRounded, @NonNull RelativeLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.countRounded = countRounded;
    this.icon = icon;
    this.itemAdapterMenuPurchase = itemAdapterMenuPurchase;
    this.layoutCount = layoutCount;
    this.layoutCountRounded = layoutCountRounded;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMenuPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMenuPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout's own root
    // rather than the parent, which is what bind needs. Attaching is then done by hand. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_adapter_menu_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMenuPurchaseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countRounded;
      TextView countRounded = ViewBindings.findChildViewById(rootView, id);
      if (countRounded == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The outer view is cast, not looked up by id. If the layout root is not a RelativeLayout,
      // this fails with ClassCastException instead of the missing-view error.
      RelativeLayout itemAdapterMenuPurchase = (RelativeLayout) rootView;

      id = R.id.layoutCount;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutCountRounded;
      RelativeLayout layoutCountRounded = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountRounded == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterMenuPurchaseBinding((RelativeLayout) rootView, count, countRounded,
          icon, itemAdapterMenuPurchase, layoutCount, layoutCountRounded, root, title);
    }
    // Reached only through a break, so id holds the first absent view's id. For example, if count
    // exists but countRounded does not, the message names countRounded and the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
