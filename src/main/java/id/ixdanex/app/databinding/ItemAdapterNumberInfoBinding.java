/*
 * Wraps the number-info row, exposing its order and title TextViews next to the LinearLayout root.
 * inflate builds item_adapter_number_info and passes the root to bind. bind throws with the
 * resource name of the first required view that is missing.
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

public final class ItemAdapterNumberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterNumberInfo;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView title;

  private ItemAdapterNumberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterNumberInfo, @NonNull TextView order,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterNumberInfo = itemAdapterNumberInfo;
    this.order = order;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNumberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since it receives addView after
   * inflation.
   */
  @NonNull
  public static ItemAdapterNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_number_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNumberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Here the cast comes first, so a root of the wrong type fails with ClassCastException
      // before any id is looked up.
      LinearLayout itemAdapterNumberInfo = (LinearLayout) rootView;

      // If order is absent, id still holds R.id.order when the block is left, and that name goes
      // into the exception message.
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

      return new ItemAdapterNumberInfoBinding((LinearLayout) rootView, itemAdapterNumberInfo, order,
          title);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
