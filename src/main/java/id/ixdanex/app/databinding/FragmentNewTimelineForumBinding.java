/*
 * Binds the views of the fragment_new_timeline_forum layout, which holds four RecyclerView lists,
 * to typed final fields. inflate builds the layout and hands its root to bind, and bind can also
 * be called on an existing tree. Each required child is looked up by id in a fixed order, and the
 * first absent one stops binding with an exception naming its resource. So no field of a returned
 * instance is null. getRoot returns the root RelativeLayout.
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
 * All fields are final and assigned once. The root can be reached only through getRoot, since no
 * public field refers to it.
 */
public final class FragmentNewTimelineForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSeeAllCategory;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutThread;

  @NonNull
  public final RelativeLayout layoutThreadCategory;

  @NonNull
  public final LinearLayout layoutThreadType;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final RecyclerView revListForumCategory;

  @NonNull
  public final RecyclerView revListThread;

  @NonNull
  public final RecyclerView revListThreadType;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * The constructor is private, so the only way to create an instance is bind, which ensures each
   * argument is non-null.
   */
  private FragmentNewTimelineForumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSeeAllCategory, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutThread, @NonNull RelativeLayout layoutThreadCategory,
      @NonNull LinearLayout layoutThreadType, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLoadMore,
      @NonNull RecyclerView revListFilter, @NonNull RecyclerView revListForumCategory,
      @NonNull RecyclerView revListThread, @NonNull RecyclerView revListThreadType,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound) {
    this.rootView = rootView;
    this.buttonSeeAllCategory = buttonSeeAllCategory;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutThread = layoutThread;
    this.layoutThreadCategory = layoutThreadCategory;
    this.layoutThreadType = layoutThreadType;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListFilter = revListFilter;
    this.revListForumCategory = revListForumCategory;
    this.revListThread = revListThread;
    this.revListThreadType = revListThreadType;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentNewTimelineForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTimelineForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind needs. The
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_new_timeline_forum, parent, false);
    // A non-null parent is required when attachToParent is true; with a null parent, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout holding every id below among its descendants. The
   * cast to RelativeLayout happens only after all lookups succeed.
   */
  @NonNull
  public static FragmentNewTimelineForumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the error path. Control cannot fall through
    // the end because the block finishes with a return.
    missingId: {
      id = R.id.buttonSeeAllCategory;
      // Returns null when no descendant of rootView has the id; the root itself is never matched.
      TextView buttonSeeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllCategory == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutThread;
      LinearLayout layoutThread = ViewBindings.findChildViewById(rootView, id);
      if (layoutThread == null) {
        break missingId;
      }

      id = R.id.layoutThreadCategory;
      RelativeLayout layoutThreadCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadCategory == null) {
        break missingId;
      }

      id = R.id.layoutThreadType;
      LinearLayout layoutThreadType = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadType == null) {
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

      id = R.id.progressBarLoadMore;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.revListForumCategory;
      RecyclerView revListForumCategory = ViewBindings.findChildViewById(rootView, id);
      if (revListForumCategory == null) {
        break missingId;
      }

      id = R.id.revListThread;
      RecyclerView revListThread = ViewBindings.findChildViewById(rootView, id);
      if (revListThread == null) {
        break missingId;
      }

      id = R.id.revListThreadType;
      RecyclerView revListThreadType = ViewBindings.findChildViewById(rootView, id);
      if (revListThreadType == null) {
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

      // The cast can throw ClassCastException if rootView is some other kind of ViewGroup, even
      // when all the children were found.
      return new FragmentNewTimelineForumBinding((RelativeLayout) rootView, buttonSeeAllCategory,
          layoutDataNotFound, layoutThread, layoutThreadCategory, layoutThreadType, nestedScrollView,
          progressBar, progressBarLoadMore, revListFilter, revListForumCategory, revListThread,
          revListThreadType, swipeRefresh, textNotFound);
    }
    // Converts the failing id to its full resource name, for instance one ending in
    // id/textNotFound when that text view is absent. Because lookups run top to bottom, when
    // several views are absent only the earliest one in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
