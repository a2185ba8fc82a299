/*
 * Binds the item_adapter_group_chat_result layout: a LinearLayout root with a photo ImageView and
 * three TextViews, buttonJoin, name and status. The inflate overloads inflate unattached,
 * optionally add the root to parent, and pass it to bind. bind resolves buttonJoin, name, photo
 * and status in that order, and throws NullPointerException naming the first one that is absent.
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

public final class ItemAdapterGroupChatResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind casts this id's view to TextView.
   */
  @NonNull
  public final TextView buttonJoin;

  /**
   * Not a looked-up child: bind stores the root here, so it is the same LinearLayout getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemAdapterGroupChatResult;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView status;

  private ItemAdapterGroupChatResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonJoin, @NonNull LinearLayout itemAdapterGroupChatResult,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull TextView status) {
    this.rootView = rootView;
    this.buttonJoin = buttonJoin;
    this.itemAdapterGroupChatResult = itemAdapterGroupChatResult;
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
  public static ItemAdapterGroupChatResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterGroupChatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the layout's root, not parent, the view bind receives. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_adapter_group_chat_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterGroupChatResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out with id set to that view, skipping the constructor. With both
    // name and status missing, only name is reported.
    missingId: {
      id = R.id.buttonJoin;
      TextView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after buttonJoin has been
      // found.
      LinearLayout itemAdapterGroupChatResult = (LinearLayout) rootView;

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

      return new ItemAdapterGroupChatResultBinding((LinearLayout) rootView, buttonJoin,
          itemAdapterGroupChatResult, name, photo, status);
    }
    // The resource name, for example id.ixdanex.app:id/status, identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
