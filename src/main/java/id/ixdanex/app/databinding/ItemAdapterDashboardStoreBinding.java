/*
 * Gives typed access to the dashboard store item layout, whose root is a RelativeLayout holding an
 * info ImageView, a title and a description. inflate builds R.layout.item_adapter_dashboard_store
 * and binds it. bind finds buttonInfo, description and title under the root. The root itself
 * becomes both rootView and itemAdapterDashboardStore. A missing child ends binding with a
 * NullPointerException naming it.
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

public final class ItemAdapterDashboardStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout itemAdapterDashboardStore;

  @NonNull
  public final TextView title;

  private ItemAdapterDashboardStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonInfo, @NonNull TextView description,
      @NonNull RelativeLayout itemAdapterDashboardStore, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.description = description;
    this.itemAdapterDashboardStore = itemAdapterDashboardStore;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDashboardStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDashboardStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the RelativeLayout root, which bind needs. The parent only
    // supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.item_adapter_dashboard_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDashboardStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Unlike the LinearLayout items, this root must be a RelativeLayout, or the cast throws
      // ClassCastException after buttonInfo and description were found.
      RelativeLayout itemAdapterDashboardStore = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAdapterDashboardStoreBinding((RelativeLayout) rootView, buttonInfo, description,
          itemAdapterDashboardStore, title);
    }
    // id is the first absent child in the order buttonInfo, description, title. If description is
    // missing, title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
