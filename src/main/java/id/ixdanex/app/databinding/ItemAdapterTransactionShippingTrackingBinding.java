/*
 * Turns the item_adapter_transaction_shipping_tracking layout into a typed holder of its views.
 * Both inflate overloads build the view tree and hand it to bind. bind resolves each required
 * child by id and passes the results to the private constructor, so a view inflated elsewhere goes
 * through the same checks. The root must be a LinearLayout and all thirteen child ids must
 * resolve, or bind throws before any binding object exists.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterTransactionShippingTrackingBinding implements ViewBinding {
  /**
   * This is the same object as itemAdapterTransactionShippingTracking, because bind passes the one
   * cast root for both; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemAdapterTransactionShippingTracking;

  @NonNull
  public final RelativeLayout layoutDriver;

  @NonNull
  public final FrameLayout layoutPhotoDriver;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameDriver;

  @NonNull
  public final TextView phoneDriver;

  @NonNull
  public final ImageView photoDriver;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userBy;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ItemAdapterTransactionShippingTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelReason, @NonNull TextView city, @NonNull TextView date,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterTransactionShippingTracking,
      @NonNull RelativeLayout layoutDriver, @NonNull FrameLayout layoutPhotoDriver,
      @NonNull View line, @NonNull TextView nameDriver, @NonNull TextView phoneDriver,
      @NonNull ImageView photoDriver, @NonNull ImageView point, @NonNull TextView time,
      @NonNull TextView userBy) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.city = city;
    this.date = date;
    this.description = description;
    this.itemAdapterTransactionShippingTracking = itemAdapterTransactionShippingTracking;
    this.layoutDriver = layoutDriver;
    this.layoutPhotoDriver = layoutPhotoDriver;
    this.line = line;
    this.nameDriver = nameDriver;
    this.phoneDriver = phoneDriver;
    this.photoDriver = photoDriver;
    this.point = point;
    this.time = time;
    this.userBy = userBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTransactionShippingTrackingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout_width and layout_height are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionShippingTrackingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here and done by hand below, so inflate returns the inflated
    // root rather than the parent, which is the view bind expects. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_adapter_transaction_shipping_tracking, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionShippingTrackingBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it holds the id of the first view not
    // found.
    int id;
    // Success returns from inside this labeled block, so control reaches the code after it only
    // through a break.
    missingId: {
      id = R.id.cancelReason;
      // Searches the descendants of rootView. The result is cast to the declared type, so a view
      // with this id but another class throws ClassCastException instead of breaking.
      TextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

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

      // Taken from the root itself rather than by id. The cast runs after the first four lookups,
      // so a missing earlier child is reported before a root that is not a LinearLayout.
      LinearLayout itemAdapterTransactionShippingTracking = (LinearLayout) rootView;

      id = R.id.layout_driver;
      RelativeLayout layoutDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.layout_photo_driver;
      FrameLayout layoutPhotoDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoDriver == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameDriver;
      TextView nameDriver = ViewBindings.findChildViewById(rootView, id);
      if (nameDriver == null) {
        break missingId;
      }

      id = R.id.phoneDriver;
      TextView phoneDriver = ViewBindings.findChildViewById(rootView, id);
      if (phoneDriver == null) {
        break missingId;
      }

      id = R.id.photo_driver;
      ImageView photoDriver = ViewBindings.findChildViewById(rootView, id);
      if (photoDriver == null) {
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

      id = R.id.user_by;
      TextView userBy = ViewBindings.findChildViewById(rootView, id);
      if (userBy == null) {
        break missingId;
      }

      return new ItemAdapterTransactionShippingTrackingBinding((LinearLayout) rootView,
          cancelReason, city, date, description, itemAdapterTransactionShippingTracking,
          layoutDriver, layoutPhotoDriver, line, nameDriver, phoneDriver, photoDriver, point, time,
          userBy);
    }
    // Example: if the layout has no view with id city, the cancelReason lookup succeeds and id is
    // then set to R.id.city. That lookup returns null, and the message ends with a resource name
    // of the form package:id/city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
