/*
 * Binds one list-item layout so callers can reach its linear layouts and text view through typed
 * fields instead of repeated id lookups. Both inflate methods build the view tree and pass it to
 * bind. bind finds each child by id, checks that it exists and hands everything to the private
 * constructor. bind also works on a tree that was inflated elsewhere.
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

public final class ItemAdapterAdsGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final LinearLayout itemAdapterAdsGoogle;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final TextView textAds;

  private ItemAdapterAdsGoogleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ads,
      @NonNull LinearLayout itemAdapterAdsGoogle, @NonNull LinearLayout layoutAds,
      @NonNull TextView textAds) {
    this.rootView = rootView;
    this.ads = ads;
    this.itemAdapterAdsGoogle = itemAdapterAdsGoogle;
    this.layoutAds = layoutAds;
    this.textAds = textAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAdsGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAdsGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here, so parent only supplies layout parameters. The view
    // is attached by hand below, so parent must not be null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_ads_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAdsGoogleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ads;
      LinearLayout ads = ViewBindings.findChildViewById(rootView, R.id.ads);
      if (ads == null) {
        break missingId;
      }

      // This field is the root itself, so itemAdapterAdsGoogle and getRoot() return the same
      // object. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemAdapterAdsGoogle = (LinearLayout) rootView;

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, R.id.layoutAds);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.textAds;
      TextView textAds = ViewBindings.findChildViewById(rootView, R.id.textAds);
      if (textAds == null) {
        break missingId;
      }

      return new ItemAdapterAdsGoogleBinding((LinearLayout) rootView, ads, itemAdapterAdsGoogle,
          layoutAds, textAds);
    }
    // Reached only through a break, with id still naming the first view that was not found. Views
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
