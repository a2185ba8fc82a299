/*
 * Binds one inflated item layout, whose root is a LinearLayout, to typed references for the views
 * inside it, so callers can reach each view without calling findViewById themselves. Either
 * inflate method builds the view tree from R.layout.item_adapter_packet_subscription_revamp2 and
 * then hands the root to bind. bind looks up every required child by id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names that id's resource.
 * Only after all lookups succeed does it call the private constructor, which stores each view in a
 * final field. Binding only captures references; it sets no text, visibility or listeners.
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ItemAdapterPacketSubscriptionRevamp2Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to LinearLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundLabelRecommendation;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descMore;

  /**
   * Like minute and second, hour has matching labelHour and layoutHour fields; binding only stores
   * these references and changes none of them.
   */
  @NonNull
  public final TextView hour;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking the view up by id.
   */
  @NonNull
  public final LinearLayout itemAdapterPacketSubscriptionRevamp;

  @NonNull
  public final TextView labelCountDowntPromo;

  @NonNull
  public final TextView labelExpired;

  @NonNull
  public final TextView labelExpiredPromo;

  @NonNull
  public final TextView labelHour;

  @NonNull
  public final TextView labelMinute;

  @NonNull
  public final TextView labelPromo;

  @NonNull
  public final TextView labelRecommendation;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelSlash;

  @NonNull
  public final TextView labelTotalBenefit;

  @NonNull
  public final RelativeLayout layoutChoosePacket;

  @NonNull
  public final RelativeLayout layoutCountDowntPromo;

  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutExpiredTime;

  @NonNull
  public final LinearLayout layoutHour;

  @NonNull
  public final RelativeLayout layoutLabelRecommendation;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutMinute;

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
  public final LinearLayout layoutPricePromo;

  @NonNull
  public final RelativeLayout layoutPromo;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutShowOtherBenefit;

  /**
   * Typed as plain View, so whatever view type the layout declares under this id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View lineDefault;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView pricePromo;

  /**
   * Only the reference is captured here; no adapter or layout manager is attached by this class,
   * so the list shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView revListBenefit;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView showOtherBenefit;

  @NonNull
  public final TextView textChoosePacket;

  @NonNull
  public final TextView textDiscont;

  @NonNull
  public final TextView textPacketNow;

  private ItemAdapterPacketSubscriptionRevamp2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundLabelRecommendation, @NonNull TextView desc,
      @NonNull TextView descMore, @NonNull TextView hour,
      @NonNull LinearLayout itemAdapterPacketSubscriptionRevamp,
      @NonNull TextView labelCountDowntPromo, @NonNull TextView labelExpired,
      @NonNull TextView labelExpiredPromo, @NonNull TextView labelHour,
      @NonNull TextView labelMinute, @NonNull TextView labelPromo,
      @NonNull TextView labelRecommendation, @NonNull TextView labelSecond,
      @NonNull TextView labelSlash, @NonNull TextView labelTotalBenefit,
      @NonNull RelativeLayout layoutChoosePacket, @NonNull RelativeLayout layoutCountDowntPromo,
      @NonNull RelativeLayout layoutDiscount, @NonNull RelativeLayout layoutExpiredTime,
      @NonNull LinearLayout layoutHour, @NonNull RelativeLayout layoutLabelRecommendation,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutMinute,
      @NonNull RelativeLayout layoutName, @NonNull RelativeLayout layoutPacketNow,
      @NonNull RelativeLayout layoutPrice, @NonNull RelativeLayout layoutPriceNormal,
      @NonNull RelativeLayout layoutPricePacket, @NonNull LinearLayout layoutPricePromo,
      @NonNull RelativeLayout layoutPromo, @NonNull LinearLayout layoutSecond,
      @NonNull RelativeLayout layoutShowOtherBenefit, @NonNull View lineDefault,
      @NonNull View lineSeparator, @NonNull TextView minute, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView priceNormal, @NonNull TextView pricePromo,
      @NonNull RecyclerView revListBenefit, @NonNull TextView second,
      @NonNull TextView showOtherBenefit, @NonNull TextView textChoosePacket,
      @NonNull TextView textDiscont, @NonNull TextView textPacketNow) {
    // The argument order must match bind's call exactly; many parameters share the TextView type,
    // so two swapped arguments would still compile but wire fields to the wrong views.
    this.rootView = rootView;
    this.backgroundLabelRecommendation = backgroundLabelRecommendation;
    this.desc = desc;
    this.descMore = descMore;
    this.hour = hour;
    this.itemAdapterPacketSubscriptionRevamp = itemAdapterPacketSubscriptionRevamp;
    this.labelCountDowntPromo = labelCountDowntPromo;
    this.labelExpired = labelExpired;
    this.labelExpiredPromo = labelExpiredPromo;
    this.labelHour = labelHour;
    this.labelMinute = labelMinute;
    this.labelPromo = labelPromo;
    this.labelRecommendation = labelRecommendation;
    this.labelSecond = labelSecond;
    this.labelSlash = labelSlash;
    this.labelTotalBenefit = labelTotalBenefit;
    this.layoutChoosePacket = layoutChoosePacket;
    this.layoutCountDowntPromo = layoutCountDowntPromo;
    this.layoutDiscount = layoutDiscount;
    this.layoutExpiredTime = layoutExpiredTime;
    this.layoutHour = layoutHour;
    this.layoutLabelRecommendation = layoutLabelRecommendation;
    this.layoutMain = layoutMain;
    this.layoutMinute = layoutMinute;
    this.layoutName = layoutName;
    this.layoutPacketNow = layoutPacketNow;
    this.layoutPrice = layoutPrice;
    this.layoutPriceNormal = layoutPriceNormal;
    this.layoutPricePacket = layoutPricePacket;
    this.layoutPricePromo = layoutPricePromo;
    this.layoutPromo = layoutPromo;
    this.layoutSecond = layoutSecond;
    this.layoutShowOtherBenefit = layoutShowOtherBenefit;
    this.lineDefault = lineDefault;
    this.lineSeparator = lineSeparator;
    this.minute = minute;
    this.name = name;
    this.price = price;
    this.priceNormal = priceNormal;
    this.pricePromo = pricePromo;
    this.revListBenefit = revListBenefit;
    this.second = second;
    this.showOtherBenefit = showOtherBenefit;
    this.textChoosePacket = textChoosePacket;
    this.textDiscont = textDiscont;
    this.textPacketNow = textPacketNow;
  }

  /**
   * Returns the same LinearLayout instance on every call; it is the view to add to a hierarchy or
   * give to a list holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the root's layout_ attributes
   * from XML are not turned into layout params.
   */
  @NonNull
  public static ItemAdapterPacketSubscriptionRevamp2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws. Passing a parent with false lets the inflater build layout params without adding the
   * view, the usual case for list items.
   */
  @NonNull
  public static ItemAdapterPacketSubscriptionRevamp2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the returned root is the
    // item layout itself rather than the parent.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription_revamp2, parent, false);
    if (attachToParent) {
      // Added only after inflation succeeds; bind runs after this, so a layout missing a view is
      // already attached to the parent when the exception is thrown.
      parent.addView(root);
    }
    // Can throw NullPointerException when the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains every required id. Views are
   * checked in a fixed order and the first absent one aborts binding, so one call reports at most
   * one missing id even when several are gone.
   */
  @NonNull
  public static ItemAdapterPacketSubscriptionRevamp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labeled block: any break jumps straight past the return to the error path, with id still
    // holding the id whose lookup just returned null. For example, if
    // backgroundLabelRecommendation is found but R.id.desc is absent, id equals R.id.desc when the
    // break happens.
    missingId: {
      id = R.id.backgroundLabelRecommendation;
      // The return type is inferred from the variable, so a view of the wrong type under this id
      // causes a ClassCastException at the assignment instead of a missing-view error.
      ImageView backgroundLabelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLabelRecommendation == null) {
        break missingId;
      }

      // A TextView is required here; swapping this view for another widget type in the layout
      // breaks binding at this step.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descMore;
      TextView descMore = ViewBindings.findChildViewById(rootView, id);
      if (descMore == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // No id lookup is done for this field: it reuses the root, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      LinearLayout itemAdapterPacketSubscriptionRevamp = (LinearLayout) rootView;

      // The same lookup, null check and break repeat for each remaining view, and the order only
      // decides which missing id is reported first.
      id = R.id.labelCountDowntPromo;
      TextView labelCountDowntPromo = ViewBindings.findChildViewById(rootView, id);
      if (labelCountDowntPromo == null) {
        break missingId;
      }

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

      id = R.id.labelHour;
      TextView labelHour = ViewBindings.findChildViewById(rootView, id);
      if (labelHour == null) {
        break missingId;
      }

      id = R.id.labelMinute;
      TextView labelMinute = ViewBindings.findChildViewById(rootView, id);
      if (labelMinute == null) {
        break missingId;
      }

      id = R.id.labelPromo;
      TextView labelPromo = ViewBindings.findChildViewById(rootView, id);
      if (labelPromo == null) {
        break missingId;
      }

      id = R.id.labelRecommendation;
      TextView labelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommendation == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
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

      // From here the lookups switch from text views to container layouts, and each container's
      // declared type, RelativeLayout or LinearLayout, must match the layout XML.
      id = R.id.layoutChoosePacket;
      RelativeLayout layoutChoosePacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePacket == null) {
        break missingId;
      }

      id = R.id.layoutCountDowntPromo;
      RelativeLayout layoutCountDowntPromo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDowntPromo == null) {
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

      id = R.id.layoutHour;
      LinearLayout layoutHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutHour == null) {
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

      id = R.id.layoutMinute;
      LinearLayout layoutMinute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinute == null) {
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

      id = R.id.layoutPricePromo;
      LinearLayout layoutPricePromo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricePromo == null) {
        break missingId;
      }

      id = R.id.layoutPromo;
      RelativeLayout layoutPromo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromo == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutShowOtherBenefit;
      RelativeLayout layoutShowOtherBenefit = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowOtherBenefit == null) {
        break missingId;
      }

      // Declared as View, so this check fails only if the id is absent, never on type.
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

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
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

      id = R.id.pricePromo;
      TextView pricePromo = ViewBindings.findChildViewById(rootView, id);
      if (pricePromo == null) {
        break missingId;
      }

      // Requires a RecyclerView (or subclass) under this id; another view type throws
      // ClassCastException at the assignment.
      id = R.id.revListBenefit;
      RecyclerView revListBenefit = ViewBindings.findChildViewById(rootView, id);
      if (revListBenefit == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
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

      // Last required view; if it is found, every earlier check has passed too.
      id = R.id.textPacketNow;
      TextView textPacketNow = ViewBindings.findChildViewById(rootView, id);
      if (textPacketNow == null) {
        break missingId;
      }

      // Reached only when no break ran; rootView is cast again for the root field, the same object
      // already stored in itemAdapterPacketSubscriptionRevamp.
      return new ItemAdapterPacketSubscriptionRevamp2Binding((LinearLayout) rootView,
          backgroundLabelRecommendation, desc, descMore, hour, itemAdapterPacketSubscriptionRevamp,
          labelCountDowntPromo, labelExpired, labelExpiredPromo, labelHour, labelMinute,
          labelPromo, labelRecommendation, labelSecond, labelSlash, labelTotalBenefit,
          layoutChoosePacket, layoutCountDowntPromo, layoutDiscount, layoutExpiredTime, layoutHour,
          layoutLabelRecommendation, layoutMain, layoutMinute, layoutName, layoutPacketNow,
          layoutPrice, layoutPriceNormal, layoutPricePacket, layoutPricePromo, layoutPromo,
          layoutSecond, layoutShowOtherBenefit, lineDefault, lineSeparator, minute, name, price,
          priceNormal, pricePromo, revListBenefit, second, showOtherBenefit, textChoosePacket,
          textDiscont, textPacketNow);
    }
    // Reached only through a break, so id is the id that was missing; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null return, so callers never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
