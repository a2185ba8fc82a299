/*
 * Wraps the item_adapter_transaction_status_history layout, which has a LinearLayout root and five
 * required children, in an object of final view references. inflate builds the tree and calls
 * bind, which looks up each child by id and throws naming the first one absent. The private
 * constructor runs only after every lookup succeeds.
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

public final class ItemAdapterTransactionStatusHistoryBinding implements ViewBinding {
  /**
   * Same object as itemAdapterTransactionStatusHistory; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemAdapterTransactionStatusHistory;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  private ItemAdapterTransactionStatusHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull TextView description,
      @NonNull LinearLayout itemAdapterTransactionStatusHistory, @NonNull View line,
      @NonNull ImageView point, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.itemAdapterTransactionStatusHistory = itemAdapterTransactionStatusHistory;
    this.line = line;
    this.point = point;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionStatusHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionStatusHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false and done below, so the inflater returns the new root for bind
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_adapter_transaction_status_history, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionStatusHistoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves the missing view's id here for the
    // message.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root view itself, not looked up. It is cast after date and description are found, so a
      // root that is not a LinearLayout throws ClassCastException only at that point.
      LinearLayout itemAdapterTransactionStatusHistory = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemAdapterTransactionStatusHistoryBinding((LinearLayout) rootView, date,
          description, itemAdapterTransactionStatusHistory, line, point, time);
    }
    // Example: a layout without point gets past date, description and line, then breaks with id
    // equal to R.id.point. The message ends with its resource name, package:id/point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
