/*
 * Binds the activity_history_point layout to typed fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up ten views by ID and hands them, with the root,
 * to the private constructor. Every field is final and set once, so a binding comes only from bind
 * or inflate and always holds all ten views. The first lookup that finds nothing ends bind with a
 * NullPointerException naming that ID.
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

public final class ActivityHistoryPointBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it as a RelativeLayout instead of a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind after every view has been found; no argument is
   * checked here.
   */
  private ActivityHistoryPointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonInfo,
      @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListHistory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonInfo = buttonInfo;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListHistory = revListHistory;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed because inflating with attach set would return parent instead of the
    // layout root, and bind needs the root. The addView below honours the caller's flag instead,
    // and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_history_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPointBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step writes the ID into id before its lookup, so a break leaves id on the view that was
    // not found and control drops to the throw below. With several views missing, the first in
    // this order is the one reported.
    missingId: {
      id = R.id.buttonBack;
      // The lookup searches below rootView and returns null when no view there has this ID.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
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

      id = R.id.revListHistory;
      RecyclerView revListHistory = ViewBindings.findChildViewById(rootView, id);
      if (revListHistory == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHistoryPointBinding((RelativeLayout) rootView, buttonBack, buttonInfo,
          layoutDataNotFound, nestedScrollView, progressBar, revListHistory, swipeRefresh,
          textNotFound, title, toolbar);
    }
    // Reached only by a break. The local missingId does not clash with the label, since labels
    // have their own namespace. The name has the form package:id/buttonBack when buttonBack is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
