/*
 * Holds typed references to the fifteen child views of the item_adapter_my_demand_shipping layout
 * and to its LinearLayout root. inflate loads the layout and passes its root to bind. bind finds
 * each child by ID in a fixed order and calls the private constructor only after all of them are
 * found; the constructor just stores the references. A missing child ends the lookup early with an
 * exception, so no field of a returned binding is null.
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

public final class ItemAdapterMyDemandShippingBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same view object as itemAdapterMyDemandShipping.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSeeDetail;

  @NonNull
  public final TextView demandShippingCategory;

  @NonNull
  public final TextView demandShippingType;

  @NonNull
  public final TextView demandShippingWeight;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView flagEnd;

  @NonNull
  public final ImageView iconDemandShippingType;

  @NonNull
  public final ImageView iconMaps;

  @NonNull
  public final LinearLayout itemAdapterMyDemandShipping;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView reasonReject;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemAdapterMyDemandShippingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSeeDetail, @NonNull TextView demandShippingCategory,
      @NonNull TextView demandShippingType, @NonNull TextView demandShippingWeight,
      @NonNull TextView description, @NonNull ImageView flagEnd,
      @NonNull ImageView iconDemandShippingType, @NonNull ImageView iconMaps,
      @NonNull LinearLayout itemAdapterMyDemandShipping, @NonNull RelativeLayout layoutLocation,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView location, @NonNull ImageView photo,
      @NonNull TextView reasonReject, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSeeDetail = buttonSeeDetail;
    this.demandShippingCategory = demandShippingCategory;
    this.demandShippingType = demandShippingType;
    this.demandShippingWeight = demandShippingWeight;
    this.description = description;
    this.flagEnd = flagEnd;
    this.iconDemandShippingType = iconDemandShippingType;
    this.iconMaps = iconMaps;
    this.itemAdapterMyDemandShipping = itemAdapterMyDemandShipping;
    this.layoutLocation = layoutLocation;
    this.layoutTitle = layoutTitle;
    this.location = location;
    this.photo = photo;
    this.reasonReject = reasonReject;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMyDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMyDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only shapes the root's layout parameters.
    // addView then attaches the root once, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_adapter_my_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMyDemandShippingBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment runs before its lookup. Breaking out of this block therefore leaves id
    // naming the view that was not found, and the code after the block turns it into the exception
    // message.
    missingId: {
      id = R.id.buttonSeeDetail;
      // The result is assigned to the declared widget type. A view with this ID but a different
      // type throws ClassCastException rather than taking the missing-view path.
      TextView buttonSeeDetail = ViewBindings.findChildViewById(rootView, R.id.buttonSeeDetail);
      if (buttonSeeDetail == null) {
        break missingId;
      }

      id = R.id.demandShippingCategory;
      TextView demandShippingCategory = ViewBindings.findChildViewById(rootView, R.id.demandShippingCategory);
      if (demandShippingCategory == null) {
        break missingId;
      }

      id = R.id.demandShippingType;
      TextView demandShippingType = ViewBindings.findChildViewById(rootView, R.id.demandShippingType);
      if (demandShippingType == null) {
        break missingId;
      }

      id = R.id.demandShippingWeight;
      TextView demandShippingWeight = ViewBindings.findChildViewById(rootView, R.id.demandShippingWeight);
      if (demandShippingWeight == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.flagEnd;
      ImageView flagEnd = ViewBindings.findChildViewById(rootView, R.id.flagEnd);
      if (flagEnd == null) {
        break missingId;
      }

      id = R.id.iconDemandShippingType;
      ImageView iconDemandShippingType = ViewBindings.findChildViewById(rootView, R.id.iconDemandShippingType);
      if (iconDemandShippingType == null) {
        break missingId;
      }

      id = R.id.iconMaps;
      ImageView iconMaps = ViewBindings.findChildViewById(rootView, R.id.iconMaps);
      if (iconMaps == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is the view, cast to LinearLayout. A root of
      // another type throws ClassCastException before the checks that follow, and id is not
      // changed.
      LinearLayout itemAdapterMyDemandShipping = (LinearLayout) rootView;

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, R.id.layoutLocation);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layoutTitle);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      id = R.id.reasonReject;
      TextView reasonReject = ViewBindings.findChildViewById(rootView, R.id.reasonReject);
      if (reasonReject == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when every earlier view was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. itemAdapterMyDemandShipping and the
      // first argument are the same view.
      return new ItemAdapterMyDemandShippingBinding((LinearLayout) rootView, buttonSeeDetail,
          demandShippingCategory, demandShippingType, demandShippingWeight, description, flagEnd,
          iconDemandShippingType, iconMaps, itemAdapterMyDemandShipping, layoutLocation,
          layoutTitle, location, photo, reasonReject, status, title);
    }
    // For example, a missing status view gives "Missing required view with ID:
    // id.ixdanex.app:id/status". A NullPointerException is thrown instead of returning null, so
    // callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
