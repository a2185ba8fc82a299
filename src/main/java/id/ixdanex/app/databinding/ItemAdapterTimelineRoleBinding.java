/*
 * Binds the item_adapter_timeline_role layout: both inflate methods inflate it and pass the root
 * to bind, which finds the description and title TextViews by ID and wraps them with the root
 * LinearLayout. A missing child stops bind with a NullPointerException naming its resource.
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

public final class ItemAdapterTimelineRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemAdapterTimelineRole;

  @NonNull
  public final TextView title;

  private ItemAdapterTimelineRoleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout itemAdapterTimelineRole,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.itemAdapterTimelineRole = itemAdapterTimelineRole;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTimelineRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTimelineRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's root comes back with LayoutParams derived from parent.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_adapter_timeline_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTimelineRoleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Not looked up: this is the root itself after a cast, so it equals getRoot(). The cast runs
      // after description is found, so a root of another class throws ClassCastException only once
      // that lookup succeeds.
      LinearLayout itemAdapterTimelineRole = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterTimelineRoleBinding((LinearLayout) rootView, description,
          itemAdapterTimelineRole, title);
    }
    // If description was found but title was not, id still holds R.id.title, so the message names
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
