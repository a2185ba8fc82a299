/*
 * Wraps the item_adapter_timeline_partner layout and exposes nine of its child views as final
 * typed fields. Both inflate overloads end in bind, which looks the children up by ID in a fixed
 * order, casts the root to LinearLayout and either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find. After construction nothing changes,
 * so callers only read fields and getRoot.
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

/**
 * Holds the views of item_adapter_timeline_partner that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterTimelinePartnerBinding implements ViewBinding {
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
  public final RelativeLayout layoutLocation;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView username;

  /**
   * Private, so bind is the only way an instance is made, and the non-null field rule holds for
   * every binding.
   */
  private ItemAdapterTimelinePartnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAddFriends, @NonNull ImageView buttonDelete,
      @NonNull TextView buttonSendMessage, @NonNull LinearLayout card,
      @NonNull RelativeLayout layoutLocation, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView username) {
    this.rootView = rootView;
    this.buttonAddFriends = buttonAddFriends;
    this.buttonDelete = buttonDelete;
    this.buttonSendMessage = buttonSendMessage;
    this.card = card;
    this.layoutLocation = layoutLocation;
    this.location = location;
    this.name = name;
    this.photo = photo;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelinePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterTimelinePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because the inflater would otherwise return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_adapter_timeline_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so when a view is missing the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelinePartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.buttonAddFriends;
      // The assignment casts the generic result, so a view with this ID but another type throws
      // ClassCastException instead of breaking out.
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

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if both name and photo are absent, only name is reported.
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

      // Reached only when every lookup above returned non-null.
      return new ItemAdapterTimelinePartnerBinding((LinearLayout) rootView, buttonAddFriends,
          buttonDelete, buttonSendMessage, card, layoutLocation, location, name, photo, username);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so a missing delete button reads as "Missing
    // required view with ID: id.ixdanex.app:id/buttonDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
