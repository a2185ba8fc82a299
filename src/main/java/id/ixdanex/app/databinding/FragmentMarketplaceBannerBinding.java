/*
 * Exposes the single ImageView of the fragment_marketplace_banner layout through a typed field on
 * a FrameLayout root. inflate inflates the layout and calls bind, which either returns the binding
 * or throws a NullPointerException naming the ID it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class FragmentMarketplaceBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView slideImage;

  private FragmentMarketplaceBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView slideImage) {
    this.rootView = rootView;
    this.slideImage = slideImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketplace_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slideImage;
      ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's FrameLayout root; any other view type
      // throws ClassCastException.
      return new FragmentMarketplaceBannerBinding((FrameLayout) rootView, slideImage);
    }
    // Reached only through the break, with id equal to R.id.slideImage, so the message always
    // names slideImage's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
