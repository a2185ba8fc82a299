/*
 * Binds one subscription packet card to its views. inflate builds the card from its layout and
 * passes the root to bind, which checks that twenty-one required child views exist and packs them
 * into an immutable holder. The children include name, price, description, discount and expiry
 * text, several label views with their backgrounds, a RadioButton and a RecyclerView for the
 * nested benefit list. The holder only exposes these views and sets no content or listeners. The
 * root is a LinearLayout kept both as the private rootView and as itemAdapterPacketSubscription,
 * so those two fields are one object.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPacketSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundLabelNow;

  @NonNull
  public final ImageView backgroundLabelRecommendation;

  @NonNull
  public final ImageView backgroundName;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconDiscount;

  @NonNull
  public final LinearLayout itemAdapterPacketSubscription;

  @NonNull
  public final TextView labelBenefit;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelExpired;

  @NonNull
  public final TextView labelNow;

  @NonNull
  public final TextView labelRecommendation;

  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutLabelNow;

  @NonNull
  public final RelativeLayout layoutLabelRecommendation;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutPricePacket;

  /**
   * Held as a plain View, so its lookup checks only presence. The other fields, being typed, also
   * need the view to have the declared class.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RadioButton radioButton;

  /**
   * This holder attaches no adapter or layout manager to this RecyclerView.
   */
  @NonNull
  public final RecyclerView revListBenefit;

  /**
   * Private; the only caller is bind, after every view has been found.
   */
  private ItemAdapterPacketSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundLabelNow, @NonNull ImageView backgroundLabelRecommendation,
      @NonNull ImageView backgroundName, @NonNull TextView desc, @NonNull ImageView iconDiscount,
      @NonNull LinearLayout itemAdapterPacketSubscription, @NonNull TextView labelBenefit,
      @NonNull TextView labelDiscount, @NonNull TextView labelExpired, @NonNull TextView labelNow,
      @NonNull TextView labelRecommendation, @NonNull RelativeLayout layoutDiscount,
      @NonNull RelativeLayout layoutLabelNow, @NonNull RelativeLayout layoutLabelRecommendation,
      @NonNull RelativeLayout layoutName, @NonNull RelativeLayout layoutPrice,
      @NonNull RelativeLayout layoutPricePacket, @NonNull View lineSeparator,
      @NonNull TextView name, @NonNull TextView price, @NonNull RadioButton radioButton,
      @NonNull RecyclerView revListBenefit) {
    this.rootView = rootView;
    this.backgroundLabelNow = backgroundLabelNow;
    this.backgroundLabelRecommendation = backgroundLabelRecommendation;
    this.backgroundName = backgroundName;
    this.desc = desc;
    this.iconDiscount = iconDiscount;
    this.itemAdapterPacketSubscription = itemAdapterPacketSubscription;
    this.labelBenefit = labelBenefit;
    this.labelDiscount = labelDiscount;
    this.labelExpired = labelExpired;
    this.labelNow = labelNow;
    this.labelRecommendation = labelRecommendation;
    this.layoutDiscount = layoutDiscount;
    this.layoutLabelNow = layoutLabelNow;
    this.layoutLabelRecommendation = layoutLabelRecommendation;
    this.layoutName = layoutName;
    this.layoutPrice = layoutPrice;
    this.layoutPricePacket = layoutPricePacket;
    this.lineSeparator = lineSeparator;
    this.name = name;
    this.price = price;
    this.radioButton = radioButton;
    this.revListBenefit = revListBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach means the card is built on its own, without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the card's own root, which bind needs.
    // The parent, when given, only shapes the card's layout parameters.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters, and each stores its id first, so a
    // break leaves id on the missing view. For example, if the first sixteen lookups succeed but
    // lineSeparator is absent, the error names lineSeparator.
    missingId: {
      id = R.id.backgroundLabelNow;
      ImageView backgroundLabelNow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLabelNow == null) {
        break missingId;
      }

      id = R.id.backgroundLabelRecommendation;
      ImageView backgroundLabelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLabelRecommendation == null) {
        break missingId;
      }

      id = R.id.backgroundName;
      ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
      if (backgroundName == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iconDiscount;
      ImageView iconDiscount = ViewBindings.findChildViewById(rootView, id);
      if (iconDiscount == null) {
        break missingId;
      }

      // The root needs no lookup. If it is not a LinearLayout, this throws ClassCastException, but
      // only after the five lookups above succeed.
      LinearLayout itemAdapterPacketSubscription = (LinearLayout) rootView;

      id = R.id.labelBenefit;
      TextView labelBenefit = ViewBindings.findChildViewById(rootView, id);
      if (labelBenefit == null) {
        break missingId;
      }

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.labelExpired;
      TextView labelExpired = ViewBindings.findChildViewById(rootView, id);
      if (labelExpired == null) {
        break missingId;
      }

      id = R.id.labelNow;
      TextView labelNow = ViewBindings.findChildViewById(rootView, id);
      if (labelNow == null) {
        break missingId;
      }

      id = R.id.labelRecommendation;
      TextView labelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      RelativeLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutLabelNow;
      RelativeLayout layoutLabelNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelNow == null) {
        break missingId;
      }

      id = R.id.layoutLabelRecommendation;
      RelativeLayout layoutLabelRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutPricePacket;
      RelativeLayout layoutPricePacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricePacket == null) {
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

      id = R.id.radioButton;
      // If the view with this id exists but is not a RadioButton, the implicit generic cast on
      // this assignment throws ClassCastException rather than the missing-view error. The same
      // holds for every typed lookup here.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.revListBenefit;
      RecyclerView revListBenefit = ViewBindings.findChildViewById(rootView, id);
      if (revListBenefit == null) {
        break missingId;
      }

      return new ItemAdapterPacketSubscriptionBinding((LinearLayout) rootView,
          backgroundLabelNow, backgroundLabelRecommendation, backgroundName, desc, iconDiscount,
          itemAdapterPacketSubscription, labelBenefit, labelDiscount, labelExpired, labelNow,
          labelRecommendation, layoutDiscount, layoutLabelNow, layoutLabelRecommendation, layoutName,
          layoutPrice, layoutPricePacket, lineSeparator, name, price, radioButton, revListBenefit);
    }
    // Reached only by a break. getResourceName renders the stored id as package:type/name for the
    // message; this String is unrelated to the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
