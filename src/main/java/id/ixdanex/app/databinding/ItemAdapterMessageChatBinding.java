/*
 * Holds typed references for the item_adapter_message_chat layout: a date label and a nested
 * RecyclerView inside an outer LinearLayout. inflate builds the view and passes it to bind, which
 * resolves both children by id and throws naming the first one missing. getRoot and
 * itemAdapterMessageChat refer to the same LinearLayout.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMessageChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout itemAdapterMessageChat;

  /**
   * The nested list of this item. Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView revList;

  private ItemAdapterMessageChatBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout itemAdapterMessageChat, @NonNull RecyclerView revList) {
    this.rootView = rootView;
    this.date = date;
    this.itemAdapterMessageChat = itemAdapterMessageChat;
    this.revList = revList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind always gets the layout root. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_adapter_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMessageChatBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root is cast only after date is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout itemAdapterMessageChat = (LinearLayout) rootView;

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      return new ItemAdapterMessageChatBinding((LinearLayout) rootView, date, itemAdapterMessageChat,
          revList);
    }
    // id is whichever lookup failed first: date's id, or revList's id if date was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
