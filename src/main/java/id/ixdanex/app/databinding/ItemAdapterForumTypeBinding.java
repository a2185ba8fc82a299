/*
 * Wraps the forum type row layout in an object that holds its LinearLayout root, a counter text, a
 * title text, an inner RelativeLayout and a plain View under the id selector. Rows come from one
 * of the inflate overloads, which inflate the layout and hand its root to bind, or from a direct
 * call to bind on an existing root. bind finds every child by id in a fixed order, and the first
 * child it cannot find ends binding with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterForumTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout itemAdapterForumType;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as a plain View, so any view class under R.id.selector passes the assignment in bind.
   * Only a missing view fails.
   */
  @NonNull
  public final View selector;

  @NonNull
  public final TextView title;

  private ItemAdapterForumTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull LinearLayout itemAdapterForumType, @NonNull RelativeLayout layout,
      @NonNull View selector, @NonNull TextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.itemAdapterForumType = itemAdapterForumType;
    this.layout = layout;
    this.selector = selector;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterForumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterForumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the row itself, with layout
    // params built from parent when parent is given.
    View root = inflater.inflate(R.layout.item_adapter_forum_type, parent, false);
    // parent must not be null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run as counter, layout, selector, then title. If selector and title are both
   * missing, the message names selector, the earlier of the two.
   */
  @NonNull
  public static ItemAdapterForumTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast. A root of another class fails here with a
      // ClassCastException, not with the missing-view exception.
      LinearLayout itemAdapterForumType = (LinearLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterForumTypeBinding((LinearLayout) rootView, counter, itemAdapterForumType,
          layout, selector, title);
    }
    // Reached only by a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
