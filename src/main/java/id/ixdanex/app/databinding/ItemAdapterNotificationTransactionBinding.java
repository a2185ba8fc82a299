/*
 * Gives typed access to the transaction notification row: its description, title and types texts
 * and an inner mainLayout. The inflate overloads build item_adapter_notification_transaction and
 * delegate to bind. bind fails fast with a NullPointerException naming the first required view it
 * does not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterNotificationTransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same LinearLayout as itemAdapterNotificationTransaction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemAdapterNotificationTransaction;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView types;

  private ItemAdapterNotificationTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterNotificationTransaction,
      @NonNull LinearLayout mainLayout, @NonNull TextView title, @NonNull TextView types) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterNotificationTransaction = itemAdapterNotificationTransaction;
    this.mainLayout = mainLayout;
    this.title = title;
    this.types = types;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNotificationTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNotificationTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root. When
    // attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_adapter_notification_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNotificationTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, and the view found must be a TextView or the
      // assignment throws ClassCastException.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a wrong root type throws here once description has
      // been found.
      LinearLayout itemAdapterNotificationTransaction = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.types;
      TextView types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so their order must match the constructor's
      // parameter order or views would be bound to the wrong fields without any compile error.
      return new ItemAdapterNotificationTransactionBinding((LinearLayout) rootView, description,
          itemAdapterNotificationTransaction, mainLayout, title, types);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
