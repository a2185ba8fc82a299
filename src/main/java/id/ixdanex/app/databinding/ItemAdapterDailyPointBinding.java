/*
 * Gives typed access to the daily point item layout: an icon, a point value, two texts, and a
 * FrameLayout holding two separator views, all under a root LinearLayout. inflate builds
 * R.layout.item_adapter_daily_point and hands it to bind. bind resolves the seven children in
 * declaration order and passes them, with the root, to the private constructor. Any absent child
 * ends binding with a NullPointerException naming its id. A child of the wrong class fails with
 * ClassCastException when it is assigned to its typed local.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterDailyPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemAdapterDailyPoint;

  @NonNull
  public final FrameLayout layoutSeparator;

  @NonNull
  public final TextView pointValue;

  /**
   * Typed as plain View, so any widget carrying this id satisfies it. separator2 works the same
   * way.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private ItemAdapterDailyPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout itemAdapterDailyPoint, @NonNull FrameLayout layoutSeparator,
      @NonNull TextView pointValue, @NonNull View separator, @NonNull View separator2,
      @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterDailyPoint = itemAdapterDailyPoint;
    this.layoutSeparator = layoutSeparator;
    this.pointValue = pointValue;
    this.separator = separator;
    this.separator2 = separator2;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDailyPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDailyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated item root, not the parent. Attaching is
    // applied afterwards, before bind.
    View root = inflater.inflate(R.layout.item_adapter_daily_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDailyPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root fills this field as well as rootView, and it must be a LinearLayout for the cast
      // to succeed.
      LinearLayout itemAdapterDailyPoint = (LinearLayout) rootView;

      id = R.id.layoutSeparator;
      // The lookup result is assigned to a FrameLayout, so a view with this id of any other class
      // throws ClassCastException here rather than breaking out.
      FrameLayout layoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeparator == null) {
        break missingId;
      }

      id = R.id.pointValue;
      TextView pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ItemAdapterDailyPointBinding((LinearLayout) rootView, icon, itemAdapterDailyPoint,
          layoutSeparator, pointValue, separator, separator2, text, text2);
    }
    // id holds the first missing child in the order icon, layoutSeparator, pointValue, separator,
    // separator2, text, text2. For example, if only text2 is absent, all six earlier lookups pass
    // and id ends at R.id.text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
