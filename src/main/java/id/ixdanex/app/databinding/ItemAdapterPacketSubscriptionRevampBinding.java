/*
 * Binds the item_adapter_packet_subscription_revamp layout to typed references, so callers reach
 * its views without repeated id lookups. The inflate overloads build the view tree and pass it to
 * bind. bind looks up every required child by id, then either returns a fully filled instance or
 * throws, naming the first id it could not find. The layout's root LinearLayout is held twice: as
 * the private root returned by getRoot and as the public itemAdapterPacketSubscriptionRevamp
 * field. Every reference is fixed at construction, so a binding stays tied to the one view tree it
 * was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPacketSubscriptionRevampBinding implements ViewBinding {
  /**
   * Same object as itemAdapterPacketSubscriptionRevamp; it stays private and is exposed through
   * getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundLabelRecommendation;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout itemAdapterPacketSubscriptionRevamp;

  @NonNull
  public final TextView labelExpired;

  @NonNull
  public final TextView labelExpiredPromo;

  @NonNull
  public final TextView labelRecommendation;

  @NonNull
  public final TextView labelSlash;

  @NonNull
  public final TextView labelTotalBenefit;

  @NonNull
  public final RelativeLayout layoutChoosePacket;

  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutExpiredTime;

  @NonNull
  public final RelativeLayout layoutLabelRecommendation;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPacketNow;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutPriceNormal;

  @NonNull
  public final RelativeLayout layoutPricePacket;

  @NonNull
  public final RelativeLayout layoutShowOtherBenefit;

  /**
   * Typed as plain View, so the lookup below accepts a view of any class that carries this id.
   */
  @NonNull
  public final View lineDefault;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so the caller must
   * supply both before it can show items.
   */
  @NonNull
  public final RecyclerView revListBenefit;

  @NonNull
  public final TextView showOtherBenefit;

  @NonNull
  public final TextView textChoosePacket;

  @NonNull
  public final TextView textDiscont;

  @NonNull
  public final TextView textPacketNow;

  /**
   * Private, so views can only arrive through bind, in the order bind finds them. The root cast is
   * passed twice, as rootView and as itemAdapterPacketSubscriptionRevamp.
   */
  private ItemAdapterPacketSubscriptionRevampBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundLabelRecommendation, @NonNull TextView desc,
      @NonNull LinearLayout itemAdapterPacketSubscriptionRevamp, @NonNull TextView labelExpired,
      @NonNull TextView labelExpiredPromo, @NonNull TextView labelRecommendation,
      @NonNull TextView labelSlash, @NonNull TextView labelTotalBenefit,
      @NonNull RelativeLayout layoutChoosePacket, @NonNull RelativeLayout layoutDiscount,
      @NonNull RelativeLayout layoutExpiredTime, @NonNull RelativeLayout layoutLabelRecommendation,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutPacketNow, @NonNull RelativeLayout layoutPrice,
      @NonNull RelativeLayout layoutPriceNormal, @NonNull RelativeLayout layoutPricePacket,
      @NonNull RelativeLayout layoutShowOtherBenefit, @NonNull View lineDefault,
      @NonNull View lineSeparator, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView priceNormal, @NonNull RecyclerView revListBenefit,
      @NonNull TextView showOtherBenefit, @NonNull TextView textChoosePacket,
      @NonNull TextView textDiscont, @NonNull TextView textPacketNow) {
    this.rootView = rootView;
    this.backgroundLabelRecommendation = backgroundLabelRecommendation;
    this.desc = desc;
    this.itemAdapterPacketSubscriptionRevamp = itemAdapterPacketSubscriptionRevamp;
    this.labelExpired = labelExpired;
    this.labelExpiredPromo = labelExpiredPromo;
    this.labelRecommendation = labelRecommendation;
    this.labelSlash = labelSlash;
    this.labelTotalBenefit = labelTotalBenefit;
    this.layoutChoosePacket = layoutChoosePacket;
    this.layoutDiscount = layoutDiscount;
    this.layoutExpiredTime = layoutExpiredTime;
    this.layoutLabelRecommendation = layoutLabelRecommendation;
    this.layoutMain = layoutMain;
    this.layoutName = layoutName;
    this.layoutPacketNow = layoutPacketNow;
    this.layoutPrice = layoutPrice;
    this.layoutPriceNormal = layoutPriceNormal;
    this.layoutPricePacket = layoutPricePacket;
    this.layoutShowOtherBenefit = layoutShowOtherBenefit;
    this.lineDefault = lineDefault;
    this.lineSeparator = lineSeparator;
    this.name = name;
    this.price = price;
    this.priceNormal = priceNormal;
    this.revListBenefit = revListBenefit;
    this.showOtherBenefit = showOtherBenefit;
    this.textChoosePacket = textChoosePacket;
    this.textDiscont = textDiscont;
    this.textPacketNow = textPacketNow;
  }

  /**
   * Returns the outermost LinearLayout, which is the view a caller attaches to a container or uses
   * as the item's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build
   * LayoutParams from and are dropped. Use the three-argument form when the eventual parent is
   * known.
   */
  @NonNull
  public static ItemAdapterPacketSubscriptionRevampBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards. This way bind
    // receives the layout's own root, not the parent that LayoutInflater returns when it attaches.
    // The parent is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription_revamp, parent, false);
    // Passing true with a null parent makes the addView call below throw NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order, and the first one not found stops the search. If
   * several views are absent, only the earliest in that order is reported.
   */
  @NonNull
  public static ItemAdapterPacketSubscriptionRevampBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.backgroundLabelRecommendation;
      // findChildViewById returns null when no child has the id. If a view with the id exists but
      // has a different class, the assignment's cast throws ClassCastException instead of reaching
      // the null check.
      ImageView backgroundLabelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLabelRecommendation == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, and this cast throws ClassCastException
      // if bind is given a view that is not a LinearLayout. id is not updated here because no
      // break follows this step.
      LinearLayout itemAdapterPacketSubscriptionRevamp = (LinearLayout) rootView;

      id = R.id.labelExpired;
      TextView labelExpired = ViewBindings.findChildViewById(rootView, id);
      if (labelExpired == null) {
        break missingId;
      }

      id = R.id.labelExpiredPromo;
      TextView labelExpiredPromo = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiredPromo == null) {
        break missingId;
      }

      id = R.id.labelRecommendation;
      TextView labelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommendation == null) {
        break missingId;
      }

      id = R.id.labelSlash;
      TextView labelSlash = ViewBindings.findChildViewById(rootView, id);
      if (labelSlash == null) {
        break missingId;
      }

      id = R.id.labelTotalBenefit;
      TextView labelTotalBenefit = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalBenefit == null) {
        break missingId;
      }

      id = R.id.layoutChoosePacket;
      RelativeLayout layoutChoosePacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePacket == null) {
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

      id = R.id.layoutLabelRecommendation;
      RelativeLayout layoutLabelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPacketNow;
      RelativeLayout layoutPacketNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPacketNow == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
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

      id = R.id.layoutShowOtherBenefit;
      RelativeLayout layoutShowOtherBenefit = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowOtherBenefit == null) {
        break missingId;
      }

      id = R.id.lineDefault;
      View lineDefault = ViewBindings.findChildViewById(rootView, id);
      if (lineDefault == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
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

      id = R.id.revListBenefit;
      RecyclerView revListBenefit = ViewBindings.findChildViewById(rootView, id);
      if (revListBenefit == null) {
        break missingId;
      }

      id = R.id.showOtherBenefit;
      TextView showOtherBenefit = ViewBindings.findChildViewById(rootView, id);
      if (showOtherBenefit == null) {
        break missingId;
      }

      id = R.id.textChoosePacket;
      TextView textChoosePacket = ViewBindings.findChildViewById(rootView, id);
      if (textChoosePacket == null) {
        break missingId;
      }

      id = R.id.textDiscont;
      TextView textDiscont = ViewBindings.findChildViewById(rootView, id);
      if (textDiscont == null) {
        break missingId;
      }

      id = R.id.textPacketNow;
      TextView textPacketNow = ViewBindings.findChildViewById(rootView, id);
      if (textPacketNow == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is cast again for the constructor's
      // rootView parameter, so root and itemAdapterPacketSubscriptionRevamp refer to the same
      // view.
      return new ItemAdapterPacketSubscriptionRevampBinding((LinearLayout) rootView,
          backgroundLabelRecommendation, desc, itemAdapterPacketSubscriptionRevamp, labelExpired,
          labelExpiredPromo, labelRecommendation, labelSlash, labelTotalBenefit,
          layoutChoosePacket, layoutDiscount, layoutExpiredTime, layoutLabelRecommendation,
          layoutMain, layoutName, layoutPacketNow, layoutPrice, layoutPriceNormal,
          layoutPricePacket, layoutShowOtherBenefit, lineDefault, lineSeparator, name, price,
          priceNormal, revListBenefit, showOtherBenefit, textChoosePacket, textDiscont,
          textPacketNow);
    }
    // Example: if the layout lacked desc, id holds R.id.desc here, and getResourceName yields a
    // package-qualified name of the form package:id/desc, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
