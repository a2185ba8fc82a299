/*
 * Maps the item_adapter_chat_social layout, whose root is a LinearLayout, onto typed final fields.
 * inflate creates the view tree and hands its root to bind, and a caller that already has the root
 * can call bind directly. bind checks each required child in a fixed order, constructing the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first
 * absent id. Instances cannot be made any other way, so code holding one may use every field
 * without null checks.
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

public final class ItemAdapterChatSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so bind expects the view with this id to be a LinearLayout in the
   * layout.
   */
  @NonNull
  public final LinearLayout buttonAddDemand;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView counterMessage;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView groupType;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconDeleted;

  @NonNull
  public final ImageView iconOther;

  @NonNull
  public final LinearLayout itemAdapterChatSocial;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutInfoAddDemand;

  @NonNull
  public final LinearLayout layoutInfoAddDemandChild;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final ImageView muted;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout swipeResultContent;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller and passes each view only after its null check.
   */
  private ItemAdapterChatSocialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonAddDemand, @NonNull ImageView buttonClose,
      @NonNull TextView counterMessage, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView groupType, @NonNull ImageView iconDelete, @NonNull ImageView iconDeleted,
      @NonNull ImageView iconOther, @NonNull LinearLayout itemAdapterChatSocial,
      @NonNull RelativeLayout itemContent, @NonNull LinearLayout layoutChat,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutInfoAddDemand,
      @NonNull LinearLayout layoutInfoAddDemandChild, @NonNull LinearLayout layoutOther,
      @NonNull ImageView muted, @NonNull ImageView photo, @NonNull LinearLayout swipeResultContent,
      @NonNull TextView textDelete, @NonNull TextView textOther, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAddDemand = buttonAddDemand;
    this.buttonClose = buttonClose;
    this.counterMessage = counterMessage;
    this.date = date;
    this.description = description;
    this.groupType = groupType;
    this.iconDelete = iconDelete;
    this.iconDeleted = iconDeleted;
    this.iconOther = iconOther;
    this.itemAdapterChatSocial = itemAdapterChatSocial;
    this.itemContent = itemContent;
    this.layoutChat = layoutChat;
    this.layoutDelete = layoutDelete;
    this.layoutInfoAddDemand = layoutInfoAddDemand;
    this.layoutInfoAddDemandChild = layoutInfoAddDemandChild;
    this.layoutOther = layoutOther;
    this.muted = muted;
    this.photo = photo;
    this.swipeResultContent = swipeResultContent;
    this.textDelete = textDelete;
    this.textOther = textOther;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterChatSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterChatSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build layout params, with attachToRoot false.
    // The caller's attachToParent decides whether addView runs afterwards, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_chat_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterChatSocialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId:
    {
      // Assigning id before each search keeps it equal to the view under test, so a break reports
      // the right one.
      id = R.id.buttonAddDemand;
      LinearLayout buttonAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemand == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.counterMessage;
      TextView counterMessage = ViewBindings.findChildViewById(rootView, id);
      if (counterMessage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.groupType;
      TextView groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconDeleted;
      ImageView iconDeleted = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleted == null) {
        break missingId;
      }

      id = R.id.iconOther;
      ImageView iconOther = ViewBindings.findChildViewById(rootView, id);
      if (iconOther == null) {
        break missingId;
      }

      // The root is this view and is cast instead of searched for. A non-LinearLayout root throws
      // ClassCastException here, after the first nine lookups.
      LinearLayout itemAdapterChatSocial = (LinearLayout) rootView;

      // Lookups search the whole tree below rootView, not just its direct children.
      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutInfoAddDemand;
      LinearLayout layoutInfoAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemand == null) {
        break missingId;
      }

      // Example: if layoutInfoAddDemand exists but its child id does not, bind breaks here. The
      // message then names layoutInfoAddDemandChild, and layoutOther, muted, photo and the rest
      // are never looked up.
      id = R.id.layoutInfoAddDemandChild;
      LinearLayout layoutInfoAddDemandChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddDemandChild == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.muted;
      ImageView muted = ViewBindings.findChildViewById(rootView, id);
      if (muted == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Snake-case resource id bound to the camelCase local; the expected type here is
      // LinearLayout.
      id = R.id.swipe_result_content;
      LinearLayout swipeResultContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeResultContent == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textOther;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the root and as itemAdapterChatSocial, so both
      // fields share one LinearLayout.
      return new ItemAdapterChatSocialBinding((LinearLayout) rootView, buttonAddDemand, buttonClose,
          counterMessage, date, description, groupType, iconDelete, iconDeleted, iconOther,
          itemAdapterChatSocial, itemContent, layoutChat, layoutDelete, layoutInfoAddDemand,
          layoutInfoAddDemandChild, layoutOther, muted, photo, swipeResultContent, textDelete,
          textOther, title);
    }
    // Runs only after a break, with id naming the first missing view; getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
