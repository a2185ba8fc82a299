/*
 * Binds the marketplace list item layout, which is a LinearLayout root holding one RecyclerView,
 * revList. Both inflate overloads inflate item_adapter_marketplace and pass the result to bind.
 * bind casts the root, looks up revList, and either builds the instance or throws with the missing
 * id's name.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMarketplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterMarketplace;

  @NonNull
  public final RecyclerView revList;

  private ItemAdapterMarketplaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterMarketplace, @NonNull RecyclerView revList) {
    this.rootView = rootView;
    this.itemAdapterMarketplace = itemAdapterMarketplace;
    this.revList = revList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so parent only supplies layout params
    // unless attachToParent is true; with a null parent, that true case throws.
    View root = inflater.inflate(R.layout.item_adapter_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMarketplaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before revList is searched for.
      LinearLayout itemAdapterMarketplace = (LinearLayout) rootView;

      // id is set before the search so that a break leaves it pointing at revList for the message
      // below.
      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      return new ItemAdapterMarketplaceBinding((LinearLayout) rootView, itemAdapterMarketplace,
          revList);
    }
    // This is reached only by a break; the resource name of the missing id is put into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
