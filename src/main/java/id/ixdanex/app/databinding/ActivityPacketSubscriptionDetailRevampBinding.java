/*
 * Binds the views of the activity_packet_subscription_detail_revamp layout to typed final fields,
 * so callers can use them without findViewById. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves 41 child ids one after another, stops at the first one missing
 * and reports it by resource name. Only when all are present does bind cast the root to
 * RelativeLayout and call the private constructor, so an instance always has every field set. Most
 * fields are plain TextViews and layouts; the exceptions are a SmartTabLayout, a CustomViewPager
 * and a toolbar kept as a nested ToolbarDefaultBinding.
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

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import id.ixdanex.app.R;
import id.ixdanex.app.util.CustomViewPager;

/**
 * Implements ViewBinding, so code that knows only that interface can still reach the root through
 * getRoot.
 */
public final class ActivityPacketSubscriptionDetailRevampBinding implements ViewBinding {
  /**
   * This is the layout's root, stored after bind casts it. A root of any class other than
   * RelativeLayout or a subclass makes bind throw ClassCastException, and that happens only after
   * all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundName;

  @NonNull
  public final LinearLayout btnPurchase;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView hour;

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
  public final TextView labelSecond;

  @NonNull
  public final TextView labelTotalBenefit;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * The odd spellings here and in labelCountDowntPromo and textDiscont match the R.id constants
   * read in bind. Renaming an id in the layout means updating that constant reference in bind as
   * well.
   */
  @NonNull
  public final RelativeLayout layoutCountDowntPromo;

  @NonNull
  public final RelativeLayout layoutDiscount;

  @NonNull
  public final RelativeLayout layoutExpiredTime;

  @NonNull
  public final LinearLayout layoutHour;

  @NonNull
  public final LinearLayout layoutMinute;

  @NonNull
  public final RelativeLayout layoutPacket;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutPriceContext;

  @NonNull
  public final RelativeLayout layoutPriceNormal;

  @NonNull
  public final RelativeLayout layoutPricePacket;

  @NonNull
  public final RelativeLayout layoutPricePromo;

  @NonNull
  public final RelativeLayout layoutPromo;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutTab;

  /**
   * line, line1 and lineTab are typed as plain View, so whatever view class the layout uses for
   * them passes bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineTab;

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

  @NonNull
  public final TextView second;

  /**
   * This comes from the SmartTabLayout library. The view with this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView textDiscont;

  @NonNull
  public final TextView textPurchase;

  /**
   * This is not a View but the binding of the included toolbar, built in bind by
   * ToolbarDefaultBinding.bind, so its inner views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Kept as CustomViewPager so callers can use it without a cast; bind requires the view with this
   * id to be of that class.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so bind is the only builder, and each argument is a view that bind has already
   * null-checked.
   */
  private ActivityPacketSubscriptionDetailRevampBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundName, @NonNull LinearLayout btnPurchase, @NonNull TextView desc,
      @NonNull TextView hour, @NonNull TextView labelCountDowntPromo,
      @NonNull TextView labelExpired, @NonNull TextView labelExpiredPromo,
      @NonNull TextView labelHour, @NonNull TextView labelMinute, @NonNull TextView labelPromo,
      @NonNull TextView labelSecond, @NonNull TextView labelTotalBenefit,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCountDowntPromo,
      @NonNull RelativeLayout layoutDiscount, @NonNull RelativeLayout layoutExpiredTime,
      @NonNull LinearLayout layoutHour, @NonNull LinearLayout layoutMinute,
      @NonNull RelativeLayout layoutPacket, @NonNull RelativeLayout layoutPrice,
      @NonNull RelativeLayout layoutPriceContext, @NonNull RelativeLayout layoutPriceNormal,
      @NonNull RelativeLayout layoutPricePacket, @NonNull RelativeLayout layoutPricePromo,
      @NonNull RelativeLayout layoutPromo, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutTab, @NonNull View line, @NonNull View line1,
      @NonNull View lineTab, @NonNull TextView minute, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView priceNormal, @NonNull TextView pricePromo,
      @NonNull TextView second, @NonNull SmartTabLayout tabLayout,
      @NonNull TextView textDiscont, @NonNull TextView textPurchase,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull CustomViewPager viewPager) {
    // These are plain field copies that touch no view, so construction has no side effects beyond
    // bind's lookups.
    this.rootView = rootView;
    this.backgroundName = backgroundName;
    this.btnPurchase = btnPurchase;
    this.desc = desc;
    this.hour = hour;
    this.labelCountDowntPromo = labelCountDowntPromo;
    this.labelExpired = labelExpired;
    this.labelExpiredPromo = labelExpiredPromo;
    this.labelHour = labelHour;
    this.labelMinute = labelMinute;
    this.labelPromo = labelPromo;
    this.labelSecond = labelSecond;
    this.labelTotalBenefit = labelTotalBenefit;
    this.layoutBottom = layoutBottom;
    this.layoutCountDowntPromo = layoutCountDowntPromo;
    this.layoutDiscount = layoutDiscount;
    this.layoutExpiredTime = layoutExpiredTime;
    this.layoutHour = layoutHour;
    this.layoutMinute = layoutMinute;
    this.layoutPacket = layoutPacket;
    this.layoutPrice = layoutPrice;
    this.layoutPriceContext = layoutPriceContext;
    this.layoutPriceNormal = layoutPriceNormal;
    this.layoutPricePacket = layoutPricePacket;
    this.layoutPricePromo = layoutPricePromo;
    this.layoutPromo = layoutPromo;
    this.layoutSecond = layoutSecond;
    this.layoutTab = layoutTab;
    this.line = line;
    this.line1 = line1;
    this.lineTab = lineTab;
    this.minute = minute;
    this.name = name;
    this.price = price;
    this.priceNormal = priceNormal;
    this.pricePromo = pricePromo;
    this.second = second;
    this.tabLayout = tabLayout;
    this.textDiscont = textDiscont;
    this.textPurchase = textPurchase;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored by the constructor, with its type narrowed from View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPacketSubscriptionDetailRevampBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, which leaves the caller to place the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPacketSubscriptionDetailRevampBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here and, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_packet_subscription_detail_revamp, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it; with the
    // one-argument overload this branch never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind never returns null for a missing view. It throws NullPointerException instead, so callers
   * get either a fully bound object or an exception naming the id.
   */
  @NonNull
  public static ActivityPacketSubscriptionDetailRevampBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path below.
    missingId: {
      // Each id is written before its lookup, so on a break id still holds the id that failed.
      // Lookups after it never run, so only the first missing view is reported.
      id = R.id.backgroundName;
      // ViewBindings.findChildViewById looks only among the root's descendants, so the root's own
      // id cannot match any of these.
      ImageView backgroundName = ViewBindings.findChildViewById(rootView, id);
      if (backgroundName == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names. When several views are missing,
      // that order decides which one the exception names.
      id = R.id.btnPurchase;
      LinearLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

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

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.labelTotalBenefit;
      TextView labelTotalBenefit = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalBenefit == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.layoutMinute;
      LinearLayout layoutMinute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinute == null) {
        break missingId;
      }

      id = R.id.layoutPacket;
      RelativeLayout layoutPacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPacket == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutPriceContext;
      RelativeLayout layoutPriceContext = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceContext == null) {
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
      RelativeLayout layoutPricePromo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      // R.id.line is the same constant the compare binding uses. Since the search stays inside
      // this root, both layouts can reuse the id without clashing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineTab;
      View lineTab = ViewBindings.findChildViewById(rootView, id);
      if (lineTab == null) {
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

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // A view with this id that is not a SmartTabLayout still passes the null check, so the
      // failure shows up as a ClassCastException on the assignment rather than as the missing-view
      // error.
      id = R.id.tabLayout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textDiscont;
      TextView textDiscont = ViewBindings.findChildViewById(rootView, id);
      if (textDiscont == null) {
        break missingId;
      }

      id = R.id.textPurchase;
      TextView textPurchase = ViewBindings.findChildViewById(rootView, id);
      if (textPurchase == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound in the middle of the sequence, so if ToolbarDefaultBinding.bind
      // throws, viewPager is never looked up.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.viewPager;
      // A plain ViewPager with this id is not enough, because the assignment casts to
      // id.ixdanex.app.util.CustomViewPager.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeed; the cast of rootView to RelativeLayout is the
      // last check before construction.
      return new ActivityPacketSubscriptionDetailRevampBinding((RelativeLayout) rootView,
          backgroundName, btnPurchase, desc, hour, labelCountDowntPromo, labelExpired,
          labelExpiredPromo, labelHour, labelMinute, labelPromo, labelSecond, labelTotalBenefit,
          layoutBottom, layoutCountDowntPromo, layoutDiscount, layoutExpiredTime, layoutHour,
          layoutMinute, layoutPacket, layoutPrice, layoutPriceContext, layoutPriceNormal,
          layoutPricePacket, layoutPricePromo, layoutPromo, layoutSecond, layoutTab, line, line1,
          lineTab, minute, name, price, priceNormal, pricePromo, second, tabLayout, textDiscont,
          textPurchase, binding_toolbar, viewPager);
    }
    // For example, if every lookup up to layoutPromo succeeds and layoutSecond is missing, id
    // equals R.id.layoutSecond. The message then reads Missing required view with ID: followed by
    // a name of the form package:id/layoutSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
