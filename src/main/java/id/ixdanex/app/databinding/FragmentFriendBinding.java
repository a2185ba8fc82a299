/*
 * Holds typed references to nine views of the fragment_friend layout, which bind looks up by ID
 * beneath a RelativeLayout root. Both inflate overloads inflate the layout and funnel into bind,
 * so bind is the one place where each view is checked. Lookups run in a fixed order, and the first
 * missing view aborts binding with a NullPointerException naming its ID, so a binding is never
 * built with a null field.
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

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout layoutDataFriend;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * Typed as the app's own FixFocusErrorNestedScrollView, so the view with this ID must be that
   * class; any other class makes the generic assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListContentCategory;

  @NonNull
  public final RecyclerView revListFriend;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  private FragmentFriendBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
      @NonNull LinearLayout layoutDataFriend, @NonNull LinearLayout layoutDataNotFound,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListContentCategory, @NonNull RecyclerView revListFriend,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound) {
    this.rootView = rootView;
    this.info = info;
    this.layoutDataFriend = layoutDataFriend;
    this.layoutDataNotFound = layoutDataNotFound;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListContentCategory = revListContentCategory;
    this.revListFriend = revListFriend;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params from a container, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching is done by hand below; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the ID that failed. Reaching the return means all nine views were found.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layoutDataFriend;
      LinearLayout layoutDataFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataFriend == null) {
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

      id = R.id.revListContentCategory;
      RecyclerView revListContentCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListContentCategory == null) {
        break missingId;
      }

      id = R.id.revListFriend;
      RecyclerView revListFriend = ViewBindings.findChildViewById(rootView, id);
      if (revListFriend == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFriendBinding((RelativeLayout) rootView, info, layoutDataFriend,
          layoutDataNotFound, nestedScrollView, progressBar, revListContentCategory, revListFriend,
          swipeRefresh, textNotFound);
    }
    // getResourceName turns the numeric ID into its full resource name, which ends in
    // id/textNotFound when only the last lookup fails, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
