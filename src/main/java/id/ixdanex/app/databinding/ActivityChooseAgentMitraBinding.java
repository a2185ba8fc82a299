/*
 * Holds typed references to the views of the activity_choose_agent_mitra layout, so callers can
 * reach them without repeated id lookups. Callers get an instance from either inflate overload,
 * which builds the view tree and passes its root to bind, or they call bind directly on a tree
 * inflated elsewhere. bind resolves each required child in a fixed order and either returns a
 * fully populated binding or throws, so a returned binding never holds a null field. The toolbar
 * entry is itself a nested binding rather than a raw view.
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

/**
 * Instances cannot change once built: every field is final and is assigned once by the private
 * constructor, which only bind calls.
 */
public final class ActivityChooseAgentMitraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which gives callers the root typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout buttonChooseAgent;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEmpty;

  /**
   * Unlike the other fields, this is not a View but the binding of the included toolbar layout,
   * and the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Receives only views that bind has already checked for null, so it stores them without further
   * checks.
   */
  private ActivityChooseAgentMitraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull LinearLayout buttonChooseAgent,
      @NonNull ImageView buttonSearch, @NonNull LinearLayout layoutEmpty,
      @NonNull View line, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revList, @NonNull EditText search,
      @NonNull RelativeLayout searchLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textEmpty, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buttonChooseAgent = buttonChooseAgent;
    this.buttonSearch = buttonSearch;
    this.layoutEmpty = layoutEmpty;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.revList = revList;
    this.search = search;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment, so the returned
   * root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityChooseAgentMitraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAgentMitraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies matching layout parameters.
    // Attaching is done by hand below so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_agent_mitra, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so a caller
    // that asks to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAgentMitraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return at the end of the block. Any break skips
    // that return and lands on the error path below, with id still holding the view that was not
    // found.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. A view with the right id but the wrong class fails at this assignment with
      // a ClassCastException instead.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buttonChooseAgent;
      LinearLayout buttonChooseAgent = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseAgent == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by its own binding, so any views that binding requires are
      // checked by its bind call, not by this method.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast assumes the layout root is a RelativeLayout. A tree with a different root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityChooseAgentMitraBinding((RelativeLayout) rootView, btnClear,
          buttonChooseAgent, buttonSearch, layoutEmpty, line, nestedScrollView, progress,
          progressBar, revList, search, searchLayout, swipeRefresh, textEmpty, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the integer id into package:type/entry
    // form. Example: if btnClear exists but buttonChooseAgent does not, lookups stop at the second
    // step and the message ends in id/buttonChooseAgent, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
