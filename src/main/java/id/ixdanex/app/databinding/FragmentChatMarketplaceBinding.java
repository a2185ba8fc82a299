/*
 * Inflates fragment_chat_marketplace and resolves its five required child views by ID into an
 * immutable holder. The inflate overloads produce the view tree and pass it to bind, which checks
 * each ID in a fixed order. The first missing view aborts the search and raises a
 * NullPointerException naming that resource. Callers get the views through public final fields,
 * and the root through getRoot, which is a RelativeLayout.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

/**
 * Holds the views of fragment_chat_marketplace that bind found. An instance exists only after
 * every lookup succeeds, so none of these fields is ever null.
 */
public final class FragmentChatMarketplaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, with bind as its only caller, so the arguments are never checked here.
   */
  private FragmentChatMarketplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListChat, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListChat = revListChat;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root and its layout_
    // attributes wait for whatever container later adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentChatMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_marketplace, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a failed lookup leaves the view attached to parent while the
      // exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMarketplaceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Each miss breaks to the throw below with id holding the failing ID; for example, if
    // layoutDataNotFound is found but nestedScrollView is not, the message names nestedScrollView.
    missingId: {
      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The generic result is cast to FixFocusErrorNestedScrollView on assignment, so a view with
      // this ID of another class fails with ClassCastException.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListChat;
      RecyclerView revListChat = ViewBindings.findChildViewById(rootView, id);
      if (revListChat == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentChatMarketplaceBinding((RelativeLayout) rootView, layoutDataNotFound,
          nestedScrollView, progressBar, revListChat, swipeRefresh);
    }
    // getResourceName returns the package:type/entry form and throws Resources.NotFoundException
    // if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
