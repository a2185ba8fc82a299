/*
 * Binds the marketplace banner item layout: it inflates item_adapter_marketplace_banner or takes
 * an existing view, finds six child views by id under the root, and holds them in final fields.
 * Callers use either inflate overload or call bind directly, and both inflate paths end in bind.
 * The private constructor only stores the references. bind returns a complete instance or throws,
 * so every field is non-null once an instance exists. The root is reachable both through getRoot
 * and through itemAdapterMarketplaceBanner.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synnapps.carouselview.CarouselView;

import id.ixdanex.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class ItemAdapterMarketplaceBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonShowAllShop;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final LinearLayout itemAdapterMarketplaceBanner;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final RelativeLayout layoutBannerData;

  @NonNull
  public final CircleIndicator slideIndicator;

  @NonNull
  public final TextView title;

  private ItemAdapterMarketplaceBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonShowAllShop, @NonNull CarouselView carouselView,
      @NonNull LinearLayout itemAdapterMarketplaceBanner, @NonNull LinearLayout layoutBanner,
      @NonNull RelativeLayout layoutBannerData, @NonNull CircleIndicator slideIndicator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonShowAllShop = buttonShowAllShop;
    this.carouselView = carouselView;
    this.itemAdapterMarketplaceBanner = itemAdapterMarketplaceBanner;
    this.layoutBanner = layoutBanner;
    this.layoutBannerData = layoutBannerData;
    this.slideIndicator = slideIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root gets layout params from it; attaching is
    // always done by hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_marketplace_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup assigns id before searching, so when a lookup breaks out of the block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.buttonShowAllShop;
      TextView buttonShowAllShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllShop == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast comes after the first two lookups, so a
      // root that is not a LinearLayout throws ClassCastException only when those two views are
      // present.
      LinearLayout itemAdapterMarketplaceBanner = (LinearLayout) rootView;

      id = R.id.layoutBanner;
      LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutBannerData;
      RelativeLayout layoutBannerData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerData == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      CircleIndicator slideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, so no field is ever null.
      return new ItemAdapterMarketplaceBannerBinding((LinearLayout) rootView, buttonShowAllShop,
          carouselView, itemAdapterMarketplaceBanner, layoutBanner, layoutBannerData,
          slideIndicator, title);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view by its id name instead of by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
