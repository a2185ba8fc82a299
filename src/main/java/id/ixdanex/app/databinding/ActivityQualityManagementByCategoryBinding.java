/*
 * Connects the views of the activity_quality_management_by_category layout to typed final fields.
 * inflate builds the tree and hands its root to bind. bind resolves seventeen ids in a fixed order
 * beneath that root, turns the toolbar view into a ToolbarDefaultBinding, and only then calls the
 * private constructor. Any absent id stops the lookups and throws instead of returning. The object
 * keeps only references into the tree it was bound to.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances exist only through bind or inflate, because the constructor is private.
 */
public final class ActivityQualityManagementByCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText inputSearch;

  /**
   * A RelativeLayout found by id below the root, separate from rootView itself; the search covers
   * descendants only, so the root cannot fill this field.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Looked up and cast as this project scroll-view class, so a view with id nestedScrollView of a
   * different class fails with ClassCastException during bind.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleCategory;

  /**
   * Nested binding built by ToolbarDefaultBinding.bind from the view with id toolbar, the same
   * wrapper type the quality management screen uses.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityQualityManagementByCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView btnClear, @NonNull ImageView btnSearch,
      @NonNull ImageView buttonFilter, @NonNull TextView description, @NonNull EditText inputSearch,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutSearch,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView titleCategory,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.background = background;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonFilter = buttonFilter;
    this.description = description;
    this.inputSearch = inputSearch;
    this.layout = layout;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.titleCategory = titleCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityQualityManagementByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as parent.addView is called on it.
   */
  @NonNull
  public static ActivityQualityManagementByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; parent, when given,
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_quality_management_by_category, parent, false);
    // Adding by hand keeps the return value the binding for the layout root whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry all seventeen ids; the list order
   * decides which missing id is reported when several are absent, e.g. background before any
   * other.
   */
  @NonNull
  public static ActivityQualityManagementByCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Every failed check breaks out of this block and bypasses the return, so the throw below runs
    // only after a break.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      // The generic lookup is cast to the declared type on assignment; a view with the right id
      // but another class raises ClassCastException rather than being reported as missing.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.titleCategory;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here; the included layout's own views are resolved by the nested
      // bind next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Must follow the null check, since the nested bind receives this view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup succeeded; the RelativeLayout cast comes last, so a root of
      // another type fails here even with all ids present.
      return new ActivityQualityManagementByCategoryBinding((RelativeLayout) rootView, background,
          btnClear, btnSearch, buttonFilter, description, inputSearch, layout, layoutData,
          layoutDataNotFound, layoutSearch, nestedScrollView, progressBar, revListData, swipeRefresh,
          textNotFound, titleCategory, binding_toolbar);
    }
    // For example "id.ixdanex.app:id/titleCategory" when only titleCategory was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates unchecked to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
