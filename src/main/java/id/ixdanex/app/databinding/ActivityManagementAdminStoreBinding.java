/*
 * Gives typed access to the views of the activity_management_admin_store layout: two TextViews, a
 * scroll view, a RecyclerView, a SwipeRefreshLayout and an included toolbar. inflate builds that
 * layout and passes its root to bind. bind looks each view up by ID in a fixed order, throws on
 * the first one missing, and otherwise wraps the toolbar and constructs the instance.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityManagementAdminStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAddAdmin;

  @NonNull
  public final TextView layoutInfo;

  /**
   * The element with this ID must be a FixFocusErrorNestedScrollView, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding for the included toolbar layout, whose child views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityManagementAdminStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAddAdmin, @NonNull TextView layoutInfo,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull RecyclerView revListData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddAdmin = buttonAddAdmin;
    this.layoutInfo = layoutInfo;
    this.nestedScrollView = nestedScrollView;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementAdminStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementAdminStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root. attachToRoot false keeps the
    // return value the layout root itself.
    View root = inflater.inflate(R.layout.activity_management_admin_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementAdminStoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.buttonAddAdmin;
      TextView buttonAddAdmin = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAdmin == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      TextView layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The generic lookup is cast to the declared type on assignment. A view with this ID but
      // another class throws ClassCastException instead of being reported as missing.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the toolbar view was found, so ToolbarDefaultBinding.bind is never
      // given null here.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityManagementAdminStoreBinding((RelativeLayout) rootView, buttonAddAdmin,
          layoutInfo, nestedScrollView, revListData, swipeRefresh, binding_toolbar);
    }
    // For example, if swipeRefresh is absent, id still holds R.id.swipeRefresh at the break, and
    // its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
