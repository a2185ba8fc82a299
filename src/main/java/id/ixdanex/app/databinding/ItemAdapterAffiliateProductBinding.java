/*
 * Holds typed references to the views of an affiliate product row: four count text views, a title,
 * a product image, a product container, a plain View named layoutDummy and the LinearLayout root.
 * Both inflate overloads load the layout and hand its root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only when all eight are found. The first child that is
 * not found ends the lookup and raises a NullPointerException whose message carries that id's
 * resource name.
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

public final class ItemAdapterAffiliateProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countClick;

  @NonNull
  public final TextView countProduct;

  @NonNull
  public final TextView countSold;

  @NonNull
  public final TextView countValue;

  /**
   * Same object as rootView, so the root can be reached by its layout id name as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemAdapterAffiliateProduct;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View layoutDummy;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final ImageView photoProduct;

  @NonNull
  public final TextView title;

  private ItemAdapterAffiliateProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countClick, @NonNull TextView countProduct, @NonNull TextView countSold,
      @NonNull TextView countValue, @NonNull LinearLayout itemAdapterAffiliateProduct,
      @NonNull View layoutDummy, @NonNull RelativeLayout layoutProduct,
      @NonNull ImageView photoProduct, @NonNull TextView title) {
    this.rootView = rootView;
    this.countClick = countClick;
    this.countProduct = countProduct;
    this.countSold = countSold;
    this.countValue = countValue;
    this.itemAdapterAffiliateProduct = itemAdapterAffiliateProduct;
    this.layoutDummy = layoutDummy;
    this.layoutProduct = layoutProduct;
    this.photoProduct = photoProduct;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAffiliateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ size attributes are not turned into LayoutParams
    // until the root is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAffiliateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root instead of the parent, which bind needs.
    // When attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_adapter_affiliate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAffiliateProductBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.countClick;
      // The lookup searches the root's descendants by id. A view with this id but of another class
      // fails with ClassCastException at the assignment rather than returning null.
      TextView countClick = ViewBindings.findChildViewById(rootView, R.id.countClick);
      if (countClick == null) {
        break missingId;
      }

      id = R.id.countProduct;
      TextView countProduct = ViewBindings.findChildViewById(rootView, R.id.countProduct);
      if (countProduct == null) {
        break missingId;
      }

      id = R.id.countSold;
      TextView countSold = ViewBindings.findChildViewById(rootView, R.id.countSold);
      if (countSold == null) {
        break missingId;
      }

      id = R.id.countValue;
      TextView countValue = ViewBindings.findChildViewById(rootView, R.id.countValue);
      if (countValue == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout fails here only
      // after the four count views were found; if any of those was missing, the
      // NullPointerException comes first.
      LinearLayout itemAdapterAffiliateProduct = (LinearLayout) rootView;

      id = R.id.layoutDummy;
      View layoutDummy = ViewBindings.findChildViewById(rootView, R.id.layoutDummy);
      if (layoutDummy == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, R.id.layoutProduct);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.photoProduct;
      ImageView photoProduct = ViewBindings.findChildViewById(rootView, R.id.photoProduct);
      if (photoProduct == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; each break skips this construction.
      return new ItemAdapterAffiliateProductBinding((LinearLayout) rootView, countClick, countProduct,
          countSold, countValue, itemAdapterAffiliateProduct, layoutDummy, layoutProduct,
          photoProduct, title);
    }
    // Example: if countSold is absent, id still holds R.id.countSold. The lookups for countValue
    // and later are never run, and the message ends with the package:id/countSold resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
