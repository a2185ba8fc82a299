/*
 * Binds the item_adapter_demand_text layout, a LinearLayout root with required checkbox,
 * revListData and title descendants, to typed fields; both inflate methods end in bind, which
 * throws a NullPointerException naming the first id it cannot find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDemandTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView checkbox;

  public final LinearLayout itemAdapterDemandText;

  /**
   * A nested RecyclerView that bind only locates. Its adapter and layout manager are not set
   * anywhere in this class.
   */
  public final RecyclerView revListData;

  public final TextView title;

  private ItemAdapterDemandTextBinding(LinearLayout rootView, ImageView checkbox,
      LinearLayout itemAdapterDemandText, RecyclerView revListData,
      TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemAdapterDemandText = itemAdapterDemandText;
    this.revListData = revListData;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAdapterDemandTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdapterDemandTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the item root is returned rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_demand_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAdapterDemandTextBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order checkbox, revListData, title. If checkbox is missing, id is
    // R.id.checkbox at the break, and the later views are never searched.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search covers only
      // descendants. A non-LinearLayout root throws a ClassCastException here, after checkbox was
      // found.
      LinearLayout itemAdapterDemandText = (LinearLayout) rootView;

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDemandTextBinding((LinearLayout) rootView, checkbox,
          itemAdapterDemandText, revListData, title);
    }
    // Reached only through a break, naming the one id that was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
