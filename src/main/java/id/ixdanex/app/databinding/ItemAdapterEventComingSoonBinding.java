/*
 * Gives typed access to the item_adapter_event_coming_soon layout: a LinearLayout root that
 * contains a nested card LinearLayout, a date TextView, a photo ImageView and a title TextView.
 * The inflate overloads inflate the layout and call bind. bind looks up each child by id and casts
 * the root, then either returns a binding with fixed fields or throws, naming the first missing
 * id.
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

public final class ItemAdapterEventComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by id, which makes it a different view from the root, unlike
   * itemAdapterEventComingSoon.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout itemAdapterEventComingSoon;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  private ItemAdapterEventComingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull TextView date,
      @NonNull LinearLayout itemAdapterEventComingSoon, @NonNull ImageView photo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.date = date;
    this.itemAdapterEventComingSoon = itemAdapterEventComingSoon;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterEventComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterEventComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is attached only by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_event_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterEventComingSoonBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks to the error path. Because lookups run in the
    // order written, if card and title are both missing, only card is reported.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so id still holds R.id.date. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemAdapterEventComingSoon = (LinearLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterEventComingSoonBinding((LinearLayout) rootView, card, date,
          itemAdapterEventComingSoon, photo, title);
    }
    // getResourceName returns package:type/entry, so a missing photo gives a message ending in
    // :id/photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
