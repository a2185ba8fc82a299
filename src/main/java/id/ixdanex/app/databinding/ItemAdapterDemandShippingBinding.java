/*
 * Binds the item_adapter_demand_shipping layout, a RelativeLayout root with fifteen required
 * descendants, to typed public fields. Both inflate methods inflate without attaching, optionally
 * add the view to the parent by hand, then call bind. bind resolves the ids in a fixed order and
 * throws a NullPointerException naming the first one absent. The private constructor is called
 * only after all fifteen are found. The root is a RelativeLayout, so getRoot, the root field and
 * both root casts use that type.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandShippingBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same reference as itemAdapterDemandShipping.
   */
  private final RelativeLayout rootView;

  public final TextView buttonSendOffer;

  public final TextView demandShippingCategory;

  public final TextView demandShippingType;

  public final TextView demandShippingWeight;

  public final TextView description;

  public final ImageView flagEnd;

  public final ImageView iconDemandShippingType;

  public final ImageView iconMaps;

  /**
   * The root view itself, taken by cast rather than lookup, so it always equals rootView.
   */
  public final RelativeLayout itemAdapterDemandShipping;

  public final TextView layoutDemand;

  public final TextView layoutDemandType;

  /**
   * layoutLocation and layoutTitle are RelativeLayouts. The declared types must match the real
   * widgets, because findChildViewById casts without checking, and a mismatch becomes a
   * ClassCastException in bind.
   */
  public final RelativeLayout layoutLocation;

  public final RelativeLayout layoutTitle;

  public final TextView location;

  public final ImageView photo;

  public final TextView title;

  /**
   * Private, so only bind can create instances. Its parameter order must stay aligned with the
   * argument list in bind's return.
   */
  private ItemAdapterDemandShippingBinding(RelativeLayout rootView,
      TextView buttonSendOffer, TextView demandShippingCategory,
      TextView demandShippingType, TextView demandShippingWeight,
      TextView description, ImageView flagEnd,
      ImageView iconDemandShippingType, ImageView iconMaps,
      RelativeLayout itemAdapterDemandShipping, TextView layoutDemand,
      TextView layoutDemandType, RelativeLayout layoutLocation,
      RelativeLayout layoutTitle, TextView location, ImageView photo,
      TextView title) {
    this.rootView = rootView;
    this.buttonSendOffer = buttonSendOffer;
    this.demandShippingCategory = demandShippingCategory;
    this.demandShippingType = demandShippingType;
    this.demandShippingWeight = demandShippingWeight;
    this.description = description;
    this.flagEnd = flagEnd;
    this.iconDemandShippingType = iconDemandShippingType;
    this.iconMaps = iconMaps;
    this.itemAdapterDemandShipping = itemAdapterDemandShipping;
    this.layoutDemand = layoutDemand;
    this.layoutDemandType = layoutDemandType;
    this.layoutLocation = layoutLocation;
    this.layoutTitle = layoutTitle;
    this.location = location;
    this.photo = photo;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no container-specific layout parameters are generated. The caller must
   * attach getRoot() itself.
   */
  public static ItemAdapterDemandShippingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdapterDemandShippingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root rather than parent.
    // Passing parent still lets it produce layout parameters for that container.
    View root = inflater.inflate(R.layout.item_adapter_demand_shipping, parent, false);
    // parent must be non-null whenever attachToParent is true. The view is attached before bind
    // runs, so a missing id throws after the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout. The result either has every field set or an
   * exception is thrown.
   */
  public static ItemAdapterDemandShippingBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores the id before testing the lookup, so breaking out leaves the missing view's
    // id for the message below.
    missingId: {
      id = R.id.buttonSendOffer;
      // findChildViewById looks only at descendants of rootView and returns through an unchecked
      // generic cast.
      TextView buttonSendOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOffer == null) {
        break missingId;
      }

      id = R.id.demandShippingCategory;
      TextView demandShippingCategory = ViewBindings.findChildViewById(rootView, id);
      if (demandShippingCategory == null) {
        break missingId;
      }

      id = R.id.demandShippingType;
      TextView demandShippingType = ViewBindings.findChildViewById(rootView, id);
      if (demandShippingType == null) {
        break missingId;
      }

      id = R.id.demandShippingWeight;
      TextView demandShippingWeight = ViewBindings.findChildViewById(rootView, id);
      if (demandShippingWeight == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.flagEnd;
      ImageView flagEnd = ViewBindings.findChildViewById(rootView, id);
      if (flagEnd == null) {
        break missingId;
      }

      id = R.id.iconDemandShippingType;
      ImageView iconDemandShippingType = ViewBindings.findChildViewById(rootView, id);
      if (iconDemandShippingType == null) {
        break missingId;
      }

      id = R.id.iconMaps;
      ImageView iconMaps = ViewBindings.findChildViewById(rootView, id);
      if (iconMaps == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the search covers only children. A
      // non-RelativeLayout root fails here with a ClassCastException, but only after the first
      // eight lookups have succeeded.
      RelativeLayout itemAdapterDemandShipping = (RelativeLayout) rootView;

      id = R.id.layoutDemand;
      TextView layoutDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemand == null) {
        break missingId;
      }

      id = R.id.layoutDemandType;
      TextView layoutDemandType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandType == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, making it the same reference as
      // itemAdapterDemandShipping.
      return new ItemAdapterDemandShippingBinding((RelativeLayout) rootView, buttonSendOffer,
          demandShippingCategory, demandShippingType, demandShippingWeight, description, flagEnd,
          iconDemandShippingType, iconMaps, itemAdapterDemandShipping, layoutDemand,
          layoutDemandType, layoutLocation, layoutTitle, location, photo, title);
    }
    // Reached only by a break. If iconMaps is absent while the seven views before it exist, id
    // equals R.id.iconMaps, and getResourceName gives a name ending in ":id/iconMaps".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
