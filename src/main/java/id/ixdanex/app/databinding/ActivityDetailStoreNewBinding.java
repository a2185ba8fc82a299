/*
 * Binds the three views and the included toolbar of the activity_detail_store_new layout. The
 * inflate overloads create the root and pass it to bind, which checks each id in order, builds the
 * nested toolbar binding and constructs the instance. If any view is missing, bind throws before
 * construction, naming the first absent id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivityDetailStoreNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Unlike the other bindings here, the toolbar field is a ToolbarNewDetailStoreBinding, so its
   * children come from a different included layout.
   */
  @NonNull
  public final ToolbarNewDetailStoreBinding toolbar;

  private ActivityDetailStoreNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarNewDetailStoreBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.revList = revList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailStoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailStoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind receives the layout root rather than parent. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_detail_store_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailStoreNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order here decides which id is reported. If progressBar and toolbar are both missing,
    // the message names progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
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
      // Runs only once the toolbar view is found, and wraps that view in its own binding type.
      ToolbarNewDetailStoreBinding binding_toolbar = ToolbarNewDetailStoreBinding.bind(toolbar);

      // The cast requires the inflated root to be a RelativeLayout, and any other type throws
      // ClassCastException here.
      return new ActivityDetailStoreNewBinding((RelativeLayout) rootView, progressBar, revList,
          swipeRefresh, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
