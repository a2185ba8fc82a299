/*
 * Gives typed access to the demand filter item layout: a search icon, a title and an inner card
 * LinearLayout under a root LinearLayout. inflate builds R.layout.item_adapter_demand_filter and
 * passes it to bind. bind looks up the three children and returns an instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ItemAdapterDemandFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout itemAdapterDemandFilter;

  /**
   * A LinearLayout found by id under the root, distinct from the root itself, which fills
   * itemAdapterDemandFilter.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView title;

  private ItemAdapterDemandFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconSearch, @NonNull LinearLayout itemAdapterDemandFilter,
      @NonNull LinearLayout layoutCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.itemAdapterDemandFilter = itemAdapterDemandFilter;
    this.layoutCard = layoutCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDemandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root, which bind then casts. The parent, if
    // any, only gives layout params until addView.
    View root = inflater.inflate(R.layout.item_adapter_demand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDemandFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
      // iconSearch was found.
      LinearLayout itemAdapterDemandFilter = (LinearLayout) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDemandFilterBinding((LinearLayout) rootView, iconSearch,
          itemAdapterDemandFilter, layoutCard, title);
    }
    // id holds the first missing child in the order iconSearch, layoutCard, title. If iconSearch
    // is absent, nothing else is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
