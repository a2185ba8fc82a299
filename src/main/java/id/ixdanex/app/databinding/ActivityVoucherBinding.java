/*
 * Gives typed access to the child views of the activity_voucher layout. These include a
 * swipe-refresh container, a recycler list, a progress bar, a found or not-found pair of layouts
 * and a nested toolbar binding. Either inflate overload creates the tree and passes its root to
 * bind. bind resolves each view by id, wraps the toolbar in its own binding, and constructs one
 * immutable instance. A missing view makes bind throw and name the first id it could not find.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityVoucherBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, and its type matches the RelativeLayout cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonChatCs;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * Typed as the app's own scroll view class, so the view with this id in the layout must be of
   * that class or a subclass.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListVoucher;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Holds a nested binding, so toolbar children are reached as toolbar's fields and not looked up
   * here.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private; bind is the only caller and passes values only once all nine lookups have succeeded.
   */
  private ActivityVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonChatCs, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListVoucher,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonChatCs = buttonChatCs;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListVoucher = revListVoucher;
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
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root; the parent, if given, still
    // supplies layout params, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks here with id set to that view's id; only that path reaches the
    // throw after the block.
    missingId: {
      id = R.id.buttonChatCs;
      ImageView buttonChatCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatCs == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A view with this id of a different class fails with ClassCastException at this assignment,
      // before any null check.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListVoucher;
      RecyclerView revListVoucher = ViewBindings.findChildViewById(rootView, id);
      if (revListVoucher == null) {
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
      // Built only after the toolbar view has been found; errors thrown by the nested bind surface
      // directly and are not reported under this binding's ids.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityVoucherBinding((RelativeLayout) rootView, buttonChatCs, layoutData,
          layoutDataNotFound, nestedScrollView, progressBar, revListVoucher, swipeRefresh,
          textNotFound, binding_toolbar);
    }
    // For example, if every view but textNotFound is present, id holds R.id.textNotFound and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
