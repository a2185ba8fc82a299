/*
 * Inflates or wraps an item_adapter_food_price view tree and gathers its child views into one
 * binding object. Both inflate overloads end in bind, which looks up each required child by ID in
 * a fixed order and throws NullPointerException naming the first one it cannot find. The root view
 * doubles as the itemAdapterFoodPrice field, so that field and getRoot return the same
 * LinearLayout. Each call builds a new binding and keeps no state between calls.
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

/**
 * Holds the views of item_adapter_food_price, one commodity price row of the food price list.
 * An instance exists only after every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterFoodPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStatus;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of looking it up
   * by ID.
   */
  @NonNull
  public final LinearLayout itemAdapterFoodPrice;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView unit;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed.
   */
  private ItemAdapterFoodPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconStatus, @NonNull LinearLayout itemAdapterFoodPrice,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull TextView price, @NonNull TextView unit) {
    this.rootView = rootView;
    this.iconStatus = iconStatus;
    this.itemAdapterFoodPrice = itemAdapterFoodPrice;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.price = price;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFoodPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, and attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterFoodPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_adapter_food_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFoodPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a root that is not a LinearLayout fails at this
      // cast with ClassCastException, not through the missing-view path.
      LinearLayout itemAdapterFoodPrice = (LinearLayout) rootView;

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all six lookups above returned non-null.
      return new ItemAdapterFoodPriceBinding((LinearLayout) rootView, iconStatus,
          itemAdapterFoodPrice, location, name, photo, price, unit);
    }
    // Reached only through a break, so id holds the ID of the first view that was not found; for
    // example, if only name is missing, id is still R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
