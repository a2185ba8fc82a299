/*
 * Holds typed references to the icon, title and top views of the item_adapter_more_option_other
 * layout, plus its RelativeLayout root. The inflate methods inflate that layout and pass it to
 * bind. bind checks each child in turn and builds the binding only once all three were found.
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

public final class ItemAdapterMoreOptionOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemAdapterMoreOptionOther;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  private ItemAdapterMoreOptionOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout itemAdapterMoreOptionOther,
      @NonNull TextView title, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAdapterMoreOptionOther = itemAdapterMoreOptionOther;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMoreOptionOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMoreOptionOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only provides layout parameters. addView attaches
    // it once when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_more_option_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMoreOptionOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // This is the same object as rootView, so itemAdapterMoreOptionOther and getRoot() return
      // one view.
      RelativeLayout itemAdapterMoreOptionOther = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      // top is typed LinearLayout here, so the assignment casts the found view. A view of another
      // type with this ID throws ClassCastException instead of breaking out.
      LinearLayout top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }

      return new ItemAdapterMoreOptionOtherBinding((RelativeLayout) rootView, icon,
          itemAdapterMoreOptionOther, title, top);
    }
    // id is set before each lookup, so a layout missing both title and top reports title, the
    // first one checked, as in "Missing required view with ID: id.ixdanex.app:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
