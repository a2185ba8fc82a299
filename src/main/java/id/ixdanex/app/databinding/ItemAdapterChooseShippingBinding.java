/*
 * Holds typed references to the views of the item_adapter_choose_shipping layout, including a
 * RecyclerView nested inside the row. A view is turned into an instance only through bind, either
 * directly or after one of the inflate overloads. bind looks up ten children in a fixed order and
 * gives up at the first absent one. getRoot and the public itemAdapterChooseShipping field return
 * the same RelativeLayout, because both are filled from the one rootView passed to bind.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChooseShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView info;

  @NonNull
  public final RelativeLayout itemAdapterChooseShipping;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View line0;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView revList;

  private ItemAdapterChooseShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView iconInfo, @NonNull TextView info,
      @NonNull RelativeLayout itemAdapterChooseShipping, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutMain, @NonNull View line0,
      @NonNull TextView name, @NonNull RecyclerView revList) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconInfo = iconInfo;
    this.info = info;
    this.itemAdapterChooseShipping = itemAdapterChooseShipping;
    this.layoutDetail = layoutDetail;
    this.layoutInfo = layoutInfo;
    this.layoutMain = layoutMain;
    this.line0 = line0;
    this.name = name;
    this.revList = revList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChooseShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChooseShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to size the inflated view, which stays detached. addView then
    // attaches it when attachToParent is true, and in that case parent must not be null.
    View view = inflater.inflate(R.layout.item_adapter_choose_shipping, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterChooseShippingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor call and falls through to the
    // error at its end. Because id is assigned before every search, it holds the failing ID. For
    // example, if icon, iconInfo and info are found but layoutDetail is missing, the message names
    // layoutDetail and nothing after it is searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // No lookup or null check applies to the root itself. The cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      RelativeLayout itemAdapterChooseShipping = (RelativeLayout) rootView;

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      return new ItemAdapterChooseShippingBinding((RelativeLayout) rootView, icon, iconInfo, info,
          itemAdapterChooseShipping, layoutDetail, layoutInfo, layoutMain, line0, name, revList);
    }
    // The exception carries the readable resource name of the first missing view, found through
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
