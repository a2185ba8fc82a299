/*
 * Binds the onboarding demand-shipping row: a RelativeLayout root holding two TextViews, id and
 * title. inflate builds item_adapter_onboarding_demand_shipping and delegates to bind. bind
 * requires both texts and throws, naming the first one that is absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterOnboardingDemandShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView field named id; inside bind the int id holds resource ids instead.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final RelativeLayout itemAdapterOnboardingDemandShipping;

  @NonNull
  public final TextView title;

  private ItemAdapterOnboardingDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView id, @NonNull RelativeLayout itemAdapterOnboardingDemandShipping,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.id = id;
    this.itemAdapterOnboardingDemandShipping = itemAdapterOnboardingDemandShipping;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterOnboardingDemandShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterOnboardingDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the layout parameters without
    // attaching. attachToParent then decides on addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_onboarding_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterOnboardingDemandShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id;
      // Named id_ because id is already the int that records which lookup is running.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // The root is cast only after the id text is found. A root that is not a RelativeLayout then
      // throws ClassCastException.
      RelativeLayout itemAdapterOnboardingDemandShipping = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterOnboardingDemandShippingBinding((RelativeLayout) rootView, id_,
          itemAdapterOnboardingDemandShipping, title);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
