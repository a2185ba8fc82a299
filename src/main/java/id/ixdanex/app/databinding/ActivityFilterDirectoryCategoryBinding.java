/*
 * Inflates activity_filter_directory_category and collects six of its child views into one
 * immutable holder. Both inflate overloads end in bind, which looks each view up by ID in a fixed
 * order and then passes them all to the private constructor. The one-argument inflate simply
 * passes a null parent and no attaching. The first ID that is not found stops the lookups and
 * raises a NullPointerException carrying that ID's resource name, so a caller gets either a
 * complete binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

/**
 * Holds the views of activity_filter_directory_category that bind found. An instance exists only
 * after every lookup succeeds, so none of these fields is ever null.
 */
public final class ActivityFilterDirectoryCategoryBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return the concrete root type rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  private ActivityFilterDirectoryCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonDone, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDone = buttonDone;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.revListData = revListData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterDirectoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView
   * step, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityFilterDirectoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false because inflating with attach true would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_filter_directory_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDirectoryCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A break from this labeled block skips the constructor and lands on the throw, with id still
    // holding the lookup that failed. For example, a layout lacking buttonDone stops with id equal
    // to R.id.buttonDone, and layoutData and the later views are never checked.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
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

      // The cast relies on the layout's root being a RelativeLayout; any other root type would
      // throw ClassCastException here instead of the missing-view error.
      return new ActivityFilterDirectoryCategoryBinding((RelativeLayout) rootView, buttonBack,
          buttonDone, layoutData, layoutDataNotFound, progressBar, revListData);
    }
    // Reached only through a break; turns the numeric ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
