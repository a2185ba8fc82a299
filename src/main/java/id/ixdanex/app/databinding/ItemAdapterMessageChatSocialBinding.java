/*
 * Binds the views of one chat list item: a RelativeLayout root holding a LinearLayout, a date
 * TextView and a RecyclerView. Both inflate methods end in bind, and callers can also pass an
 * already inflated root to bind directly. bind looks up each child by id and throws if one is
 * absent, so any binding it returns holds every view.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMessageChatSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout itemAdapterMessageChatSocial;

  @NonNull
  public final RecyclerView revList;

  private ItemAdapterMessageChatSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView date,
      @NonNull RelativeLayout itemAdapterMessageChatSocial, @NonNull RecyclerView revList) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.itemAdapterMessageChatSocial = itemAdapterMessageChatSocial;
    this.revList = revList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMessageChatSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's XML layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMessageChatSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_message_chat_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMessageChatSocialBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root itself is exposed under this field, so the layout's root must be a RelativeLayout
      // or the cast throws ClassCastException.
      RelativeLayout itemAdapterMessageChatSocial = (RelativeLayout) rootView;

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      return new ItemAdapterMessageChatSocialBinding((RelativeLayout) rootView, content, date,
          itemAdapterMessageChatSocial, revList);
    }
    // Children are checked in the order content, date, revList, so only the first absent one is
    // named; for example, a missing date gives a message ending in the resource name of id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
