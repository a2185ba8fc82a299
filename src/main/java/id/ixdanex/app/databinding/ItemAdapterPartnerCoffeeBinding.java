/*
 * Binds the item_adapter_partner_coffee layout, a LinearLayout root holding one required ImageView
 * with the id image. inflate builds the tree and hands it to bind, which checks for that child and
 * throws with its resource name when it is absent.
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

public final class ItemAdapterPartnerCoffeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemAdapterPartnerCoffee;

  private ItemAdapterPartnerCoffeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout itemAdapterPartnerCoffee) {
    this.rootView = rootView;
    this.image = image;
    this.itemAdapterPartnerCoffee = itemAdapterPartnerCoffee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPartnerCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPartnerCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added by hand when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_partner_coffee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPartnerCoffeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so rootView must be a LinearLayout; this
      // field and getRoot return the same view.
      LinearLayout itemAdapterPartnerCoffee = (LinearLayout) rootView;

      return new ItemAdapterPartnerCoffeeBinding((LinearLayout) rootView, image,
          itemAdapterPartnerCoffee);
    }
    // The only lookup is image, so this message can name nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
