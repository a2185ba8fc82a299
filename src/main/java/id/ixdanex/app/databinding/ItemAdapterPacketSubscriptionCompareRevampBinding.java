/*
 * Binds one comparison row for subscription packets to its views. inflate builds the row from its
 * layout and passes the root to bind, which looks up seventeen child views by id and packs them,
 * with the root, into an immutable holder. The root must be a LinearLayout and is kept both as the
 * private rootView and as itemAdapterPacketSubscriptionCompareRevamp. The holder sets no text,
 * visibility or listener on any child; it only exposes them. Binding stops with an exception at
 * the first missing id in the fixed lookup order.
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

public final class ItemAdapterPacketSubscriptionCompareRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout itemAdapterPacketSubscriptionCompareRevamp;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelExpired;

  @NonNull
  public final TextView labelSlash;

  /**
   * layoutCheck, layoutContent and layoutHeader are LinearLayouts, while the other layout fields
   * are RelativeLayouts. If a container's class changes in the layout, the field type here must
   * match, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutExpiredTime;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutPriceNormal;

  @NonNull
  public final RelativeLayout layoutPricePacket;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView textDiscont;

  @NonNull
  public final TextView value;

  private ItemAdapterPacketSubscriptionCompareRevampBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView check, @NonNull TextView content,
      @NonNull LinearLayout itemAdapterPacketSubscriptionCompareRevamp, @NonNull TextView label,
      @NonNull TextView labelExpired, @NonNull TextView labelSlash,
      @NonNull LinearLayout layoutCheck, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutDiscount, @NonNull RelativeLayout layoutExpiredTime,
      @NonNull LinearLayout layoutHeader, @NonNull RelativeLayout layoutPriceNormal,
      @NonNull RelativeLayout layoutPricePacket, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull TextView textDiscont, @NonNull TextView value) {
    this.rootView = rootView;
    this.check = check;
    this.content = content;
    this.itemAdapterPacketSubscriptionCompareRevamp = itemAdapterPacketSubscriptionCompareRevamp;
    this.label = label;
    this.labelExpired = labelExpired;
    this.labelSlash = labelSlash;
    this.layoutCheck = layoutCheck;
    this.layoutContent = layoutContent;
    this.layoutDiscount = layoutDiscount;
    this.layoutExpiredTime = layoutExpiredTime;
    this.layoutHeader = layoutHeader;
    this.layoutPriceNormal = layoutPriceNormal;
    this.layoutPricePacket = layoutPricePacket;
    this.name = name;
    this.price = price;
    this.priceNormal = priceNormal;
    this.textDiscont = textDiscont;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionCompareRevampBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the row is built on its own, without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionCompareRevampBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the row's own root for bind. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription_compare_revamp, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionCompareRevampBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. For example,
    // if check, content and label are found but labelExpired is not, the message names
    // labelExpired.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast happens after the check and content lookups, so a wrong root type is reported
      // only once those two views exist.
      LinearLayout itemAdapterPacketSubscriptionCompareRevamp = (LinearLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelExpired;
      TextView labelExpired = ViewBindings.findChildViewById(rootView, id);
      if (labelExpired == null) {
        break missingId;
      }

      id = R.id.labelSlash;
      TextView labelSlash = ViewBindings.findChildViewById(rootView, id);
      if (labelSlash == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      RelativeLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutExpiredTime;
      RelativeLayout layoutExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiredTime == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutPriceNormal;
      RelativeLayout layoutPriceNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceNormal == null) {
        break missingId;
      }

      id = R.id.layoutPricePacket;
      RelativeLayout layoutPricePacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricePacket == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceNormal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.textDiscont;
      TextView textDiscont = ViewBindings.findChildViewById(rootView, id);
      if (textDiscont == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemAdapterPacketSubscriptionCompareRevampBinding((LinearLayout) rootView, check,
          content, itemAdapterPacketSubscriptionCompareRevamp, label, labelExpired, labelSlash,
          layoutCheck, layoutContent, layoutDiscount, layoutExpiredTime, layoutHeader,
          layoutPriceNormal, layoutPricePacket, name, price, priceNormal, textDiscont, value);
    }
    // getResourceName renders the stored id as package:type/name for the message. This String is
    // separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
