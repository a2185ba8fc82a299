/*
 * Binds a product card list item. It has a root LinearLayout with nested card, photo, product and
 * info layouts, plus photo, title, location, price and target views. Callers either inflate
 * through one of the two inflate overloads or wrap an existing view with bind, and both paths end
 * in bind. bind resolves the nine child IDs in a fixed order and stops at the first one it cannot
 * find, so a returned binding has every field set.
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

public final class ItemAdapterInvestmentProductBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same view is also exposed as itemAdapterInvestmentProduct.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterInvestmentProduct;

  /**
   * Each layout field is looked up independently by ID through a recursive search, so the binding
   * does not depend on how these containers are nested in the layout file.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutProductInfo;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  /**
   * textTarget, price and location are plain TextView references, and this binding sets no text on
   * them.
   */
  @NonNull
  public final TextView textTarget;

  @NonNull
  public final TextView title;

  private ItemAdapterInvestmentProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterInvestmentProduct, @NonNull LinearLayout layoutCard,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutProduct,
      @NonNull LinearLayout layoutProductInfo, @NonNull TextView location, @NonNull ImageView photo,
      @NonNull TextView price, @NonNull TextView textTarget, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterInvestmentProduct = itemAdapterInvestmentProduct;
    this.layoutCard = layoutCard;
    this.layoutPhoto = layoutPhoto;
    this.layoutProduct = layoutProduct;
    this.layoutProductInfo = layoutProductInfo;
    this.location = location;
    this.photo = photo;
    this.price = price;
    this.textTarget = textTarget;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvestmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvestmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the flag false and then calling addView lets the parent supply layout
    // parameters while attachToParent alone decides whether the view is attached.
    View root = inflater.inflate(R.layout.item_adapter_investment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvestmentProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The cast comes first because the root is also the outer layout. A root that is not a
      // LinearLayout fails here with ClassCastException before any lookup.
      LinearLayout itemAdapterInvestmentProduct = (LinearLayout) rootView;

      // Lookups run in field-name order. If a layout is missing both layoutPhoto and price, the
      // message names layoutPhoto because it is checked first.
      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutProductInfo;
      LinearLayout layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductInfo == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textTarget;
      TextView textTarget = ViewBindings.findChildViewById(rootView, id);
      if (textTarget == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterInvestmentProductBinding((LinearLayout) rootView,
          itemAdapterInvestmentProduct, layoutCard, layoutPhoto, layoutProduct, layoutProductInfo,
          location, photo, price, textTarget, title);
    }
    // id still holds whichever ID failed, so the message names exactly one view even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
