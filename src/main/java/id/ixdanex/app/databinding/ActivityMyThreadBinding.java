/*
 * Inflates the thread-list screen layout and exposes its search bar, empty-state views, scroll
 * view, progress bar, RecyclerView, swipe-refresh container and toolbar as typed final fields.
 * inflate builds the view tree from R.layout.activity_my_thread and passes its root to bind. bind
 * looks up each child in order and wraps the toolbar include with ToolbarCooperationBinding. It
 * then builds the holder or throws, naming the first missing id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityMyThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Declared with the app's own scroll-view subclass, so the element under R.id.nestedScrollView
   * must be of that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListThread;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A ToolbarCooperationBinding rather than the ToolbarDefaultBinding used by the other screens in
   * this package, so it is bound through a different included layout's binding.
   */
  @NonNull
  public final ToolbarCooperationBinding toolbar;

  /**
   * Private so only bind can create instances, after it has confirmed that every one of the eleven
   * child views and the toolbar include exists; the fields therefore never hold null.
   */
  private ActivityMyThreadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSearch,
      @NonNull ImageView buttonClear, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListThread, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarCooperationBinding toolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.buttonClear = buttonClear;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListThread = revListThread;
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
  public static ActivityMyThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps root equal to the layout's own root, which bind needs.
    // The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_thread, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; this dereferences parent, so attachToParent
      // true with a null parent fails with a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block to the error path, with id left at the
    // failing lookup.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The search covers the children of rootView but not rootView itself, so these ids must sit
      // below the layout's root element.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListThread;
      RecyclerView revListThread = ViewBindings.findChildViewById(rootView, id);
      if (revListThread == null) {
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
      // Fetched as a plain View because it is the root of an included layout;
      // ToolbarCooperationBinding.bind then wraps it in its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCooperationBinding binding_toolbar = ToolbarCooperationBinding.bind(toolbar);

      // The cast assumes a RelativeLayout root element; a different root type fails here with a
      // ClassCastException.
      return new ActivityMyThreadBinding((RelativeLayout) rootView, btnSearch, buttonClear,
          inputSearch, layoutDataNotFound, layoutSearch, nestedScrollView, progressBar,
          revListThread, swipeRefresh, textNotFound, binding_toolbar);
    }
    // For example, if inputSearch is absent, the loop of checks stops at it with id equal to
    // R.id.inputSearch, and the message ends with id/inputSearch even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
