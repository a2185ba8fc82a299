/*
 * Holds typed references to the views of the item_adapter_more_option layout, whose root is a
 * RelativeLayout. Both inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up every required child before it calls
 * the private constructor, so an instance exists only when all four children were found.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ItemAdapterMoreOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemAdapterMoreOption;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  private ItemAdapterMoreOptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull RelativeLayout itemAdapterMoreOption,
      @NonNull TextView title, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.itemAdapterMoreOption = itemAdapterMoreOption;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The parent only supplies layout
    // parameters, and addView below attaches the root when asked. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_adapter_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMoreOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first missing view,
    // in the order desc, icon, title, top.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as this field, so it is the same object as getRoot(). A root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout itemAdapterMoreOption = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }

      return new ItemAdapterMoreOptionBinding((RelativeLayout) rootView, desc, icon,
          itemAdapterMoreOption, title, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
