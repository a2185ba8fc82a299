/*
 * Binds a payment method row whose RelativeLayout root holds a description, a leading icon, a
 * right-hand icon, an inner main container and a name. inflate builds the layout, optionally adds
 * it to a parent, and always finishes through bind. bind checks five ids in a fixed order and
 * throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTransactionPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconRight;

  /**
   * The same object as rootView. bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout itemAdapterTransactionPaymentMethod;

  /**
   * An inner container found by id, distinct from the root layout.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private ItemAdapterTransactionPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull ImageView iconRight,
      @NonNull RelativeLayout itemAdapterTransactionPaymentMethod,
      @NonNull RelativeLayout layoutMain, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.iconRight = iconRight;
    this.itemAdapterTransactionPaymentMethod = itemAdapterTransactionPaymentMethod;
    this.layoutMain = layoutMain;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and addView attaches only on request. parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_transaction_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order desc, icon, iconRight, layoutMain, name. If both icon and name were
    // missing, only icon would be reported.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // Casting the root is not a lookup, so it never sets id. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout itemAdapterTransactionPaymentMethod = (RelativeLayout) rootView;

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterTransactionPaymentMethodBinding((RelativeLayout) rootView, desc, icon,
          iconRight, itemAdapterTransactionPaymentMethod, layoutMain, name);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
