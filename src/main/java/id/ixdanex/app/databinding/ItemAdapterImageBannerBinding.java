/*
 * Binds the item_adapter_image_banner layout, whose root is a RelativeLayout holding a required
 * photo ImageView. Both inflate overloads feed bind, which casts the root, checks for photo and
 * builds the binding, keeping the root under two field names.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Exposes the root twice, as rootView through getRoot and as itemAdapterImageBanner, both the same
 * RelativeLayout.
 */
public final class ItemAdapterImageBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemAdapterImageBanner;

  @NonNull
  public final ImageView photo;

  private ItemAdapterImageBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterImageBanner, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.itemAdapterImageBanner = itemAdapterImageBanner;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done by hand below, and true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterImageBannerBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before photo is checked.
    RelativeLayout itemAdapterImageBanner = (RelativeLayout) rootView;

    int id = R.id.photo;
    ImageView photo = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labeled block is needed; a missing photo throws at once with
    // its resource name.
    if (photo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAdapterImageBannerBinding((RelativeLayout) rootView, itemAdapterImageBanner,
        photo);
  }
}
