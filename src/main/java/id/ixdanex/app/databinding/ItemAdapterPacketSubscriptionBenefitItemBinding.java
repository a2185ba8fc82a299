/*
 * Binds one benefit row of a subscription packet list to its views. inflate builds the row from
 * its layout and hands the root to bind. bind finds seven child views by id and packs them, with
 * the root, into an immutable holder. The root is kept both as the private rootView and as the
 * public itemAdapterPacketSubscriptionBenefitItem, so the two fields are the same object. Lookups
 * run in a fixed order, and the first missing id stops binding with an exception.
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

public final class ItemAdapterPacketSubscriptionBenefitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final RelativeLayout iconCount;

  @NonNull
  public final ImageView iconCross;

  @NonNull
  public final LinearLayout itemAdapterPacketSubscriptionBenefitItem;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ItemAdapterPacketSubscriptionBenefitItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count, @NonNull TextView desc, @NonNull ImageView iconCheck,
      @NonNull RelativeLayout iconCount, @NonNull ImageView iconCross,
      @NonNull LinearLayout itemAdapterPacketSubscriptionBenefitItem,
      @NonNull RelativeLayout layoutItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.desc = desc;
    this.iconCheck = iconCheck;
    this.iconCount = iconCount;
    this.iconCross = iconCross;
    this.itemAdapterPacketSubscriptionBenefitItem = itemAdapterPacketSubscriptionBenefitItem;
    this.layoutItem = layoutItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the row's own root, which bind needs.
    // The parent, when given, only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription_benefit_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the missing view. For
    // example, if count is found but desc is not, id is R.id.desc when control reaches the throw.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.iconCount;
      RelativeLayout iconCount = ViewBindings.findChildViewById(rootView, id);
      if (iconCount == null) {
        break missingId;
      }

      id = R.id.iconCross;
      ImageView iconCross = ViewBindings.findChildViewById(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a LinearLayout throws ClassCastException
      // here, but only after the five lookups above have succeeded.
      LinearLayout itemAdapterPacketSubscriptionBenefitItem = (LinearLayout) rootView;

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterPacketSubscriptionBenefitItemBinding((LinearLayout) rootView, count,
          desc, iconCheck, iconCount, iconCross, itemAdapterPacketSubscriptionBenefitItem,
          layoutItem, title);
    }
    // Reached only through a break. The label and this String share the name missingId but are
    // unrelated. getResourceName turns the numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
