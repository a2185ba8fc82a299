/*
 * Gives typed access to the views of the activity_detail_history_escrow_shipping layout: fifteen
 * text fields for shipment, product, contact and status details, plus a toolbar. inflate builds
 * the root and passes it to bind. bind looks up all sixteen ids alphabetically, stops at the first
 * one that is absent and reports it by resource name. The toolbar, found mid-sequence, is wrapped
 * in a nested ToolbarDefaultBinding before the remaining lookups continue.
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

public final class ActivityDetailHistoryEscrowShippingBinding implements ViewBinding {
  /**
   * Returned by getRoot; obtained in bind by casting the incoming root, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cubication;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView insurance;

  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView phoneDestination;

  @NonNull
  public final TextView phoneOrigin;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productWeight;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView status;

  /**
   * The only field that is a nested binding instead of a View; every other field here is a
   * TextView.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView transportation;

  @NonNull
  public final TextView weightAir;

  @NonNull
  public final TextView weightLand;

  /**
   * Only bind calls this, once all sixteen views are found. Fifteen arguments are TextView, so a
   * swap in the call compiles silently and sends text to the wrong field.
   */
  private ActivityDetailHistoryEscrowShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cubication, @NonNull TextView destination, @NonNull TextView email,
      @NonNull TextView insurance, @NonNull TextView origin, @NonNull TextView phoneDestination,
      @NonNull TextView phoneOrigin, @NonNull TextView productName,
      @NonNull TextView productQuantity, @NonNull TextView productWeight, @NonNull TextView reason,
      @NonNull TextView status, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull TextView transportation, @NonNull TextView weightAir,
      @NonNull TextView weightLand) {
    this.rootView = rootView;
    this.cubication = cubication;
    this.destination = destination;
    this.email = email;
    this.insurance = insurance;
    this.origin = origin;
    this.phoneDestination = phoneDestination;
    this.phoneOrigin = phoneOrigin;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.productWeight = productWeight;
    this.reason = reason;
    this.status = status;
    this.toolbar = toolbar;
    this.transportation = transportation;
    this.weightAir = weightAir;
    this.weightLand = weightLand;
  }

  /**
   * Gives back the same root passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityDetailHistoryEscrowShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailHistoryEscrowShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives;
    // attaching is done below only when requested.
    View root = inflater.inflate(R.layout.activity_detail_history_escrow_shipping, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailHistoryEscrowShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from any check below leaves this block with id set to the failed lookup, skipping
    // construction.
    missingId: {
      id = R.id.cubication;
      // findChildViewById searches descendants of the root by id, returning null on no match. A
      // match that is not a TextView fails with ClassCastException at this assignment.
      TextView cubication = ViewBindings.findChildViewById(rootView, id);
      if (cubication == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.insurance;
      TextView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.origin;
      TextView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.phoneDestination;
      TextView phoneDestination = ViewBindings.findChildViewById(rootView, id);
      if (phoneDestination == null) {
        break missingId;
      }

      id = R.id.phoneOrigin;
      TextView phoneOrigin = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrigin == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.productWeight;
      TextView productWeight = ViewBindings.findChildViewById(rootView, id);
      if (productWeight == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its contents are handled by the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before transportation, weightAir and weightLand are looked up, so an exception from
      // the nested bind leaves those three unchecked.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.transportation;
      TextView transportation = ViewBindings.findChildViewById(rootView, id);
      if (transportation == null) {
        break missingId;
      }

      id = R.id.weightAir;
      TextView weightAir = ViewBindings.findChildViewById(rootView, id);
      if (weightAir == null) {
        break missingId;
      }

      id = R.id.weightLand;
      // Last lookup; reaching past it means all sixteen views exist.
      TextView weightLand = ViewBindings.findChildViewById(rootView, id);
      if (weightLand == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is the final step that can fail, after every view is known
      // to exist.
      return new ActivityDetailHistoryEscrowShippingBinding((RelativeLayout) rootView, cubication,
          destination, email, insurance, origin, phoneDestination, phoneOrigin, productName,
          productQuantity, productWeight, reason, status, binding_toolbar, transportation,
          weightAir, weightLand);
    }
    // Only the first missing id in alphabetical order is named: with both email and weightAir
    // absent, the message ends with id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
