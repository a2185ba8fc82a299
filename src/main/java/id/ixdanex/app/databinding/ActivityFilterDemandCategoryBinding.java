/*
 * Binds the activity_filter_demand_category layout by finding each of its nine named child views
 * once and keeping typed references to them alongside the root. Either inflate overload inflates
 * the layout and calls bind. bind checks every required id in a fixed order and builds the object
 * through a private constructor only when all nine are present. The fields are final, so a binding
 * always points at the views of the single root it was built from.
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

public final class ActivityFilterDemandCategoryBinding implements ViewBinding {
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

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so only bind creates instances, and only after every argument has been checked
   * non-null.
   */
  private ActivityFilterDemandCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull TextView buttonDone,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull TextView textNotFound, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDone = buttonDone;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.progressBar = progressBar;
    this.revListData = revListData;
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
  public static ActivityFilterDemandCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so getRoot must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attachToRoot stays false so the returned
    // view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_filter_demand_category, parent, false);
    // With attachToParent true a null parent fails here, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDemandCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup jumps to the error path with id still set to that view's id. If
    // buttonBack, buttonDone and layoutData exist but layoutDataNotFound is missing, the message
    // names layoutDataNotFound and progressBar is never searched for.
    missingId: {
      id = R.id.buttonBack;
      // The result is cast to the type of the variable it is assigned to, so a view of another
      // class under this id throws ClassCastException, not the missing-view error.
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

      // The root itself must be a RelativeLayout; a different root type throws here even when all
      // nine children were found.
      return new ActivityFilterDemandCategoryBinding((RelativeLayout) rootView, buttonBack,
          buttonDone, layoutData, layoutDataNotFound, progressBar, revListData, textNotFound, title,
          toolbar);
    }
    // getResourceName converts the failed id into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
