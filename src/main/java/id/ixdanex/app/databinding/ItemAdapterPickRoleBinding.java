/*
 * Binds item_adapter_pick_role to typed fields for its root and seven children. The inflate
 * overloads create the tree and pass it to bind, which looks up each child by id in a fixed order.
 * A failed lookup throws with that id's resource name; otherwise the binding is built with
 * references that never change afterwards.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterPickRoleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it, so it is the same object as itemAdapterPickRole.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id passes bind; gradient is declared the same
   * way.
   */
  @NonNull
  public final View backgroundSelected;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemAdapterPickRole;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notChecked;

  /**
   * Stores the references unchecked; it is private and reached only from bind, after all lookups
   * succeed.
   */
  private ItemAdapterPickRoleBinding(@NonNull LinearLayout rootView,
      @NonNull View backgroundSelected, @NonNull ImageView checked, @NonNull View gradient,
      @NonNull ImageView icon, @NonNull LinearLayout itemAdapterPickRole,
      @NonNull RelativeLayout layout, @NonNull TextView name, @NonNull ImageView notChecked) {
    this.rootView = rootView;
    this.backgroundSelected = backgroundSelected;
    this.checked = checked;
    this.gradient = gradient;
    this.icon = icon;
    this.itemAdapterPickRole = itemAdapterPickRole;
    this.layout = layout;
    this.name = name;
    this.notChecked = notChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPickRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPickRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root for bind. The
    // optional addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_pick_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPickRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.backgroundSelected;
      View backgroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelected == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only after four successful lookups; a root that is not a LinearLayout then throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout itemAdapterPickRole = (LinearLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notChecked;
      ImageView notChecked = ViewBindings.findChildViewById(rootView, id);
      if (notChecked == null) {
        break missingId;
      }

      return new ItemAdapterPickRoleBinding((LinearLayout) rootView, backgroundSelected, checked,
          gradient, icon, itemAdapterPickRole, layout, name, notChecked);
    }
    // The id reported is the earliest one in lookup order that failed; with backgroundSelected
    // found and checked missing, the message ends in ":id/checked" even if later ids are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
