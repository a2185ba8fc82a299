/*
 * Binds a small layout made of a LinearLayout root, a TextView and a RecyclerView to final fields.
 * inflate creates the layout and passes its root to bind, which looks up the two children and
 * throws naming the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandProductGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSeeAll;

  @NonNull
  public final LinearLayout itemAdapterDemandProductGeneral;

  /**
   * Only the widget is bound here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView revListAllDemand;

  private ItemAdapterDemandProductGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSeeAll, @NonNull LinearLayout itemAdapterDemandProductGeneral,
      @NonNull RecyclerView revListAllDemand) {
    this.rootView = rootView;
    this.buttonSeeAll = buttonSeeAll;
    this.itemAdapterDemandProductGeneral = itemAdapterDemandProductGeneral;
    this.revListAllDemand = revListAllDemand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDemandProductGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDemandProductGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the item root, not the parent, is what bind gets; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_demand_product_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDemandProductGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // buttonSeeAll is checked first, so if both children are missing the message names
      // buttonSeeAll.
      id = R.id.buttonSeeAll;
      TextView buttonSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAll == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only searches beneath the root.
      LinearLayout itemAdapterDemandProductGeneral = (LinearLayout) rootView;

      id = R.id.revListAllDemand;
      RecyclerView revListAllDemand = ViewBindings.findChildViewById(rootView, id);
      if (revListAllDemand == null) {
        break missingId;
      }

      return new ItemAdapterDemandProductGeneralBinding((LinearLayout) rootView, buttonSeeAll,
          itemAdapterDemandProductGeneral, revListAllDemand);
    }
    // Reached only through a break; id holds the id whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
