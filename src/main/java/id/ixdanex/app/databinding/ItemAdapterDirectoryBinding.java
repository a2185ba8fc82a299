/*
 * Binds the item_adapter_directory layout: a LinearLayout root with two ImageViews (badgePremium
 * and photo), a nested layoutStore LinearLayout, and TextViews for commodity, location, name, role
 * and storeName. Both inflate overloads route through bind. bind checks the eight child ids in the
 * order badgePremium, commodity, layoutStore, location, name, photo, role, storeName and stops at
 * the first one absent. The result keeps the views in public final fields, and the root appears
 * twice: as rootView behind getRoot and as itemAdapterDirectory.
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

public final class ItemAdapterDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgePremium;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final LinearLayout itemAdapterDirectory;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView storeName;

  private ItemAdapterDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgePremium, @NonNull TextView commodity,
      @NonNull LinearLayout itemAdapterDirectory, @NonNull LinearLayout layoutStore,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull TextView role, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.badgePremium = badgePremium;
    this.commodity = commodity;
    this.itemAdapterDirectory = itemAdapterDirectory;
    this.layoutStore = layoutStore;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.role = role;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only when attachToParent is true. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDirectoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.badgePremium;
      ImageView badgePremium = ViewBindings.findChildViewById(rootView, R.id.badgePremium);
      if (badgePremium == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewBindings.findChildViewById(rootView, R.id.commodity);
      if (commodity == null) {
        break missingId;
      }

      // The cast runs after badgePremium and commodity are found, so a wrong root type surfaces as
      // ClassCastException only when those two exist.
      LinearLayout itemAdapterDirectory = (LinearLayout) rootView;

      id = R.id.layoutStore;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, R.id.layoutStore);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, R.id.role);
      if (role == null) {
        break missingId;
      }

      id = R.id.storeName;
      // storeName is searched from rootView like the rest, not from layoutStore, so it is found
      // wherever it sits below the root.
      TextView storeName = ViewBindings.findChildViewById(rootView, R.id.storeName);
      if (storeName == null) {
        break missingId;
      }

      return new ItemAdapterDirectoryBinding((LinearLayout) rootView, badgePremium, commodity,
          itemAdapterDirectory, layoutStore, location, name, photo, role, storeName);
    }
    // getResourceName maps the int id to its full resource name. For example, a missing role gives
    // a message ending in id/role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
