/*
 * Binds the promo notification row to its seven views so adapter code can fill title, description,
 * types and photo directly. inflate builds item_adapter_notification_promo and hands the root to
 * bind. bind checks each required child in turn and throws with the resource name of the first one
 * it cannot find.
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

public final class ItemAdapterNotificationPromoBinding implements ViewBinding {
  /**
   * The LinearLayout root, the same object as itemAdapterNotificationPromo, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemAdapterNotificationPromo;

  @NonNull
  public final TextView layoutDemandBuyer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView types;

  private ItemAdapterNotificationPromoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterNotificationPromo,
      @NonNull TextView layoutDemandBuyer, @NonNull LinearLayout mainLayout,
      @NonNull ImageView photo, @NonNull TextView title, @NonNull TextView types) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterNotificationPromo = itemAdapterNotificationPromo;
    this.layoutDemandBuyer = layoutDemandBuyer;
    this.mainLayout = mainLayout;
    this.photo = photo;
    this.title = title;
    this.types = types;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNotificationPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is left detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNotificationPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Adding to it is done by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_notification_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNotificationPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // description is checked before the root is cast, so an absent description is reported even
      // if the root has the wrong type.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, not the
      // missing-view NullPointerException.
      LinearLayout itemAdapterNotificationPromo = (LinearLayout) rootView;

      id = R.id.layoutDemandBuyer;
      TextView layoutDemandBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemandBuyer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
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

      return new ItemAdapterNotificationPromoBinding((LinearLayout) rootView, description,
          itemAdapterNotificationPromo, layoutDemandBuyer, mainLayout, photo, title, types);
    }
    // getResourceName gives the full package:type/entry name of whichever id the break left
    // behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
