/*
 * Binds a product card list item. It has a root LinearLayout with card, photo, product and info
 * layouts, and text views for average rate, investment estimation, net present value, payback
 * period, location and title, alongside a photo. Both inflate overloads inflate the item layout
 * and pass the root to bind. bind looks up ten child IDs one after another and returns a binding
 * only when all are present. Any absent ID ends the lookups and raises a NullPointerException that
 * names it.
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

public final class ItemAdapterInvestmentProductNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text field is only a TextView reference, and formatting figures such as rates or periods
   * is left to whoever fills them.
   */
  @NonNull
  public final TextView averageRate;

  @NonNull
  public final TextView investmentEstimation;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout itemAdapterInvestmentProductNew;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutProductInfo;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView netPresentValue;

  @NonNull
  public final TextView paybackPeriod;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the field order, so adding a view means changing the field list, this
   * constructor and bind together.
   */
  private ItemAdapterInvestmentProductNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageRate, @NonNull TextView investmentEstimation,
      @NonNull LinearLayout itemAdapterInvestmentProductNew, @NonNull LinearLayout layoutCard,
      @NonNull RelativeLayout layoutPhoto, @NonNull RelativeLayout layoutProduct,
      @NonNull LinearLayout layoutProductInfo, @NonNull TextView location,
      @NonNull TextView netPresentValue, @NonNull TextView paybackPeriod, @NonNull ImageView photo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.averageRate = averageRate;
    this.investmentEstimation = investmentEstimation;
    this.itemAdapterInvestmentProductNew = itemAdapterInvestmentProductNew;
    this.layoutCard = layoutCard;
    this.layoutPhoto = layoutPhoto;
    this.layoutProduct = layoutProduct;
    this.layoutProductInfo = layoutProductInfo;
    this.location = location;
    this.netPresentValue = netPresentValue;
    this.paybackPeriod = paybackPeriod;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvestmentProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvestmentProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. If attachToParent is true and parent is null,
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_investment_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvestmentProductNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // averageRate and investmentEstimation are checked before the root cast, so a missing one is
      // reported as a missing ID even when the root is not a LinearLayout.
      id = R.id.averageRate;
      TextView averageRate = ViewBindings.findChildViewById(rootView, id);
      if (averageRate == null) {
        break missingId;
      }

      id = R.id.investmentEstimation;
      TextView investmentEstimation = ViewBindings.findChildViewById(rootView, id);
      if (investmentEstimation == null) {
        break missingId;
      }

      // A ViewGroup root of another type throws ClassCastException here, after the first two
      // lookups have passed.
      LinearLayout itemAdapterInvestmentProductNew = (LinearLayout) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutPhoto;
      RelativeLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layoutProductInfo;
      LinearLayout layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductInfo == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // If netPresentValue is absent, id is left as R.id.netPresentValue when the break fires, and
      // paybackPeriod, photo and title are never looked up.
      id = R.id.netPresentValue;
      TextView netPresentValue = ViewBindings.findChildViewById(rootView, id);
      if (netPresentValue == null) {
        break missingId;
      }

      id = R.id.paybackPeriod;
      TextView paybackPeriod = ViewBindings.findChildViewById(rootView, id);
      if (paybackPeriod == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterInvestmentProductNewBinding((LinearLayout) rootView, averageRate,
          investmentEstimation, itemAdapterInvestmentProductNew, layoutCard, layoutPhoto,
          layoutProduct, layoutProductInfo, location, netPresentValue, paybackPeriod, photo, title);
    }
    // getResourceName turns the integer ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
