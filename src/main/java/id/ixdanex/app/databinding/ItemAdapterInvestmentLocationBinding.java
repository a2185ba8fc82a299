/*
 * Binds a list item whose root LinearLayout contains a single title TextView. inflate inflates the
 * item layout, adds it to the parent when asked, and passes the root to bind. bind resolves the
 * title or throws a NullPointerException carrying the missing view's resource name, so a returned
 * binding is always complete.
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

public final class ItemAdapterInvestmentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout itemAdapterInvestmentLocation;

  @NonNull
  public final TextView title;

  private ItemAdapterInvestmentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterInvestmentLocation, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterInvestmentLocation = itemAdapterInvestmentLocation;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterInvestmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterInvestmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_investment_location, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterInvestmentLocationBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing ID is reported.
    int id;
    missingId: {
      LinearLayout itemAdapterInvestmentLocation = (LinearLayout) rootView;

      id = R.id.title;
      // Searches the root's descendants, not the root itself.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterInvestmentLocationBinding((LinearLayout) rootView,
          itemAdapterInvestmentLocation, title);
    }
    // Only R.id.title can reach this point, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
