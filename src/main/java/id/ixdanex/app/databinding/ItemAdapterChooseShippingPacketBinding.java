/*
 * Binds the views of the item_adapter_choose_shipping_packet layout, including the chooseService
 * SwitchCompat toggle, to final fields. inflate produces the view and hands it to bind, which
 * searches for five children in order and builds the instance only once all of them are found. The
 * public itemAdapterChooseShippingPacket field and getRoot both return the root RelativeLayout.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterChooseShippingPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat chooseService;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout itemAdapterChooseShippingPacket;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private ItemAdapterChooseShippingPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat chooseService, @NonNull TextView desc,
      @NonNull RelativeLayout itemAdapterChooseShippingPacket, @NonNull RelativeLayout layoutMain,
      @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.chooseService = chooseService;
    this.desc = desc;
    this.itemAdapterChooseShippingPacket = itemAdapterChooseShippingPacket;
    this.layoutMain = layoutMain;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChooseShippingPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChooseShippingPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters. The
    // view is added manually on the next step only when attachToParent is true, which needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.item_adapter_choose_shipping_packet, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAdapterChooseShippingPacketBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so that, after a break, it identifies the failing
    // lookup. If chooseService and desc are found but layoutMain is absent, the message names
    // layoutMain, and line and name are never checked.
    missingId: {
      id = R.id.chooseService;
      SwitchCompat chooseService = ViewBindings.findChildViewById(rootView, id);
      if (chooseService == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A top view of another type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout itemAdapterChooseShippingPacket = (RelativeLayout) rootView;

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterChooseShippingPacketBinding((RelativeLayout) rootView, chooseService,
          desc, itemAdapterChooseShippingPacket, layoutMain, line, name);
    }
    // The numeric ID is mapped to its resource name before throwing, so the failure names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
