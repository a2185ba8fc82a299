/*
 * Binds the views of the item_adapter_home_partner_revamp layout so a caller can set text, images
 * and listeners through named fields. The inflate overloads create the view tree and hand it to
 * bind, which looks up twelve child ids in order and calls the private constructor once all are
 * present. The root LinearLayout is kept as rootView and again as itemAdapterHomePartnerRevamp.
 * Any absent child aborts with a NullPointerException naming it, so an instance never holds a null
 * field.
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

public final class ItemAdapterHomePartnerRevampBinding implements ViewBinding {
  /**
   * The root returned by getRoot, already cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddFriends;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView header;

  /**
   * Same object as rootView; it comes from the cast in bind, not from findChildViewById.
   */
  @NonNull
  public final LinearLayout itemAdapterHomePartnerRevamp;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutRole;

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

  /**
   * Private so instances come only from bind, after every view has passed its null check.
   */
  private ItemAdapterHomePartnerRevampBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddFriends, @NonNull ImageView buttonDelete,
      @NonNull TextView buttonSendMessage, @NonNull LinearLayout card, @NonNull TextView header,
      @NonNull LinearLayout itemAdapterHomePartnerRevamp, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutRole, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView role, @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonAddFriends = buttonAddFriends;
    this.buttonDelete = buttonDelete;
    this.buttonSendMessage = buttonSendMessage;
    this.card = card;
    this.header = header;
    this.itemAdapterHomePartnerRevamp = itemAdapterHomePartnerRevamp;
    this.layoutLocation = layoutLocation;
    this.layoutRole = layoutRole;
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

  /**
   * Null parent and no attach; the caller is responsible for placing getRoot() in a container.
   */
  @NonNull
  public static ItemAdapterHomePartnerRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomePartnerRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; a non-null parent still provides
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.item_adapter_home_partner_revamp, parent, false);
    // Attached by hand so bind always gets the layout root; attachToParent true requires a
    // non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, then breaks out of the labeled block on null, so the
   * exception names exactly the first missing view; for example, with card absent,
   * buttonAddFriends, buttonDelete and buttonSendMessage succeed and the message carries the card
   * id.
   */
  @NonNull
  public static ItemAdapterHomePartnerRevampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAddFriends;
      TextView buttonAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFriends == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is the LinearLayout itself; a root of another ViewGroup type passes the five
      // lookups above and then fails here with ClassCastException.
      LinearLayout itemAdapterHomePartnerRevamp = (LinearLayout) rootView;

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

      return new ItemAdapterHomePartnerRevampBinding((LinearLayout) rootView, buttonAddFriends,
          buttonDelete, buttonSendMessage, card, header, itemAdapterHomePartnerRevamp,
          layoutLocation, layoutRole, location, name, photo, role, username);
    }
    // getResourceName converts the int id into a package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
