/*
 * Gives typed access to the views of the contact friend recommendation item layout. An instance
 * comes only from inflate or bind. inflate builds
 * R.layout.item_adapter_contact_friend_recommendation and passes the new root to bind, which looks
 * up each child by id and then calls the private constructor. The root fills both rootView and
 * itemAdapterContactFriendRecommendation, so both fields point at one LinearLayout. A missing
 * child stops binding with a NullPointerException naming the first absent id.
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

public final class ItemAdapterContactFriendRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddFriends;

  @NonNull
  public final LinearLayout itemAdapterContactFriendRecommendation;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  private ItemAdapterContactFriendRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddFriends, @NonNull LinearLayout itemAdapterContactFriendRecommendation,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.buttonAddFriends = buttonAddFriends;
    this.itemAdapterContactFriendRecommendation = itemAdapterContactFriendRecommendation;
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
  public static ItemAdapterContactFriendRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterContactFriendRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root rather than the parent,
    // which bind depends on. The parent only supplies layout params, and attaching happens below
    // when asked.
    View root = inflater.inflate(R.layout.item_adapter_contact_friend_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterContactFriendRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonAddFriends;
      TextView buttonAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFriends == null) {
        break missingId;
      }

      // The root doubles as this field, so the passed view must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout itemAdapterContactFriendRecommendation = (LinearLayout) rootView;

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

      return new ItemAdapterContactFriendRecommendationBinding((LinearLayout) rootView,
          buttonAddFriends, itemAdapterContactFriendRecommendation, location, name, photo);
    }
    // Reached only through a break, with id holding the first absent view's id in the order
    // buttonAddFriends, location, name, photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
