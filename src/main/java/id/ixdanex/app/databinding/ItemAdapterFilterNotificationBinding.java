/*
 * Wraps the item_adapter_filter_notification layout, whose LinearLayout root contains an imgDown
 * image, a layoutBorder LinearLayout and a title. inflate turns the resource into a tree and calls
 * bind. bind resolves those children once and keeps them in final fields for callers to set up.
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

public final class ItemAdapterFilterNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  /**
   * Holds the same LinearLayout as rootView, taken straight from the root in bind.
   */
  @NonNull
  public final LinearLayout itemAdapterFilterNotification;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final TextView title;

  private ItemAdapterFilterNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDown, @NonNull LinearLayout itemAdapterFilterNotification,
      @NonNull LinearLayout layoutBorder, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.itemAdapterFilterNotification = itemAdapterFilterNotification;
    this.layoutBorder = layoutBorder;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFilterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFilterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built for parent when one is given. Attaching is left to the step below,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_filter_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFilterNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // The checks run in order: imgDown, the root cast, layoutBorder, title. A tree lacking imgDown
    // reports imgDown even if its root has the wrong type. If imgDown is present but layoutBorder
    // is not, id holds R.id.layoutBorder when the block is left.
    missingId: {
      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      LinearLayout itemAdapterFilterNotification = (LinearLayout) rootView;

      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterFilterNotificationBinding((LinearLayout) rootView, imgDown,
          itemAdapterFilterNotification, layoutBorder, title);
    }
    // Reached only via a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
