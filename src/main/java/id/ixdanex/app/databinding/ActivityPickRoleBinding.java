/*
 * Binds the pick-role layout, exposing its RelativeLayout root and nine required child views, with
 * the toolbar kept as a nested ToolbarDefaultBinding. An instance comes either from inflate, which
 * inflates the layout and calls bind, or from bind on an existing view. bind resolves the IDs
 * alphabetically from buttonNext to toolbar and constructs the object only if every one is
 * present. The first missing view aborts it with a NullPointerException naming that view.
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

public final class ActivityPickRoleBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its concrete RelativeLayout type rather than as plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A binding, not a View: bind wraps the found toolbar view with ToolbarDefaultBinding.bind
   * before storing it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so bind is the only caller, and it calls this only after all nine null checks.
   */
  private ActivityPickRoleBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNext,
      @NonNull TextView label, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.label = label;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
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
  public static ActivityPickRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and its root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout, which keeps the returned view the layout root. A
    // supplied parent serves only for layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_pick_role, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickRoleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root cast needs a RelativeLayout at the top of the layout; anything else throws
      // ClassCastException here.
      return new ActivityPickRoleBinding((RelativeLayout) rootView, buttonNext, label, layoutData,
          layoutDataNotFound, progressBar, revListData, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Control arrives only via break, which leaves id at the first missing view. If buttonNext is
    // absent, nothing else is searched, and the message names it as package:id/buttonNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
