/*
 * Caches the three text views of the promo status row layout plus its LinearLayout root. The
 * inflate overloads create the layout detached and hand the root to bind. bind casts the root,
 * resolves status, time and title by id, and builds the holder only when all three exist;
 * otherwise a NullPointerException names the missing id.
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

public final class ItemAdapterBroadcastPromoProductStoreStatusBinding implements ViewBinding {
  /**
   * Same object as itemAdapterBroadcastPromoProductStoreStatus; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterBroadcastPromoProductStoreStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemAdapterBroadcastPromoProductStoreStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterBroadcastPromoProductStoreStatus, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterBroadcastPromoProductStoreStatus = itemAdapterBroadcastPromoProductStoreStatus;
    this.status = status;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBroadcastPromoProductStoreStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBroadcastPromoProductStoreStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_adapter_broadcast_promo_product_store_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBroadcastPromoProductStoreStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup is tried.
      LinearLayout itemAdapterBroadcastPromoProductStoreStatus = (LinearLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterBroadcastPromoProductStoreStatusBinding((LinearLayout) rootView,
          itemAdapterBroadcastPromoProductStoreStatus, status, time, title);
    }
    // Example: with time absent, status resolves, id is left at R.id.time, and the message carries
    // its package:id/time name; title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
