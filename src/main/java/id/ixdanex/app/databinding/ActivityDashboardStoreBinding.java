/*
 * Binds the activity_dashboard_store layout by finding a text view, a list and an included toolbar
 * under its RelativeLayout root. Either inflate overload creates the tree and passes it to bind,
 * which checks the views in order and throws an exception naming the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDashboardStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView layoutInfo;

  @NonNull
  public final RecyclerView revListData;

  /**
   * This is a nested binding for the included toolbar rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDashboardStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView layoutInfo, @NonNull RecyclerView revListData,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.revListData = revListData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned. Attaching is done
    // by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. For example, if revListData is missing, id equals
    // R.id.revListData at the break and the message names revListData, even if the toolbar is also
    // missing.
    missingId: {
      id = R.id.layoutInfo;
      TextView layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the toolbar view is found, so a missing toolbar is reported
      // here by its own id.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws a
      // ClassCastException.
      return new ActivityDashboardStoreBinding((RelativeLayout) rootView, layoutInfo, revListData,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
