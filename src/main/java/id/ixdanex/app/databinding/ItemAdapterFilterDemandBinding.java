/*
 * Holds the views of the item_adapter_filter_demand layout, a LinearLayout root with a title
 * TextView. inflate produces the tree, and bind turns it into an instance or throws when title is
 * absent.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterFilterDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout itemAdapterFilterDemand;

  @NonNull
  public final TextView title;

  private ItemAdapterFilterDemandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterFilterDemand, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterFilterDemand = itemAdapterFilterDemand;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFilterDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFilterDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below only on request. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_filter_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFilterDemandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // The cast comes first, so a non-LinearLayout root throws ClassCastException before title is
    // checked. A missing title breaks to the throw below.
    missingId: {
      LinearLayout itemAdapterFilterDemand = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFilterDemandBinding((LinearLayout) rootView, itemAdapterFilterDemand,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
