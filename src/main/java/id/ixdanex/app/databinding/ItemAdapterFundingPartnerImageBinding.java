/*
 * Binds the item_adapter_funding_partner_image layout: a LinearLayout root that holds one required
 * ImageView. Both inflate overloads inflate unattached, optionally add the root to parent, and
 * delegate to bind. bind has a single lookup, so image is the only id its error can ever name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFundingPartnerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Not a child lookup: bind stores the root view here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemAdapterFundingPartnerImage;

  private ItemAdapterFundingPartnerImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout itemAdapterFundingPartnerImage) {
    this.rootView = rootView;
    this.image = image;
    this.itemAdapterFundingPartnerImage = itemAdapterFundingPartnerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFundingPartnerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFundingPartnerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation means bind always receives the layout's root. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_funding_partner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFundingPartnerImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If image is null, the break skips the constructor and id still holds R.id.image for the
    // message below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after image was
      // found.
      LinearLayout itemAdapterFundingPartnerImage = (LinearLayout) rootView;

      return new ItemAdapterFundingPartnerImageBinding((LinearLayout) rootView, image,
          itemAdapterFundingPartnerImage);
    }
    // Builds the message from the resource name of the missing id, such as
    // id.ixdanex.app:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
