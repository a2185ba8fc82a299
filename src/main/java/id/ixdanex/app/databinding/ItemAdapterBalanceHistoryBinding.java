/*
 * Holds typed references to a balance history row: balance, date, labelWithdraw and status text
 * views, an icon image, and a RelativeLayout root. It uses the same child ids as the affiliate
 * balance history binding, but its root is a RelativeLayout. A LinearLayout-rooted view passed
 * here therefore fails with ClassCastException at the root cast. Both inflate overloads end in
 * bind, which checks the five children in order. bind throws a NullPointerException naming the
 * first id it could not find.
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

public final class ItemAdapterBalanceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final RelativeLayout itemAdapterBalanceHistory;

  @NonNull
  public final TextView labelWithdraw;

  @NonNull
  public final TextView status;

  private ItemAdapterBalanceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull TextView date, @NonNull ImageView icon,
      @NonNull RelativeLayout itemAdapterBalanceHistory, @NonNull TextView labelWithdraw,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.balance = balance;
    this.date = date;
    this.icon = icon;
    this.itemAdapterBalanceHistory = itemAdapterBalanceHistory;
    this.labelWithdraw = labelWithdraw;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams from its layout_ attributes
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than the parent, as bind expects. The
    // optional attach below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_adapter_balance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBalanceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so on failure id identifies the first missing view rather
    // than the last one checked.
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

      // The cast comes after three lookups. A missing balance, date or icon is therefore reported
      // as a NullPointerException before a wrong root class would surface.
      RelativeLayout itemAdapterBalanceHistory = (RelativeLayout) rootView;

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

      // Built only after all five children were found; any null lookup breaks out before this
      // line.
      return new ItemAdapterBalanceHistoryBinding((RelativeLayout) rootView, balance, date, icon,
          itemAdapterBalanceHistory, labelWithdraw, status);
    }
    // Example: with labelWithdraw missing, id holds R.id.labelWithdraw. status is never looked up,
    // and the message ends in package:id/labelWithdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
