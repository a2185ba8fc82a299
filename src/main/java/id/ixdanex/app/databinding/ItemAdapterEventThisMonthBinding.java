/*
 * Gives typed access to the item_adapter_event_this_month layout: a LinearLayout root with date,
 * source, time and title TextViews and a photo ImageView. Both inflate overloads inflate the
 * layout and pass the root to bind, which can also be called directly on a view inflated
 * elsewhere. bind checks five children by id plus a cast of the root. It builds a binding only
 * when all five are present and otherwise throws, naming the first id that failed.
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

public final class ItemAdapterEventThisMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Refers to the root itself; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout itemAdapterEventThisMonth;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemAdapterEventThisMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout itemAdapterEventThisMonth, @NonNull ImageView photo,
      @NonNull TextView source, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.itemAdapterEventThisMonth = itemAdapterEventThisMonth;
    this.photo = photo;
    this.source = source;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterEventThisMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterEventThisMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attachToRoot is always false. If
    // attachToParent is true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.item_adapter_event_this_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterEventThisMonthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id set to the id that was searched for. For example,
    // if both source and time are missing, id is R.id.source when the break happens.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of any other type throws
      // ClassCastException rather than the missing-view message.
      LinearLayout itemAdapterEventThisMonth = (LinearLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when date, photo, source, time and title were all found, so
      // every @NonNull field is filled.
      return new ItemAdapterEventThisMonthBinding((LinearLayout) rootView, date,
          itemAdapterEventThisMonth, photo, source, time, title);
    }
    // Example: with time absent, id is R.id.time and the message ends in :id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
