/*
 * Binds the item_adapter_people_result layout, a LinearLayout root with an add-friends text
 * button, a location text, a name text and a photo image. inflate creates the tree and passes it
 * to bind, which requires all four children and throws, naming the first absent one, if any is
 * missing.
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

public final class ItemAdapterPeopleResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddFriends;

  /**
   * This is the root view under a second name: bind assigns it by cast, so it equals getRoot.
   */
  @NonNull
  public final LinearLayout itemAdapterPeopleResult;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  private ItemAdapterPeopleResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddFriends, @NonNull LinearLayout itemAdapterPeopleResult,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.buttonAddFriends = buttonAddFriends;
    this.itemAdapterPeopleResult = itemAdapterPeopleResult;
    this.location = location;
    this.name = name;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPeopleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPeopleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false fits the root's layout params to that container
    // without adding it; it is added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_adapter_people_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPeopleResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order buttonAddFriends, location, name, photo, and the first null leaves
    // the block with id holding that view's id.
    missingId: {
      id = R.id.buttonAddFriends;
      TextView buttonAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFriends == null) {
        break missingId;
      }

      // Cast, not lookup, since findChildViewById does not match rootView itself; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout itemAdapterPeopleResult = (LinearLayout) rootView;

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

      return new ItemAdapterPeopleResultBinding((LinearLayout) rootView, buttonAddFriends,
          itemAdapterPeopleResult, location, name, photo);
    }
    // For example, if only photo is absent, the first three checks pass and the message names
    // photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
