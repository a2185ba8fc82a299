/*
 * Holds typed references to an ad-slot row layout: its LinearLayout root and the child layoutAds.
 * Both inflate overloads load the layout and pass its root to bind. Callers can also pass an
 * already inflated view straight to bind. bind builds the binding only when layoutAds is found,
 * and otherwise throws a NullPointerException naming the missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterAdsViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterAdsViewHolder;

  @NonNull
  public final LinearLayout layoutAds;

  private ItemAdapterAdsViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterAdsViewHolder, @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    // itemAdapterAdsViewHolder and rootView come from the same cast view, so both point at the
    // root.
    this.itemAdapterAdsViewHolder = itemAdapterAdsViewHolder;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAdsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAdsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs for its cast. Attaching is then done by hand below, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_ads_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAdsViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the child lookup, so a root of another class fails with
      // ClassCastException before layoutAds is searched for.
      LinearLayout itemAdapterAdsViewHolder = (LinearLayout) rootView;

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, R.id.layoutAds);
      if (layoutAds == null) {
        break missingId;
      }

      return new ItemAdapterAdsViewHolderBinding((LinearLayout) rootView, itemAdapterAdsViewHolder,
          layoutAds);
    }
    // Reached only through the break. The message carries the full resource name of
    // R.id.layoutAds, in the package:id/layoutAds form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
