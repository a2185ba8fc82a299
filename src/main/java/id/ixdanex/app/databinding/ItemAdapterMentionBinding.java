/*
 * Gives typed access to the views of item_adapter_mention: a LinearLayout root and four descendant
 * views found by id. inflate creates the tree and bind resolves each id in turn, throwing on the
 * first that is absent and otherwise building the instance. All references are final and set once.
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

public final class ItemAdapterMentionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field itemAdapterMention is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final LinearLayout itemAdapterMention;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView username;

  /**
   * Private so only bind creates instances, and only after every lookup succeeded.
   */
  private ItemAdapterMentionBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout card,
      @NonNull LinearLayout itemAdapterMention, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.card = card;
    this.itemAdapterMention = itemAdapterMention;
    this.name = name;
    this.photo = photo;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params.
   */
  @NonNull
  public static ItemAdapterMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent is used only for layout params, and the manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * card is checked first, so if card and username are both absent the error names card.
   */
  @NonNull
  public static ItemAdapterMentionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast in place of a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after card was already found.
      LinearLayout itemAdapterMention = (LinearLayout) rootView;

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

      // All four lookups returned views, so no field is null.
      return new ItemAdapterMentionBinding((LinearLayout) rootView, card, itemAdapterMention, name,
          photo, username);
    }
    // A missing username yields a message ending in id/username, from the package:id/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
