/*
 * Holds typed references to the root of item_adapter_pick_guide and its three required children.
 * The inflate overloads create the view tree and pass it to bind; bind validates the ids in order
 * and builds the binding only when all of them resolve. The binding keeps no state apart from
 * these final references.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPickGuideBinding implements ViewBinding {
  /**
   * Same object as itemAdapterPickGuide; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final LinearLayout itemAdapterPickGuide;

  @NonNull
  public final LinearLayout layoutMart;

  @NonNull
  public final TextView name;

  /**
   * No checks are made here, since bind is the only caller and passes only views it has found.
   */
  private ItemAdapterPickGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconNext,
      @NonNull LinearLayout itemAdapterPickGuide, @NonNull LinearLayout layoutMart,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.itemAdapterPickGuide = itemAdapterPickGuide;
    this.layoutMart = layoutMart;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching afterwards with addView keeps the inflated
    // root as the value handed to bind. A null parent together with true fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_pick_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPickGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      // Cast rather than searched; this throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout itemAdapterPickGuide = (LinearLayout) rootView;

      id = R.id.layoutMart;
      LinearLayout layoutMart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMart == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterPickGuideBinding((LinearLayout) rootView, iconNext, itemAdapterPickGuide,
          layoutMart, name);
    }
    // If iconNext is found but layoutMart is absent, the exception names ":id/layoutMart" and name
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
