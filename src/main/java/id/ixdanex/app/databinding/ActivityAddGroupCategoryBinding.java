/*
 * Binds the activity_add_group_category layout to final, typed fields so callers reach its eight
 * child views without id lookups. Both inflate methods end in bind, which can also be called on an
 * existing hierarchy whose root is a RelativeLayout. bind either returns an instance with every
 * field non-null or throws at the first view it cannot find.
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

public final class ActivityAddGroupCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonNext;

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

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only bind calls this private constructor, after all eight lookups succeed.
   */
  private ActivityAddGroupCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonNext,
      @NonNull LinearLayout layoutDataNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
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
  public static ActivityAddGroupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding that is not placed in any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root instead of parent, which bind requires;
    // a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_group_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, while id
    // keeps the last id tried.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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
      // SwipeRefreshLayout comes from the androidx library; as with every lookup, a view of
      // another class under this id fails the assignment with ClassCastException.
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

      // rootView is cast only now, so a wrong root type shows up as ClassCastException after the
      // children were found.
      return new ActivityAddGroupCategoryBinding((RelativeLayout) rootView, buttonBack, buttonNext,
          layoutDataNotFound, progressBar, revListData, swipeRefresh, textNotFound, toolbar);
    }
    // Example: a layout lacking progressBar, with the views checked before it present, ends the
    // block with id set to R.id.progressBar, and the thrown message ends with its resource name,
    // :id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
