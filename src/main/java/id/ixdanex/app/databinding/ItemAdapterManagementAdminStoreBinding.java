/*
 * Maps the views of the store admin management row onto typed fields: three text views under a
 * RelativeLayout root. Callers obtain it from inflate, which inflates the layout and calls bind,
 * or by calling bind on an existing root. bind looks each child up by id and throws at the first
 * one missing, naming it.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterManagementAdminStoreBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the other row bindings, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final RelativeLayout itemAdapterManagementAdminStore;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  private ItemAdapterManagementAdminStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView email, @NonNull RelativeLayout itemAdapterManagementAdminStore,
      @NonNull TextView label, @NonNull TextView name) {
    this.rootView = rootView;
    this.email = email;
    this.itemAdapterManagementAdminStore = itemAdapterManagementAdminStore;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterManagementAdminStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterManagementAdminStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false keeps the inflater from attaching the
    // view. The attach happens below, so the returned root is the row itself.
    View root = inflater.inflate(R.layout.item_adapter_management_admin_store, parent, false);
    // A null parent combined with attachToParent true reaches addView on null, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterManagementAdminStoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups run in the order email, label, name. With label and name both missing, id ends as
    // R.id.label.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // rootView. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemAdapterManagementAdminStore = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAdapterManagementAdminStoreBinding((RelativeLayout) rootView, email,
          itemAdapterManagementAdminStore, label, name);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
