/*
 * Wraps the item_adapter_top_store_benefit layout so callers reach its description, icon and title
 * views through typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves every required child once. bind either returns an instance with every field set
 * or throws, naming the first absent id. The fields are final, so one instance can be kept
 * alongside its inflated view.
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

public final class ItemAdapterTopStoreBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemAdapterTopStore;

  @NonNull
  public final TextView title;

  private ItemAdapterTopStoreBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon,
      @NonNull LinearLayout itemAdapterTopStore, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.itemAdapterTopStore = itemAdapterTopStore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTopStoreBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTopStoreBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // Attaching happens separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_top_store_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTopStoreBenefitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // id is assigned before each lookup so that, on break, it holds the one that failed. For
    // example, with description present and icon absent, the message names R.id.icon.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast without lookup: a root that is not a LinearLayout fails here with ClassCastException
      // instead of the missing-view message.
      LinearLayout itemAdapterTopStore = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTopStoreBenefitBinding((LinearLayout) rootView, description, icon,
          itemAdapterTopStore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
