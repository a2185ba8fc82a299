/*
 * Binds the seven child views of the fragment_new_timeline_forum_rev layout to typed final fields.
 * inflate creates the layout and passes its root to bind. bind looks up each id in order and
 * throws on the first one that is absent, so a returned instance has no null field.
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

public final class FragmentNewTimelineForumRevBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutThread;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a RelativeLayout, not a ProgressBar as in the other two bindings, so callers can use
   * RelativeLayout methods only.
   */
  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RecyclerView revListThread;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * The constructor is private; bind is its only caller, after checking each argument for null.
   */
  private FragmentNewTimelineForumRevBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutThread,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RecyclerView revListThread, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound) {
    this.rootView = rootView;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutThread = layoutThread;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListThread = revListThread;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static FragmentNewTimelineForumRevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTimelineForumRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's root for bind. addView below
    // does the attaching, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_timeline_forum_rev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTimelineForumRevBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. A null result breaks out of the block and leaves id set to
    // the missing view for the message below.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      // The generic lookup casts to the declared type, so the view with this id must be a
      // RelativeLayout or a ClassCastException follows.
      RelativeLayout progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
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

      return new FragmentNewTimelineForumRevBinding((RelativeLayout) rootView, layoutDataNotFound,
          layoutThread, progressBar, progressBarLoadMore, revListThread, swipeRefresh, textNotFound);
    }
    // Produces a message such as one ending in id/revListThread when that list is missing. Only
    // the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
