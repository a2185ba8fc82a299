/*
 * Wraps a friend-filter list item: a LinearLayout root holding an icon, a nested card layout and a
 * title text. The inflate overloads build the tree from item_adapter_timeline_friend_filter and
 * hand it to bind. bind resolves the children in a fixed order and throws on the first absent one.
 * Only after all lookups succeed is the binding built, holding fixed references into that tree.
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

public final class ItemAdapterTimelineFriendFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView, taken by casting the root instead of searching for an id.
   */
  @NonNull
  public final LinearLayout itemAdapterTimelineFriendFilter;

  /**
   * The card is a separate LinearLayout child, distinct from the root, found by its own id.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineFriendFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout itemAdapterTimelineFriendFilter,
      @NonNull LinearLayout layoutCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterTimelineFriendFilter = itemAdapterTimelineFriendFilter;
    this.layoutCard = layoutCard;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineFriendFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineFriendFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_timeline_friend_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineFriendFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id set.
    int id;
    missingId: {
      // Lookups run in this order, so with icon and title both absent the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the icon was
      // found.
      LinearLayout itemAdapterTimelineFriendFilter = (LinearLayout) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineFriendFilterBinding((LinearLayout) rootView, icon,
          itemAdapterTimelineFriendFilter, layoutCard, title);
    }
    // getResourceName turns the id of the failing check into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
