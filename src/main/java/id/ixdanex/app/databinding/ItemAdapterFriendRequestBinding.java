/*
 * Wraps the friend request row layout in an object that holds its LinearLayout root and its child
 * views: two TextViews under the ids buttonAccept and buttonReject, texts for date, name and
 * username, and a photo image. The inflate overloads inflate the layout and delegate to bind,
 * which can also take a root that was inflated elsewhere. bind resolves every child by id before
 * calling the private constructor, so a returned instance has no null field, and a missing child
 * ends binding with a NullPointerException naming that id.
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

public final class ItemAdapterFriendRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonAccept and buttonReject are TextViews, so a layout that puts a Button under either id
   * still passes, since Button extends TextView, while an ImageView there fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView buttonAccept;

  @NonNull
  public final TextView buttonReject;

  @NonNull
  public final TextView date;

  /**
   * The same object as rootView, filled by a cast of the root and not by a lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterFriendRequest;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, after all six lookups have returned non-null.
   */
  private ItemAdapterFriendRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAccept, @NonNull TextView buttonReject, @NonNull TextView date,
      @NonNull LinearLayout itemAdapterFriendRequest, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.date = date;
    this.itemAdapterFriendRequest = itemAdapterFriendRequest;
    this.name = name;
    this.photo = photo;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is the row and not the parent.
    // Attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.item_adapter_friend_request, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: buttonAccept, buttonReject, date, name, photo, username. The root
   * cast sits between date and name. With date and photo both missing, only date is reported.
   */
  @NonNull
  public static ItemAdapterFriendRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonAccept;
      TextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      TextView buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The cast needs no lookup, so it cannot trigger the missing-view break, but it throws a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemAdapterFriendRequest = (LinearLayout) rootView;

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

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ItemAdapterFriendRequestBinding((LinearLayout) rootView, buttonAccept,
          buttonReject, date, itemAdapterFriendRequest, name, photo, username);
    }
    // id still holds the id of the failed lookup, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
