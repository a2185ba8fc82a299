/*
 * Binds the subscription packet benefit row, holding references to its nineteen views: paired
 * plain and Full variants of name, description, price and background, plus discount views and a
 * benefit list. inflate builds item_adapter_packet_subscription_benefit and passes the root to
 * bind. bind looks up every child in a fixed order and throws on the first one that is absent, so
 * an existing instance has all fields non-null. The LinearLayout root is kept both privately for
 * getRoot and as itemAdapterPacketSubscriptionBenefit.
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

public final class ItemAdapterPacketSubscriptionBenefitBinding implements ViewBinding {
  /**
   * Same object as itemAdapterPacketSubscriptionBenefit; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundName;

  @NonNull
  public final ImageView backgroundNameFull;

  @NonNull
  public final ImageView backgroundRounded;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descFull;

  @NonNull
  public final ImageView iconDiscount;

  @NonNull
  public final LinearLayout itemAdapterPacketSubscriptionBenefit;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutNameFull;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutPriceFull;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameFull;

  /**
   * Only the reference is held here. Nothing in this code sets an adapter or layout manager on the
   * list, so the caller must do so before it can show items.
   */
  @NonNull
  public final RecyclerView revListBenefit;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceFull;

  /**
   * Private, so instances exist only after bind has found all eighteen child views.
   */
  private ItemAdapterPacketSubscriptionBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundName, @NonNull ImageView backgroundNameFull,
      @NonNull ImageView backgroundRounded, @NonNull TextView desc, @NonNull TextView descFull,
      @NonNull ImageView iconDiscount, @NonNull LinearLayout itemAdapterPacketSubscriptionBenefit,
      @NonNull TextView labelDiscount, @NonNull RelativeLayout layoutDiscount,
      @NonNull RelativeLayout layoutName, @NonNull RelativeLayout layoutNameFull,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutPriceFull,
      @NonNull TextView name, @NonNull TextView nameFull, @NonNull RecyclerView revListBenefit,
      @NonNull TextView textPrice, @NonNull TextView textPriceFull) {
    this.rootView = rootView;
    this.backgroundName = backgroundName;
    this.backgroundNameFull = backgroundNameFull;
    this.backgroundRounded = backgroundRounded;
    this.desc = desc;
    this.descFull = descFull;
    this.iconDiscount = iconDiscount;
    this.itemAdapterPacketSubscriptionBenefit = itemAdapterPacketSubscriptionBenefit;
    this.labelDiscount = labelDiscount;
    this.layoutDiscount = layoutDiscount;
    this.layoutName = layoutName;
    this.layoutNameFull = layoutNameFull;
    this.layoutPrice = layoutPrice;
    this.layoutPriceFull = layoutPriceFull;
    this.name = name;
    this.nameFull = nameFull;
    this.revListBenefit = revListBenefit;
    this.textPrice = textPrice;
    this.textPriceFull = textPriceFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters while attachToRoot stays false. When
    // attachToParent is true, addView attaches the root afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_adapter_packet_subscription_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPacketSubscriptionBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which view is reported. If both backgroundName and
      // textPrice are missing, only backgroundName is named, because the first break ends the
      // block.
      id = R.id.backgroundName;
      ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
      if (backgroundName == null) {
        break missingId;
      }

      id = R.id.backgroundNameFull;
      ImageView backgroundNameFull = ViewBindings.findChildViewById(rootView, id);
      if (backgroundNameFull == null) {
        break missingId;
      }

      id = R.id.backgroundRounded;
      ImageView backgroundRounded = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRounded == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descFull;
      TextView descFull = ViewBindings.findChildViewById(rootView, id);
      if (descFull == null) {
        break missingId;
      }

      id = R.id.iconDiscount;
      ImageView iconDiscount = ViewBindings.findChildViewById(rootView, id);
      if (iconDiscount == null) {
        break missingId;
      }

      // The cast sits after the first six lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those views have been found.
      LinearLayout itemAdapterPacketSubscriptionBenefit = (LinearLayout) rootView;

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      RelativeLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutNameFull;
      RelativeLayout layoutNameFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameFull == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutPriceFull;
      LinearLayout layoutPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceFull == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameFull;
      TextView nameFull = ViewBindings.findChildViewById(rootView, id);
      if (nameFull == null) {
        break missingId;
      }

      id = R.id.revListBenefit;
      // The view found under this id must be a RecyclerView; any other type makes this assignment
      // throw ClassCastException.
      RecyclerView revListBenefit = ViewBindings.findChildViewById(rootView, id);
      if (revListBenefit == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceFull;
      TextView textPriceFull = ViewBindings.findChildViewById(rootView, id);
      if (textPriceFull == null) {
        break missingId;
      }

      // Many parameters share the TextView, ImageView or RelativeLayout type. The argument order
      // must follow the constructor exactly, since a swap would compile and bind views to the
      // wrong fields.
      return new ItemAdapterPacketSubscriptionBenefitBinding((LinearLayout) rootView,
          backgroundName, backgroundNameFull, backgroundRounded, desc, descFull, iconDiscount,
          itemAdapterPacketSubscriptionBenefit, labelDiscount, layoutDiscount, layoutName,
          layoutNameFull, layoutPrice, layoutPriceFull, name, nameFull, revListBenefit, textPrice,
          textPriceFull);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
