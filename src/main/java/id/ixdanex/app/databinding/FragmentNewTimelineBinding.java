/*
 * Binds the views of the fragment_new_timeline layout to typed, final fields so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * then passes its root to bind, or from bind called on a view tree that already exists. bind looks
 * up each required child by id, stops at the first one that is absent and throws. As a result, a
 * returned instance never holds a null field. The root RelativeLayout is exposed through getRoot
 * and also as the rootLayout field.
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

/**
 * Instances cannot change: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class FragmentNewTimelineBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout. It is kept private and exposed through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView buttonActionNotFound;

  @NonNull
  public final ImageView buttonCameras;

  @NonNull
  public final TextView buttonStatus;

  @NonNull
  public final TextView buttonUpgrade;

  @NonNull
  public final TextView descriptionNotFound;

  @NonNull
  public final RelativeLayout layoutCreateStatus;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  @NonNull
  public final RecyclerView revListStatus;

  /**
   * This field is taken from the root view itself rather than found by a child lookup, so it is
   * the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleNotFound;

  @NonNull
  public final ImageView userPhoto;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private FragmentNewTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout background, @NonNull TextView buttonActionNotFound,
      @NonNull ImageView buttonCameras, @NonNull TextView buttonStatus,
      @NonNull TextView buttonUpgrade, @NonNull TextView descriptionNotFound,
      @NonNull RelativeLayout layoutCreateStatus, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutUpgrade,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadMore, @NonNull RecyclerView revListStatus,
      @NonNull RelativeLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleNotFound, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.background = background;
    this.buttonActionNotFound = buttonActionNotFound;
    this.buttonCameras = buttonCameras;
    this.buttonStatus = buttonStatus;
    this.buttonUpgrade = buttonUpgrade;
    this.descriptionNotFound = descriptionNotFound;
    this.layoutCreateStatus = layoutCreateStatus;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutUpgrade = layoutUpgrade;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListStatus = revListStatus;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleNotFound = titleNotFound;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentNewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches below with addView. That way the returned view is the
    // inflated root itself rather than the parent, while a given parent still supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.fragment_new_timeline, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view tree whose root is a RelativeLayout with every id below among its descendants.
   * A root of another type fails the cast further down with ClassCastException instead of the
   * missing-id error, but only if all earlier lookups succeeded.
   */
  @NonNull
  public static FragmentNewTimelineBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Only a complete
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null rather than throwing when nothing matches.
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonActionNotFound;
      TextView buttonActionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionNotFound == null) {
        break missingId;
      }

      id = R.id.buttonCameras;
      ImageView buttonCameras = ViewBindings.findChildViewById(rootView, id);
      if (buttonCameras == null) {
        break missingId;
      }

      id = R.id.buttonStatus;
      TextView buttonStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatus == null) {
        break missingId;
      }

      id = R.id.buttonUpgrade;
      TextView buttonUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgrade == null) {
        break missingId;
      }

      id = R.id.descriptionNotFound;
      TextView descriptionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotFound == null) {
        break missingId;
      }

      id = R.id.layoutCreateStatus;
      RelativeLayout layoutCreateStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateStatus == null) {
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

      id = R.id.layoutUpgrade;
      LinearLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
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

      id = R.id.revListStatus;
      RecyclerView revListStatus = ViewBindings.findChildViewById(rootView, id);
      if (revListStatus == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so no null check is needed. The cast throws if
      // the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleNotFound;
      TextView titleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (titleNotFound == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new FragmentNewTimelineBinding((RelativeLayout) rootView, background,
          buttonActionNotFound, buttonCameras, buttonStatus, buttonUpgrade, descriptionNotFound,
          layoutCreateStatus, layoutData, layoutDataNotFound, layoutUpgrade, nestedScrollView,
          progressBar, progressBarLoadMore, revListStatus, rootLayout, swipeRefresh, titleNotFound,
          userPhoto);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // userPhoto gives a name ending in id/userPhoto. Lookups run in the order above, so when
    // several views are absent, only the first one checked is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
