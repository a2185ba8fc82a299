/*
 * Gives typed access to the item_adapter_escrow_friend layout, whose root is a RelativeLayout
 * holding name and username TextViews, a photo ImageView and a RadioButton. The inflate overloads
 * inflate the layout and call bind, which can also bind a view that is already inflated. bind
 * casts the root, finds the four children by id in order, and either builds a binding with final
 * fields or throws, naming the first id it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterEscrowFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, because bind casts the root itself.
   */
  @NonNull
  public final RelativeLayout itemAdapterEscrowFriend;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final TextView username;

  private ItemAdapterEscrowFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAdapterEscrowFriend, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull RadioButton radioSelect, @NonNull TextView username) {
    this.rootView = rootView;
    this.itemAdapterEscrowFriend = itemAdapterEscrowFriend;
    this.name = name;
    this.photo = photo;
    this.radioSelect = radioSelect;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterEscrowFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterEscrowFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by hand afterwards.
    // Passing attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_adapter_escrow_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterEscrowFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the LinearLayout-rooted bindings, this root must be a RelativeLayout. Any other
      // root type throws ClassCastException here, before id has been assigned.
      RelativeLayout itemAdapterEscrowFriend = (RelativeLayout) rootView;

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

      id = R.id.radioSelect;
      // If the view with this id is not a RadioButton or a subclass of one, the assignment throws
      // ClassCastException rather than returning null.
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ItemAdapterEscrowFriendBinding((RelativeLayout) rootView, itemAdapterEscrowFriend,
          name, photo, radioSelect, username);
    }
    // Example: if photo is absent, id is R.id.photo and the message ends in :id/photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
