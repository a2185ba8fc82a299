/*
 * Gives typed access to the views of the courier type item layout: three value texts, two label
 * texts and the root LinearLayout. inflate builds R.layout.item_adapter_courier_type and hands the
 * root to bind. bind checks the children one by one and passes them to the private constructor, so
 * a returned instance holds every view non-null. The root serves as both rootView and
 * itemAdapterCourierType. The first child not found ends binding with a NullPointerException that
 * carries that id's resource name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterCourierTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courierName;

  @NonNull
  public final TextView deliveryEstimation;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final LinearLayout itemAdapterCourierType;

  @NonNull
  public final TextView textDeliveryEstimation;

  @NonNull
  public final TextView textDeliveryFee;

  private ItemAdapterCourierTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courierName, @NonNull TextView deliveryEstimation,
      @NonNull TextView deliveryFee, @NonNull LinearLayout itemAdapterCourierType,
      @NonNull TextView textDeliveryEstimation, @NonNull TextView textDeliveryFee) {
    this.rootView = rootView;
    this.courierName = courierName;
    this.deliveryEstimation = deliveryEstimation;
    this.deliveryFee = deliveryFee;
    this.itemAdapterCourierType = itemAdapterCourierType;
    this.textDeliveryEstimation = textDeliveryEstimation;
    this.textDeliveryFee = textDeliveryFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCourierTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCourierTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated item root, not the parent. Attaching
    // afterwards with addView gives the same result as inflating attached, while bind still
    // receives the right view.
    View root = inflater.inflate(R.layout.item_adapter_courier_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCourierTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.courierName;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }

      id = R.id.deliveryEstimation;
      TextView deliveryEstimation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEstimation == null) {
        break missingId;
      }

      id = R.id.deliveryFee;
      TextView deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first three children were found.
      LinearLayout itemAdapterCourierType = (LinearLayout) rootView;

      id = R.id.textDeliveryEstimation;
      TextView textDeliveryEstimation = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryEstimation == null) {
        break missingId;
      }

      id = R.id.textDeliveryFee;
      TextView textDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryFee == null) {
        break missingId;
      }

      return new ItemAdapterCourierTypeBinding((LinearLayout) rootView, courierName,
          deliveryEstimation, deliveryFee, itemAdapterCourierType, textDeliveryEstimation,
          textDeliveryFee);
    }
    // id names the view whose lookup failed. For example, if deliveryEstimation and
    // textDeliveryFee were both absent, the break after the deliveryEstimation check leaves id at
    // R.id.deliveryEstimation, and only that view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
