/*
 * Wraps one inflated item_adapter_message_template layout: inflate inflates it, optionally adds it
 * to a parent, then bind checks for the single required title view and builds the binding.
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

public final class ItemAdapterMessageTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final LinearLayout itemAdapterMessageTemplate;

  @NonNull
  public final TextView title;

  private ItemAdapterMessageTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterMessageTemplate, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemAdapterMessageTemplate = itemAdapterMessageTemplate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_message_template, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMessageTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before title is checked.
      LinearLayout itemAdapterMessageTemplate = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      // title is the only looked-up view, so a failure message always names its id, ending in
      // ":id/title".
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterMessageTemplateBinding((LinearLayout) rootView,
          itemAdapterMessageTemplate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
