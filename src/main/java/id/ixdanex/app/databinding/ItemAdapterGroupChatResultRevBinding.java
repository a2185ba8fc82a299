/*
 * Binds the group chat result row layout to typed fields so callers avoid repeated view lookups.
 * The inflate overloads build the view tree without attaching it, optionally add it to the parent,
 * and then hand the root to bind. bind looks up seven child IDs in a fixed order and either builds
 * the binding or throws, naming the first ID it could not find. The instance only holds references
 * to views owned by the inflated tree.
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

/**
 * Holds the views of item_adapter_group_chat_result_rev that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ItemAdapterGroupChatResultRevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonJoin;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has returned
   * a view.
   */
  private ItemAdapterGroupChatResultRevBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonJoin, @NonNull LinearLayout card, @NonNull TextView header,
      @NonNull LinearLayout layoutAds, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.buttonJoin = buttonJoin;
    this.card = card;
    this.header = header;
    this.layoutAds = layoutAds;
    this.name = name;
    this.photo = photo;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterGroupChatResultRevBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemAdapterGroupChatResultRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. If it
    // attached, it would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_adapter_group_chat_result_rev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterGroupChatResultRevBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A break skips the return and falls through to the throw. For example, if buttonJoin and card
    // are found but header is missing, id still holds R.id.header, so the message names header and
    // the later lookups never run.
    missingId: {
      id = R.id.buttonJoin;
      TextView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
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

      id = R.id.layoutAds;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAdapterGroupChatResultRevBinding((LinearLayout) rootView, buttonJoin, card,
          header, layoutAds, name, photo, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
