/*
 * Gives typed access to the nine required views of the activity_new_group_chat_member_request
 * layout, one of them a nested toolbar binding. inflate inflates the layout and passes its root to
 * bind. bind checks each ID in a fixed order, then builds the object through the private
 * constructor. If any view is missing, bind throws a NullPointerException with that view's
 * resource name instead of returning.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Every field is final and non-null because the only constructor is private and is called from
 * bind after each lookup succeeds.
 */
public final class ActivityNewGroupChatMemberRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertGroupFull;

  @NonNull
  public final TextView counterSlot;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Uses ToolbarDefaultBinding, not the dashboard toolbar binding, so the included toolbar layout
   * must match that binding's expected views.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityNewGroupChatMemberRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertGroupFull, @NonNull TextView counterSlot,
      @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.alertGroupFull = alertGroupFull;
    this.counterSlot = counterSlot;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupChatMemberRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupChatMemberRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching is done separately so
    // the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_new_group_chat_member_request, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupChatMemberRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Labeled block whose breaks all skip the return, so the code after it runs only when some
    // view is missing.
    missingId: {
      id = R.id.alertGroupFull;
      TextView alertGroupFull = ViewBindings.findChildViewById(rootView, id);
      if (alertGroupFull == null) {
        break missingId;
      }

      id = R.id.counterSlot;
      TextView counterSlot = ViewBindings.findChildViewById(rootView, id);
      if (counterSlot == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar root was found non-null; checking that root's own children is
      // left to ToolbarDefaultBinding.bind.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast comes after every lookup, so a non-RelativeLayout root is caught only when all
      // nine views were found.
      return new ActivityNewGroupChatMemberRequestBinding((RelativeLayout) rootView,
          alertGroupFull, counterSlot, layoutDataNotFound, nestedScrollView, progressBar,
          revListData, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Resolves id, which is the first ID not found, to a name such as
    // "id.ixdanex.app:id/counterSlot" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means inflate and bind never return a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
