/*
 * Wraps the forum topic row layout in an object that holds its root plus a delete image, an inner
 * LinearLayout and a title text. The inflate overloads create the row and pass its root to bind,
 * and bind looks up each child by id before building the instance. A missing child stops binding
 * with a NullPointerException that names its id.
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

public final class ItemAdapterForumTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout itemAdapterForumTopic;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  private ItemAdapterForumTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDelete, @NonNull LinearLayout itemAdapterForumTopic,
      @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.itemAdapterForumTopic = itemAdapterForumTopic;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterForumTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the row's root and not the
    // parent. parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_adapter_forum_topic, parent, false);
    // With attachToParent true and parent null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is buttonDelete, layout, then title, and the first null breaks out. If layout
   * and title are both missing, only layout is named.
   */
  @NonNull
  public static ItemAdapterForumTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // This step cannot fail on a missing view, but a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout itemAdapterForumTopic = (LinearLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterForumTopicBinding((LinearLayout) rootView, buttonDelete,
          itemAdapterForumTopic, layout, title);
    }
    // id is left at the failing lookup's id and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
