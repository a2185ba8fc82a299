/*
 * Binds the views of a chat row whose LinearLayout root holds a date TextView, a plain View and
 * two included sub-layouts, one bound as the "me" variant and one as the "you" variant. Both
 * inflate methods end in bind. bind finds each child by id in a fixed order and hands each
 * included sub-layout to its own binding class's bind. The finished binding therefore carries
 * those nested bindings alongside the plain views.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMessageChatSocialGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterMessageChatSocialGeneral;

  @NonNull
  public final View layoutDummy;

  /**
   * Built by passing the layoutMe child view to ItemAdapterMessageChatSocialMeRevBinding.bind, so
   * its children are reached through this object rather than by id.
   */
  @NonNull
  public final ItemAdapterMessageChatSocialMeRevBinding layoutMe;

  @NonNull
  public final ItemAdapterMessageChatSocialYouRevBinding layoutYou;

  @NonNull
  public final TextView textDateChat;

  private ItemAdapterMessageChatSocialGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterMessageChatSocialGeneral, @NonNull View layoutDummy,
      @NonNull ItemAdapterMessageChatSocialMeRevBinding layoutMe,
      @NonNull ItemAdapterMessageChatSocialYouRevBinding layoutYou,
      @NonNull TextView textDateChat) {
    this.rootView = rootView;
    this.itemAdapterMessageChatSocialGeneral = itemAdapterMessageChatSocialGeneral;
    this.layoutDummy = layoutDummy;
    this.layoutMe = layoutMe;
    this.layoutYou = layoutYou;
    this.textDateChat = textDateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMessageChatSocialGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMessageChatSocialGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent is used only for layout params; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_adapter_message_chat_social_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMessageChatSocialGeneralBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root doubles as this field, so the layout's root must be a LinearLayout or the cast
      // throws.
      LinearLayout itemAdapterMessageChatSocialGeneral = (LinearLayout) rootView;

      id = R.id.layoutDummy;
      View layoutDummy = ViewBindings.findChildViewById(rootView, id);
      if (layoutDummy == null) {
        break missingId;
      }

      id = R.id.layoutMe;
      View layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
        break missingId;
      }
      // The nested bind runs as soon as layoutMe is found, before layoutYou and textDateChat are
      // looked up, so anything it throws leaves this method before those lookups happen.
      ItemAdapterMessageChatSocialMeRevBinding binding_layoutMe = ItemAdapterMessageChatSocialMeRevBinding.bind(layoutMe);

      id = R.id.layoutYou;
      View layoutYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutYou == null) {
        break missingId;
      }
      ItemAdapterMessageChatSocialYouRevBinding binding_layoutYou = ItemAdapterMessageChatSocialYouRevBinding.bind(layoutYou);

      id = R.id.textDateChat;
      TextView textDateChat = ViewBindings.findChildViewById(rootView, id);
      if (textDateChat == null) {
        break missingId;
      }

      return new ItemAdapterMessageChatSocialGeneralBinding((LinearLayout) rootView,
          itemAdapterMessageChatSocialGeneral, layoutDummy, binding_layoutMe, binding_layoutYou,
          textDateChat);
    }
    // Only the first absent id in the order layoutDummy, layoutMe, layoutYou, textDateChat is
    // reported; for example, with both layoutYou and textDateChat gone, the message names only
    // id/layoutYou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
