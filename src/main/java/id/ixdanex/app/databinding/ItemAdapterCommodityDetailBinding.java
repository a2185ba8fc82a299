/*
 * Holds typed references to the item_adapter_commodity_detail layout, which contains two
 * RecyclerViews, revListData and revListDataPicked, plus a separator and a title. bind checks for
 * all four children and is the only way an instance is built; the inflate overloads just inflate
 * the layout and call it. The LinearLayout root is reachable through getRoot and also through the
 * itemAdapterCommodityDetail field.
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

public final class ItemAdapterCommodityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterCommodityDetail;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListDataPicked;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemAdapterCommodityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterCommodityDetail, @NonNull RecyclerView revListData,
      @NonNull RecyclerView revListDataPicked, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterCommodityDetail = itemAdapterCommodityDetail;
    this.revListData = revListData;
    this.revListDataPicked = revListDataPicked;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the view stays detached. The separate addView
    // step runs only when attachToParent is true, and then parent must not be null.
    View view = inflater.inflate(R.layout.item_adapter_commodity_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterCommodityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID is searched, so a root that is not a LinearLayout throws
      // ClassCastException at once. Each later step stores its ID first; if revListData is found
      // but revListDataPicked is not, id holds revListDataPicked's ID at the break.
      LinearLayout itemAdapterCommodityDetail = (LinearLayout) rootView;

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.revListDataPicked;
      RecyclerView revListDataPicked = ViewBindings.findChildViewById(rootView, id);
      if (revListDataPicked == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterCommodityDetailBinding((LinearLayout) rootView,
          itemAdapterCommodityDetail, revListData, revListDataPicked, separator, title);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
