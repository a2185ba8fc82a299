/*
 * Holds typed references to a balance history row for the affiliate screen: balance, date,
 * labelWithdraw and status text views, an icon image, and a LinearLayout root. Both inflate
 * overloads inflate the layout without attaching it through the inflater, then call bind. bind
 * resolves the five children in order and returns the binding only if every one exists. Otherwise
 * it throws a NullPointerException naming the first id that was missing.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterBalanceHistoryAffiliateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  /**
   * Set from the same cast view as rootView, so both fields are the root.
   */
  @NonNull
  public final LinearLayout itemAdapterBalanceHistoryAffiliate;

  @NonNull
  public final TextView labelWithdraw;

  @NonNull
  public final TextView status;

  private ItemAdapterBalanceHistoryAffiliateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView date, @NonNull ImageView icon,
      @NonNull LinearLayout itemAdapterBalanceHistoryAffiliate, @NonNull TextView labelWithdraw,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.balance = balance;
    this.date = date;
    this.icon = icon;
    this.itemAdapterBalanceHistoryAffiliate = itemAdapterBalanceHistoryAffiliate;
    this.labelWithdraw = labelWithdraw;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBalanceHistoryAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBalanceHistoryAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the result is the layout root even when a parent is given, which
    // keeps the LinearLayout cast in bind valid. Attaching is done by hand below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_balance_history_affiliate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBalanceHistoryAffiliateBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. The break exits the labelled block with id still naming
    // the view that came back null.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, R.id.balance);
      if (balance == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after balance, date and
      // icon were found.
      LinearLayout itemAdapterBalanceHistoryAffiliate = (LinearLayout) rootView;

      id = R.id.labelWithdraw;
      TextView labelWithdraw = ViewBindings.findChildViewById(rootView, R.id.labelWithdraw);
      if (labelWithdraw == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      // Only reached when none of the five lookups returned null.
      return new ItemAdapterBalanceHistoryAffiliateBinding((LinearLayout) rootView, balance, date,
          icon, itemAdapterBalanceHistoryAffiliate, labelWithdraw, status);
    }
    // Example: if both date and status are absent, the lookup stops at date. Only package:id/date
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
