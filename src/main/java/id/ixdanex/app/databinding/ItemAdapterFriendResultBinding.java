/*
 * Wraps the friend search result row layout in an object that holds its LinearLayout root, name
 * and location texts, a photo image and a TextView under the id buttonSendMessage. The inflate
 * overloads inflate the layout and hand its root to bind, and bind looks up each child by id
 * before constructing the instance. The first child that cannot be found ends binding with a
 * NullPointerException naming its id.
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

public final class ItemAdapterFriendResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, so any TextView subclass placed under this id in the layout is accepted.
   */
  @NonNull
  public final TextView buttonSendMessage;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout itemAdapterFriendResult;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  private ItemAdapterFriendResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSendMessage, @NonNull LinearLayout itemAdapterFriendResult,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.itemAdapterFriendResult = itemAdapterFriendResult;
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
  public static ItemAdapterFriendResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFriendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row root. parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_adapter_friend_result, parent, false);
    // attachToParent true with a null parent makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run as buttonSendMessage, location, name, then photo. If location and photo are both
   * absent, the message names location.
   */
  @NonNull
  public static ItemAdapterFriendResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      // The cast fills the root field without a lookup, and a non-LinearLayout root throws a
      // ClassCastException here.
      LinearLayout itemAdapterFriendResult = (LinearLayout) rootView;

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

      return new ItemAdapterFriendResultBinding((LinearLayout) rootView, buttonSendMessage,
          itemAdapterFriendResult, location, name, photo);
    }
    // Reached only by a break, with id left at the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
