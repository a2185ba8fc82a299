/*
 * Binds item_adapter_point_info to its root and two text views. Either inflate overload inflates
 * the layout and passes it to bind, and bind returns a binding only when both children are found.
 * Otherwise it throws with the name of the first missing id.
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

public final class ItemAdapterPointInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to itemAdapterPointInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterPointInfo;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView title;

  private ItemAdapterPointInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterPointInfo, @NonNull TextView order,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterPointInfo = itemAdapterPointInfo;
    this.order = order;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent, so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_adapter_point_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPointInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before either id is checked. id is assigned before each break, so it always has a value at
      // the throw.
      LinearLayout itemAdapterPointInfo = (LinearLayout) rootView;

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterPointInfoBinding((LinearLayout) rootView, itemAdapterPointInfo, order,
          title);
    }
    // If order is found but title is not, the message ends in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
