/*
 * Builds a typed holder over the activity_my_demand_product layout, covering the search row (its
 * input, clear, search and filter icons), the list with its swipe refresh and progress bar, a
 * not-found panel, and a toolbar. The two inflate methods create the view tree and hand its root
 * to bind. bind resolves all twelve ids in a fixed order, wraps the toolbar in a
 * ToolbarCooperationBinding, and passes everything to the private constructor. Once built, every
 * field is final, and getRoot returns the RelativeLayout root.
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

public final class ActivityMyDemandProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarCooperationBinding toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityMyDemandProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearch, @NonNull ImageView buttonFilter,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarCooperationBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonFilter = buttonFilter;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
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
  public static ActivityMyDemandProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDemandProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false means layout params come from the parent but nothing is attached
    // yet; a true attachToParent needs a non-null parent, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_my_demand_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDemandProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A lookup that comes back null breaks to the code after this block, and id still holds that
    // lookup's id.
    missingId: {
      id = R.id.btnClear;
      // The generic lookup is cast to the declared type on assignment, so a view with this id that
      // is not an ImageView throws ClassCastException instead of breaking out.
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

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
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

      // The toolbar is looked up last and bound only once found, so a missing toolbar is reported
      // by its id before ToolbarCooperationBinding.bind ever runs.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCooperationBinding binding_toolbar = ToolbarCooperationBinding.bind(toolbar);

      // The root is cast without a check, so a root that is not a RelativeLayout fails here after
      // all lookups have passed.
      return new ActivityMyDemandProductBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonFilter, inputSearch, layoutData, layoutDataNotFound, layoutSearch, progressBar,
          revListData, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Because the lookups run in order, if both btnSearch and progressBar are missing, only
    // btnSearch is named, as a resource name ending in :id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
