/*
 * Holds typed references to the views of the activity_new_food_price layout, including a search
 * box, a list with refresh, progress, and not-found views. inflate produces the tree and passes it
 * to bind. bind checks twelve ids in a fixed order. It wraps the view under toolbar in its own
 * nested binding rather than storing the raw view. If any id is absent, it throws with that id's
 * name. Otherwise it returns a holder whose final fields stay tied to this one tree.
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

public final class ActivityNewFoodPriceBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonFilter;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding built from the view found under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarDefaultDashboardBinding toolbar;

  /**
   * Called only from bind after every lookup, and the nested toolbar bind, have succeeded.
   */
  private ActivityNewFoodPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull LinearLayout buttonFilter,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultDashboardBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonFilter = buttonFilter;
    this.iconSearch = iconSearch;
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

  /**
   * Returns the same root on each call, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ActivityNewFoodPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityNewFoodPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view. Adding it afterwards has the
    // same effect as attaching, but bind still gets the right tree.
    View root = inflater.inflate(R.layout.activity_new_food_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFoodPriceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last looked-up id is reported.
    int id;
    missingId: {
      // The resource id is button_clear while the field is buttonClear. A failure here reports the
      // resource name, not the field name.
      id = R.id.button_clear;
      // The found view is cast to ImageView on assignment. A different class under this id throws
      // ClassCastException instead of breaking out.
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      LinearLayout buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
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
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar;
      // Fetched as a plain View, because it is wrapped in its own binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown by this nested bind leaves the method directly. It does not go through
      // the missing-id message below.
      ToolbarDefaultDashboardBinding binding_toolbar = ToolbarDefaultDashboardBinding.bind(toolbar);

      // The root cast requires the layout's top element to be a RelativeLayout, or this throws
      // ClassCastException.
      return new ActivityNewFoodPriceBinding((RelativeLayout) rootView, buttonClear, buttonFilter,
          iconSearch, inputSearch, layoutData, layoutDataNotFound, layoutSearch, progressBar,
          revListData, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Reached only through a break, with id holding the first id that was not found. For example,
    // if inputSearch and textNotFound were both absent, only inputSearch is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
