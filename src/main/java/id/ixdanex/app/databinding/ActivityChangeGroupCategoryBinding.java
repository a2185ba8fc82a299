/*
 * Gives typed access to the eight views of the activity_change_group_category layout, among them a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar and the toolbar. inflate builds the layout and
 * passes its root to bind. bind looks up the views in a fixed order and constructs the binding
 * only when all of them exist; otherwise it throws with the first id that is missing. Unlike
 * ActivityCategoryNewsBinding, this class holds the toolbar as a plain RelativeLayout rather than
 * a nested binding.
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

public final class ActivityChangeGroupCategoryBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonSave;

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
   * The toolbar is stored as the RelativeLayout itself with no nested binding, so any views under
   * it that are not fields here need their own lookup.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityChangeGroupCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonSave,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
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
  public static ActivityChangeGroupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeGroupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false here and done with addView instead. Inflating with attach set
    // to true would return the parent rather than the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_change_group_category, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeGroupCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the order is fixed, if both buttonSave and toolbar are missing, id holds
      // R.id.buttonSave at the break and only that id is reported.
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new ActivityChangeGroupCategoryBinding((RelativeLayout) rootView, buttonBack,
          buttonSave, layoutDataNotFound, progressBar, revListData, swipeRefresh, textNotFound,
          toolbar);
    }
    // Reachable only through a break, so id always names a view that was absent. getResourceName
    // renders it as package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
