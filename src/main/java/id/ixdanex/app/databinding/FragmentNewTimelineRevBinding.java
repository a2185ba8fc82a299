/*
 * Binds the inflated fragment_new_timeline_rev layout to typed, non-null references for sixteen
 * views found below the root, plus the root itself. Control runs inflate → bind → private
 * constructor. Because the constructor is private, every instance comes from bind with all fields
 * filled. Both inflate overloads end in bind, and bind can also be called directly on a view
 * inflated elsewhere. Once built, the object holds no other state and only hands out the views it
 * captured.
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

public final class FragmentNewTimelineRevBinding implements ViewBinding {
  /**
   * Holds the same object that getRoot returns; it is also exposed publicly as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout layoutCreateStatusParent;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RecyclerView revListStatus;

  /**
   * Not looked up: bind fills it by casting the root itself, so it is the same instance as
   * rootView and getRoot(), not a child view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleNotFound;

  @NonNull
  public final ImageView userPhoto;

  private FragmentNewTimelineRevBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonActionNotFound, @NonNull ImageView buttonCameras,
      @NonNull TextView buttonStatus, @NonNull TextView buttonUpgrade,
      @NonNull TextView descriptionNotFound, @NonNull RelativeLayout layoutCreateStatus,
      @NonNull LinearLayout layoutCreateStatusParent, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutUpgrade,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RecyclerView revListStatus, @NonNull RelativeLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleNotFound,
      @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.buttonActionNotFound = buttonActionNotFound;
    this.buttonCameras = buttonCameras;
    this.buttonStatus = buttonStatus;
    this.buttonUpgrade = buttonUpgrade;
    this.descriptionNotFound = descriptionNotFound;
    this.layoutCreateStatus = layoutCreateStatus;
    this.layoutCreateStatusParent = layoutCreateStatusParent;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutUpgrade = layoutUpgrade;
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
    // Returns the view passed to bind. When the object came from inflate, this is the freshly
    // inflated layout, attached to the parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentNewTimelineRevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTimelineRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view, so the result is the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_new_timeline_rev, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Attaching happens before bind, so if a lookup in bind fails the view has already been
      // added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTimelineRevBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Each lookup stores its id first, so when a check breaks out of this block, id still names
    // the view that was missing. The block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.buttonActionNotFound;
      // findChildViewById searches the root's descendants but not the root itself. The result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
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

      id = R.id.layoutCreateStatusParent;
      LinearLayout layoutCreateStatusParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateStatusParent == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      RelativeLayout progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.revListStatus;
      RecyclerView revListStatus = ViewBindings.findChildViewById(rootView, id);
      if (revListStatus == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById never matches the
      // root. A root that is not a RelativeLayout fails here with ClassCastException, before
      // swipeRefresh, titleNotFound and userPhoto are checked.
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

      // Arguments follow the constructor's parameter order; rootView and rootLayout receive the
      // same object.
      return new FragmentNewTimelineRevBinding((RelativeLayout) rootView, buttonActionNotFound,
          buttonCameras, buttonStatus, buttonUpgrade, descriptionNotFound, layoutCreateStatus,
          layoutCreateStatusParent, layoutData, layoutDataNotFound, layoutUpgrade, progressBar,
          progressBarLoadMore, revListStatus, rootLayout, swipeRefresh, titleNotFound, userPhoto);
    }
    // Reached only through a break. For example, if userPhoto is the only absent view, id was last
    // set to R.id.userPhoto, so getResourceName yields that id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so the caller never receives a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
