/*
 * Binds the item_adapter_packet_subscription_term_item layout, a LinearLayout root holding number
 * and title TextViews; inflate builds the tree and hands it to bind, which returns a filled
 * binding or throws naming the missing id.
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

public final class ItemAdapterPacketSubscriptionTermItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterPacketSubscriptionTermItem;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private ItemAdapterPacketSubscriptionTermItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterPacketSubscriptionTermItem, @NonNull TextView number,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterPacketSubscriptionTermItem = itemAdapterPacketSubscriptionTermItem;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionTermItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to produce LayoutParams
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionTermItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind sees the inflated root itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription_term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionTermItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast, not searched for, and throws ClassCastException for a non-LinearLayout
      // view. This happens before id is first set, which the compiler accepts because no break can
      // occur until after id is assigned.
      LinearLayout itemAdapterPacketSubscriptionTermItem = (LinearLayout) rootView;

      id = R.id.number;
      // Searches run number then title, so if both are missing the message names number.
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterPacketSubscriptionTermItemBinding((LinearLayout) rootView,
          itemAdapterPacketSubscriptionTermItem, number, title);
    }
    // Example: a layout without title leaves id as R.id.title, and the message ends with its
    // package:id/title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
