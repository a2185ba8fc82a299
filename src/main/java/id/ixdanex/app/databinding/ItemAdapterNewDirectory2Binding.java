/*
 * Gives typed access to the nine views of the item_adapter_new_directory2 layout. Both inflate
 * overloads create the tree from that layout and pass its root to bind. bind looks up eight
 * children by id under the root and takes the root itself as the ninth. It returns a filled
 * binding only when every lookup succeeds, and otherwise throws with the resource name of the
 * first id that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterNewDirectory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgePremium;

  @NonNull
  public final TextView commodity;

  /**
   * This refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterNewDirectory2;

  @NonNull
  public final CardView layoutDirectory;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView role;

  private ItemAdapterNewDirectory2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgePremium, @NonNull TextView commodity,
      @NonNull LinearLayout itemAdapterNewDirectory2, @NonNull CardView layoutDirectory,
      @NonNull LinearLayout layoutLocation, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView role) {
    this.rootView = rootView;
    this.badgePremium = badgePremium;
    this.commodity = commodity;
    this.itemAdapterNewDirectory2 = itemAdapterNewDirectory2;
    this.layoutDirectory = layoutDirectory;
    this.layoutLocation = layoutLocation;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewDirectory2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ItemAdapterNewDirectory2Binding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewDirectory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater with attachToRoot false, so it can supply layout
    // params while attaching is left to the flag below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_new_directory2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemAdapterNewDirectory2Binding.bind(root);
  }

  @NonNull
  public static ItemAdapterNewDirectory2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labelled block skips straight to the throw, with id holding the lookup
    // that failed. For example, if photo is missing, the six earlier lookups have already
    // succeeded, id equals R.id.photo, and role is never searched.
    missingId: {
      id = R.id.badgePremium;
      // The declared type must match the view in the layout, because assigning the generic result
      // to a different type throws ClassCastException.
      ImageView badgePremium = ViewBindings.findChildViewById(rootView, id);
      if (badgePremium == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = ViewBindings.findChildViewById(rootView, id);
      if (commodity == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this layout's root must be a LinearLayout.
      LinearLayout itemAdapterNewDirectory2 = (LinearLayout) rootView;

      id = R.id.layoutDirectory;
      CardView layoutDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectory == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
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

      // The root is cast a second time for the private rootView field, so rootView and
      // itemAdapterNewDirectory2 end up as the same object.
      return new ItemAdapterNewDirectory2Binding((LinearLayout) rootView, badgePremium, commodity,
          itemAdapterNewDirectory2, layoutDirectory, layoutLocation, location, name, photo, role);
    }
    // getResourceName converts the id left by the failed step into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
