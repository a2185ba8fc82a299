/*
 * Binds the item_adapter_participant_group layout, a LinearLayout root with a delete button, a
 * FrameLayout on the right, location and name text, a photo, a RadioButton and a textIsAdded
 * label. inflate builds the tree and hands it to bind. bind resolves all seven children by id in
 * field order, then returns a filled binding or throws naming the first missing id. Every
 * reference is final, so a binding stays tied to the one view tree it was built from.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterParticipantGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  /**
   * Same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterParticipantGroup;

  /**
   * Declared as FrameLayout, so a view with this id of another class fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  /**
   * RadioButton reference; this class holds no checked state of its own, so any selection logic
   * must read and write the view directly.
   */
  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final TextView textIsAdded;

  /**
   * Private, so the only way in is through bind, which supplies the root cast twice and the seven
   * children in lookup order.
   */
  private ItemAdapterParticipantGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDelete, @NonNull LinearLayout itemAdapterParticipantGroup,
      @NonNull FrameLayout layoutRight, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull RadioButton radioSelected,
      @NonNull TextView textIsAdded) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.itemAdapterParticipantGroup = itemAdapterParticipantGroup;
    this.layoutRight = layoutRight;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.radioSelected = radioSelected;
    this.textIsAdded = textIsAdded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterParticipantGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot produce LayoutParams and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterParticipantGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind receives the layout root and not
    // the parent; attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_adapter_participant_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterParticipantGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run buttonDelete, layoutRight, location, name, photo, radioSelected, textIsAdded;
      // each break leaves id at the id that failed.
      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // The root is cast, not looked up; passing a view that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout itemAdapterParticipantGroup = (LinearLayout) rootView;

      id = R.id.layoutRight;
      // findChildViewById gives null when no child has the id, which triggers the break; a child
      // with the id but the wrong class throws ClassCastException instead.
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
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

      id = R.id.radioSelected;
      RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.textIsAdded;
      TextView textIsAdded = ViewBindings.findChildViewById(rootView, id);
      if (textIsAdded == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so no field of the returned binding is null.
      return new ItemAdapterParticipantGroupBinding((LinearLayout) rootView, buttonDelete,
          itemAdapterParticipantGroup, layoutRight, location, name, photo, radioSelected,
          textIsAdded);
    }
    // Example: if both location and textIsAdded are absent, the search stops at location, id holds
    // R.id.location, and the message ends with package:id/location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
