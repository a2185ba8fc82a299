/*
 * Binds the item_adapter_group_chat_member_request layout: a LinearLayout root with three
 * ImageViews, a nested LinearLayout and two TextViews. The inflate overloads inflate unattached,
 * add the root to parent only on request, and delegate to bind. bind looks up buttonAccept,
 * buttonAction, buttonReject, location, name and photo in that order, and casts the root between
 * buttonReject and location. A missing view stops the chain and the thrown NullPointerException
 * names it.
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

public final class ItemAdapterGroupChatMemberRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonAccept;

  /**
   * A LinearLayout, not a single button view, so it is cast to LinearLayout and can hold other
   * views.
   */
  @NonNull
  public final LinearLayout buttonAction;

  @NonNull
  public final ImageView buttonReject;

  /**
   * Set to the root view itself, so it is the same object rootView and getRoot return.
   */
  @NonNull
  public final LinearLayout itemAdapterGroupChatMember;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  private ItemAdapterGroupChatMemberRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonAccept, @NonNull LinearLayout buttonAction,
      @NonNull ImageView buttonReject, @NonNull LinearLayout itemAdapterGroupChatMember,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonAction = buttonAction;
    this.buttonReject = buttonReject;
    this.itemAdapterGroupChatMember = itemAdapterGroupChatMember;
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
  public static ItemAdapterGroupChatMemberRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterGroupChatMemberRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the layout's own root, since inflation never attaches. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_group_chat_member_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterGroupChatMemberRequestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup leaves this block with id still naming that view, so the constructor never
    // runs. Only the first gap in lookup order is reported; if both buttonReject and photo are
    // missing, buttonReject is named.
    missingId: {
      id = R.id.buttonAccept;
      ImageView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      LinearLayout buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      ImageView buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This is reached only after
      // buttonAccept, buttonAction and buttonReject were found, so a missing one of those is
      // reported first.
      LinearLayout itemAdapterGroupChatMember = (LinearLayout) rootView;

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

      return new ItemAdapterGroupChatMemberRequestBinding((LinearLayout) rootView, buttonAccept,
          buttonAction, buttonReject, itemAdapterGroupChatMember, location, name, photo);
    }
    // Converts the failed id to a name such as id.ixdanex.app:id/location for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
