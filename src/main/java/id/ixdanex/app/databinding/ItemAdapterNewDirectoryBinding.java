/*
 * Gives typed access to the thirteen views of the item_adapter_new_directory layout. Both inflate
 * overloads inflate that resource and pass the resulting root to bind. bind checks eleven children
 * by id in a fixed order under the root and uses the root itself for one field. It builds the
 * binding only when every child is present, and otherwise throws an exception naming the first id
 * it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterNewDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgePremium;

  @NonNull
  public final TextView buttonUpgrade;

  @NonNull
  public final TextView commodity;

  /**
   * This is the root view itself, identical to what getRoot returns, and not a separate child.
   */
  @NonNull
  public final LinearLayout itemAdapterNewDirectory;

  @NonNull
  public final CardView layoutDirectory;

  @NonNull
  public final LinearLayout layoutStore;

  /**
   * Typed as RelativeLayout, so the layout must declare this view with that class or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutUpgrade;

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

  private ItemAdapterNewDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgePremium, @NonNull TextView buttonUpgrade,
      @NonNull TextView commodity, @NonNull LinearLayout itemAdapterNewDirectory,
      @NonNull CardView layoutDirectory, @NonNull LinearLayout layoutStore,
      @NonNull RelativeLayout layoutUpgrade, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView role, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.badgePremium = badgePremium;
    this.buttonUpgrade = buttonUpgrade;
    this.commodity = commodity;
    this.itemAdapterNewDirectory = itemAdapterNewDirectory;
    this.layoutDirectory = layoutDirectory;
    this.layoutStore = layoutStore;
    this.layoutUpgrade = layoutUpgrade;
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
  public static ItemAdapterNewDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params from
    // here.
    return ItemAdapterNewDirectoryBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can supply layout params, and
    // attaching follows only if the flag asks for it; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_new_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemAdapterNewDirectoryBinding.bind(root);
  }

  @NonNull
  public static ItemAdapterNewDirectoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any miss breaks out of this block with id still set to the id just tried. If layoutStore is
    // absent, the three earlier lookups have already succeeded, id is R.id.layoutStore, and the
    // remaining six children are never searched.
    missingId: {
      id = R.id.badgePremium;
      ImageView badgePremium = ViewBindings.findChildViewById(rootView, id);
      if (badgePremium == null) {
        break missingId;
      }

      id = R.id.buttonUpgrade;
      TextView buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewBindings.findChildViewById(rootView, id);
      if (commodity == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the inflated top-level view must be a LinearLayout.
      LinearLayout itemAdapterNewDirectory = (LinearLayout) rootView;

      id = R.id.layoutDirectory;
      CardView layoutDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectory == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutUpgrade;
      RelativeLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.storeName;
      // Last in the order, so this is reported only when every earlier view was found.
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and
      // itemAdapterNewDirectory are the same object.
      return new ItemAdapterNewDirectoryBinding((LinearLayout) rootView, badgePremium, buttonUpgrade,
          commodity, itemAdapterNewDirectory, layoutDirectory, layoutStore, layoutUpgrade, location,
          name, photo, role, storeName);
    }
    // getResourceName turns the id left by the failed step into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
