/*
 * Gives typed access to the activity_detail_profile_viewer layout: a counter text and its
 * container, a scroll view, a progress bar, a list, a swipe-refresh wrapper and an included
 * toolbar. Both inflate methods inflate the layout and pass its root to bind. bind looks each view
 * up by id, throws a NullPointerException naming the first id it cannot find, and otherwise
 * returns the filled, immutable holder.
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

public final class ActivityDetailProfileViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView counterViewer;

  @NonNull
  public final LinearLayout layoutCounter;

  /**
   * Typed as the app's FixFocusErrorNestedScrollView, so the view with this id must be that class;
   * otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListViewer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityDetailProfileViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView counterViewer, @NonNull LinearLayout layoutCounter,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListViewer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.counterViewer = counterViewer;
    this.layoutCounter = layoutCounter;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListViewer = revListViewer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailProfileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailProfileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a parent, when given,
    // only shapes the layout params until addView below.
    View root = inflater.inflate(R.layout.activity_detail_profile_viewer, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailProfileViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id on the lookup that failed. For example, with no swipeRefresh in the
    // layout, the first five lookups pass, id stays R.id.swipeRefresh, and the exception names it.
    missingId: {
      id = R.id.counterViewer;
      TextView counterViewer = ViewBindings.findChildViewById(rootView, id);
      if (counterViewer == null) {
        break missingId;
      }

      id = R.id.layoutCounter;
      LinearLayout layoutCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounter == null) {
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

      id = R.id.revListViewer;
      RecyclerView revListViewer = ViewBindings.findChildViewById(rootView, id);
      if (revListViewer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so only its root is found here and its children are
      // bound by ToolbarDefaultBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityDetailProfileViewerBinding((RelativeLayout) rootView, counterViewer,
          layoutCounter, nestedScrollView, progressBar, revListViewer, swipeRefresh, binding_toolbar);
    }
    // getResourceName turns the numeric id recorded before the break into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
