/*
 * Wraps the item_adapter_transaction_shipping_tracking_new layout in an object whose final fields
 * point at its views. inflate creates the tree from that resource and delegates to bind. bind
 * alone finds the thirteen required children by id, casts the root to LinearLayout, and only then
 * calls the private constructor. An absent child stops binding with an exception naming its
 * resource, so no partly filled binding is returned.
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

public final class ItemAdapterTransactionShippingTrackingNewBinding implements ViewBinding {
  /**
   * getRoot hands this back; it is the very view also stored in
   * itemAdapterTransactionShippingTrackingNew.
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
  public final LinearLayout itemAdapterTransactionShippingTrackingNew;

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
   * Reached only from bind, which checks each value before the call.
   */
  private ItemAdapterTransactionShippingTrackingNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelReason, @NonNull TextView city, @NonNull TextView date,
      @NonNull TextView description,
      @NonNull LinearLayout itemAdapterTransactionShippingTrackingNew,
      @NonNull RelativeLayout layoutDriver, @NonNull FrameLayout layoutPhotoDriver,
      @NonNull View line, @NonNull TextView nameDriver, @NonNull TextView phoneDriver,
      @NonNull ImageView photoDriver, @NonNull ImageView point, @NonNull TextView time,
      @NonNull TextView userBy) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.city = city;
    this.date = date;
    this.description = description;
    this.itemAdapterTransactionShippingTrackingNew = itemAdapterTransactionShippingTrackingNew;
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
  public static ItemAdapterTransactionShippingTrackingNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root, so its layout_
    // attributes from XML are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTransactionShippingTrackingNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call yields the new root, not the parent. The parent,
    // when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_adapter_transaction_shipping_tracking_new, parent, false);
    // When true the parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTransactionShippingTrackingNewBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; on a break it names the view that was missing.
    int id;
    // Every break jumps past the return to the throw at the end. The block itself ends in a
    // return, so there is no other way out of it.
    missingId: {
      id = R.id.cancelReason;
      // findChildViewById looks below rootView. The generic result is cast on assignment, so a
      // wrong widget type at this id fails with ClassCastException.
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

      // The root is used directly rather than looked up. If it is not a LinearLayout this cast
      // throws, but only after the four lookups above succeed.
      LinearLayout itemAdapterTransactionShippingTrackingNew = (LinearLayout) rootView;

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

      // Reached only when all thirteen lookups succeeded; rootView is cast again for the
      // constructor's first argument.
      return new ItemAdapterTransactionShippingTrackingNewBinding((LinearLayout) rootView,
          cancelReason, city, date, description, itemAdapterTransactionShippingTrackingNew,
          layoutDriver, layoutPhotoDriver, line, nameDriver, phoneDriver, photoDriver, point, time,
          userBy);
    }
    // Example: with no phoneDriver in the layout, every earlier lookup succeeds and id equals
    // R.id.phoneDriver at the break. getResourceName turns it into a name such as
    // package:id/phoneDriver for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
