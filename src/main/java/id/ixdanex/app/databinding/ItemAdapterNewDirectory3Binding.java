/*
 * Gives typed access to the sixteen views of the item_adapter_new_directory3 layout, including the
 * root. Both inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind runs fourteen id lookups under the root, in a fixed order, and takes the root itself for
 * one more field. A binding is returned only if all fourteen lookups find a view; the first one
 * that misses stops the search and causes an exception naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterNewDirectory3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddFriends;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final TextView buttonUpgrade;

  @NonNull
  public final LinearLayout card;

  /**
   * This holds the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemAdapterNewDirectory3;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutRole;

  /**
   * This is a RelativeLayout, unlike the LinearLayout sections next to it, so the layout must
   * declare it with that type for bind to succeed.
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
  public final TextView username;

  private ItemAdapterNewDirectory3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddFriends, @NonNull ImageView buttonDelete,
      @NonNull TextView buttonSendMessage, @NonNull TextView buttonUpgrade,
      @NonNull LinearLayout card, @NonNull LinearLayout itemAdapterNewDirectory3,
      @NonNull LinearLayout layoutAds, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutRole, @NonNull RelativeLayout layoutUpgrade,
      @NonNull TextView location, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull TextView role, @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonAddFriends = buttonAddFriends;
    this.buttonDelete = buttonDelete;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonUpgrade = buttonUpgrade;
    this.card = card;
    this.itemAdapterNewDirectory3 = itemAdapterNewDirectory3;
    this.layoutAds = layoutAds;
    this.layoutLocation = layoutLocation;
    this.layoutRole = layoutRole;
    this.layoutUpgrade = layoutUpgrade;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.role = role;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNewDirectory3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params until one adds it somewhere.
    return ItemAdapterNewDirectory3Binding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNewDirectory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params; attachToRoot stays
    // false and attaching happens below if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_new_directory3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemAdapterNewDirectory3Binding.bind(root);
  }

  @NonNull
  public static ItemAdapterNewDirectory3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each miss breaks out of this block to the throw, with id left at the lookup that failed. If
    // only username is missing, all thirteen earlier lookups succeed, id becomes R.id.username,
    // and the message names that id.
    missingId: {
      id = R.id.buttonAddFriends;
      TextView buttonAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFriends == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      // findChildViewById is generic, so if the view with this id is not an ImageView, the
      // assignment throws ClassCastException rather than returning null.
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.buttonUpgrade;
      TextView buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast and not searched for, so this layout's top-level view must be a
      // LinearLayout.
      LinearLayout itemAdapterNewDirectory3 = (LinearLayout) rootView;

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutRole;
      LinearLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }

      id = R.id.layoutUpgrade;
      // The search for this id stays under rootView, so a view with this id elsewhere in the
      // window does not count.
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

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, which makes it identical to
      // itemAdapterNewDirectory3.
      return new ItemAdapterNewDirectory3Binding((LinearLayout) rootView, buttonAddFriends,
          buttonDelete, buttonSendMessage, buttonUpgrade, card, itemAdapterNewDirectory3, layoutAds,
          layoutLocation, layoutRole, layoutUpgrade, location, name, photo, role, username);
    }
    // getResourceName maps the id left by the failed step to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
