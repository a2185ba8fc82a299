/*
 * Gives typed access to the views of the item_adapter_nearby_location layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * searches under that root for four required children and returns an instance holding them, or
 * throws an exception that names the first absent id.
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

public final class ItemAdapterNearbyLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout itemAdapterNearbyLocation;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final View viewLine;

  private ItemAdapterNearbyLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconLayout, @NonNull LinearLayout itemAdapterNearbyLocation,
      @NonNull TextView locationDetail, @NonNull TextView locationName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.itemAdapterNearbyLocation = itemAdapterNearbyLocation;
    this.locationDetail = locationDetail;
    this.locationName = locationName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNearbyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemAdapterNearbyLocationBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can supply layout params while attaching
    // stays with the check below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_nearby_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemAdapterNearbyLocationBinding.bind(root);
  }

  @NonNull
  public static ItemAdapterNearbyLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it sought. For
    // example, if locationDetail is absent, the message names R.id.locationDetail and locationName
    // and viewLine are never searched.
    missingId: {
      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // No search happens here; the root must itself be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout itemAdapterNearbyLocation = (LinearLayout) rootView;

      id = R.id.locationDetail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemAdapterNearbyLocationBinding((LinearLayout) rootView, iconLayout,
          itemAdapterNearbyLocation, locationDetail, locationName, viewLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
