/*
 * Binds the item_adapter_participant_group_added layout, a LinearLayout root holding a delete
 * ImageView, a name TextView and a photo ImageView. inflate builds the tree and passes it to bind.
 * bind either returns a binding whose every field is non-null or throws a NullPointerException
 * naming the first missing id.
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

public final class ItemAdapterParticipantGroupAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemAdapterParticipantGroupAdd;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  /**
   * Private, so instances come only from bind, which passes the root cast twice.
   */
  private ItemAdapterParticipantGroupAddedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDelete, @NonNull LinearLayout itemAdapterParticipantGroupAdd,
      @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.itemAdapterParticipantGroupAdd = itemAdapterParticipantGroupAdd;
    this.name = name;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterParticipantGroupAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_* attributes, since there is no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterParticipantGroupAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater; the root is added by hand so bind gets the
    // layout root, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.item_adapter_participant_group_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterParticipantGroupAddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is buttonDelete, name, photo; when several are missing, only the first in
      // this order is named.
      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a non-LinearLayout view throws
      // ClassCastException.
      LinearLayout itemAdapterParticipantGroupAdd = (LinearLayout) rootView;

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

      return new ItemAdapterParticipantGroupAddedBinding((LinearLayout) rootView, buttonDelete,
          itemAdapterParticipantGroupAdd, name, photo);
    }
    // Example: a layout missing photo leaves id as R.id.photo, so the message ends with its
    // package:id/photo resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
