/*
 * Gives typed access to the default item layout: two TextViews, exposed as id and title, inside a
 * root LinearLayout. inflate builds R.layout.item_adapter_default and passes it to bind. bind
 * looks up both children and the root becomes both rootView and itemAdapterDefault. A missing
 * child throws a NullPointerException naming it.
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

public final class ItemAdapterDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named id but holds the TextView found by R.id.id, not a number.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout itemAdapterDefault;

  @NonNull
  public final TextView title;

  private ItemAdapterDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView id,
      @NonNull LinearLayout itemAdapterDefault, @NonNull TextView title) {
    this.rootView = rootView;
    this.id = id;
    this.itemAdapterDefault = itemAdapterDefault;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the item root rather than the parent, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.item_adapter_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id;
      // The local is called idView because id already holds the int being checked; the view is
      // stored in the field id.
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      LinearLayout itemAdapterDefault = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDefaultBinding((LinearLayout) rootView, idView, itemAdapterDefault, title);
    }
    // id is R.id.id or R.id.title, whichever lookup failed first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
