/*
 * Binds a list item made of a root LinearLayout and one photo ImageView. inflate creates the view
 * from the item layout, optionally adds it to a parent, and hands it to bind. bind either returns
 * a binding with the photo resolved or throws naming the missing ID.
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

public final class ItemAdapterInvestmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's own name so callers can reach it like any
   * other child.
   */
  @NonNull
  public final LinearLayout itemAdapterInvestmentImage;

  @NonNull
  public final ImageView photo;

  private ItemAdapterInvestmentImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterInvestmentImage, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.itemAdapterInvestmentImage = itemAdapterInvestmentImage;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvestmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that attach or measure the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvestmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_investment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvestmentImageBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing ID is reported.
    int id;
    missingId: {
      // Throws ClassCastException if the bound view's root is not a LinearLayout.
      LinearLayout itemAdapterInvestmentImage = (LinearLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ItemAdapterInvestmentImageBinding((LinearLayout) rootView,
          itemAdapterInvestmentImage, photo);
    }
    // Reached only through the break, so id is always R.id.photo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
