/*
 * Binds the views of a chat or social category row: a title, a description, chat and arrow icons,
 * and a notification circle image. The inflate overloads inflate the layout and pass its root to
 * bind, which can also be given a root inflated elsewhere. bind resolves five child ids in a fixed
 * order and throws on the first missing one. A returned instance therefore has every field
 * non-null, and it keeps no state beyond these references.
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

public final class ItemAdapterCategoryChatSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleNotif;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconChat;

  /**
   * This is the same object as the private root, under the layout's own id.
   */
  @NonNull
  public final LinearLayout itemAdapterCategoryChatSocial;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind. Three parameters are ImageViews, so swapping circleNotif,
   * iconArrow or iconChat here or in bind would compile but attach the wrong image.
   */
  private ItemAdapterCategoryChatSocialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleNotif, @NonNull TextView description, @NonNull ImageView iconArrow,
      @NonNull ImageView iconChat, @NonNull LinearLayout itemAdapterCategoryChatSocial,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.circleNotif = circleNotif;
    this.description = description;
    this.iconArrow = iconArrow;
    this.iconChat = iconChat;
    this.itemAdapterCategoryChatSocial = itemAdapterCategoryChatSocial;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCategoryChatSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCategoryChatSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the flag.
    View root = inflater.inflate(R.layout.item_adapter_category_chat_social, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCategoryChatSocialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if circleNotif is absent, no other lookup runs and the message names
      // circleNotif.
      id = R.id.circleNotif;
      ImageView circleNotif = ViewBindings.findChildViewById(rootView, id);
      if (circleNotif == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconChat;
      ImageView iconChat = ViewBindings.findChildViewById(rootView, id);
      if (iconChat == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root itself has this id. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout itemAdapterCategoryChatSocial = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterCategoryChatSocialBinding((LinearLayout) rootView, circleNotif,
          description, iconArrow, iconChat, itemAdapterCategoryChatSocial, title);
    }
    // id still holds the last id tried, so it names the view whose lookup broke out. For example,
    // it holds R.id.iconChat when the first three are found and iconChat is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
