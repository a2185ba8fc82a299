/*
 * Binds the item_adapter_pagination layout, whose RelativeLayout root holds two ImageViews and a
 * number TextView. inflate builds the tree and passes it to bind. bind resolves each child by id
 * and returns a filled binding, or throws with the name of the first id it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPaginationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconMore;

  /**
   * Refers to the same RelativeLayout object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemAdapterPagination;

  @NonNull
  public final TextView number;

  private ItemAdapterPaginationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconArrow, @NonNull ImageView iconMore,
      @NonNull RelativeLayout itemAdapterPagination, @NonNull TextView number) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconMore = iconMore;
    this.itemAdapterPagination = itemAdapterPagination;
    this.number = number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams from the root's XML attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so bind gets the layout root
    // rather than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_adapter_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPaginationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run iconArrow, iconMore, number; the earliest missing one in that order is the one
      // reported.
      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconMore;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // Direct cast of the root with no lookup; a view that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout itemAdapterPagination = (RelativeLayout) rootView;

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new ItemAdapterPaginationBinding((RelativeLayout) rootView, iconArrow, iconMore,
          itemAdapterPagination, number);
    }
    // Example: if iconMore is absent, id still holds R.id.iconMore, and the thrown message ends
    // with its package:id/iconMore name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
