/*
 * Wraps the funding balance history row layout in an object that holds its RelativeLayout root and
 * its child views: balance, date, labelTransaction and status texts, plus an icon image. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root to bind,
 * and the inflate overloads also end in bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only when all of them are found. A missing child ends binding with
 * a NullPointerException naming its id.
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

public final class ItemAdapterFundingBalanceHistoryBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout rows, this root is a RelativeLayout, and bind casts the given root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout itemAdapterFundingBalanceHistory;

  @NonNull
  public final TextView labelTransaction;

  @NonNull
  public final TextView status;

  private ItemAdapterFundingBalanceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull TextView date, @NonNull ImageView icon,
      @NonNull RelativeLayout itemAdapterFundingBalanceHistory,
      @NonNull TextView labelTransaction, @NonNull TextView status) {
    this.rootView = rootView;
    this.balance = balance;
    this.date = date;
    this.icon = icon;
    this.itemAdapterFundingBalanceHistory = itemAdapterFundingBalanceHistory;
    this.labelTransaction = labelTransaction;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFundingBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFundingBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the row itself. parent only supplies layout params, and
    // attaching is done separately.
    View root = inflater.inflate(R.layout.item_adapter_funding_balance_history, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as balance, date, icon, labelTransaction, then status, with the root cast between
   * icon and labelTransaction. If icon and status are both missing, only icon is named.
   */
  @NonNull
  public static ItemAdapterFundingBalanceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This step needs no lookup and cannot take the missing-view break, but a root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout itemAdapterFundingBalanceHistory = (RelativeLayout) rootView;

      id = R.id.labelTransaction;
      TextView labelTransaction = ViewBindings.findChildViewById(rootView, id);
      if (labelTransaction == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemAdapterFundingBalanceHistoryBinding((RelativeLayout) rootView, balance, date,
          icon, itemAdapterFundingBalanceHistory, labelTransaction, status);
    }
    // id still names the lookup that returned null, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
