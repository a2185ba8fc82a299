/*
 * Binds the item_adapter_commodity_detail_new layout: a header and title TextView, two
 * RecyclerViews (revListData and revListDataPicked) and a separator under a LinearLayout root.
 * inflate hands the inflated view to bind. bind searches the children in a fixed order, header,
 * revListData, revListDataPicked, separator, title, and constructs the instance only when none is
 * missing. getRoot and the itemAdapterCommodityDetailNew field return the same root.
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

public final class ItemAdapterCommodityDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout itemAdapterCommodityDetailNew;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListDataPicked;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private ItemAdapterCommodityDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull LinearLayout itemAdapterCommodityDetailNew,
      @NonNull RecyclerView revListData, @NonNull RecyclerView revListDataPicked,
      @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.itemAdapterCommodityDetailNew = itemAdapterCommodityDetailNew;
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
  public static ItemAdapterCommodityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCommodityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters. The explicit
    // addView below attaches the view only on request, and needs a non-null parent when the flag
    // is true.
    View view = inflater.inflate(R.layout.item_adapter_commodity_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterCommodityDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block skips the constructor and goes to the throw after it. id always
    // holds the ID searched last, so the message names the first view that was absent. For
    // example, with header present and revListData missing, the error names revListData.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Because header is searched first, a missing header is reported before this cast can fail.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemAdapterCommodityDetailNew = (LinearLayout) rootView;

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

      return new ItemAdapterCommodityDetailNewBinding((LinearLayout) rootView, header,
          itemAdapterCommodityDetailNew, revListData, revListDataPicked, separator, title);
    }
    // Looks up the readable name of the missing ID before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
