/*
 * Ties the activity_pick_role_commodity_validation layout to typed, final fields for its seven
 * required views, the toolbar among them as a nested ToolbarDefaultBinding. inflate builds the
 * view tree and hands its root to bind. bind searches the tree for each id in turn and constructs
 * the binding only when every lookup succeeds; otherwise it throws with the name of the first
 * absent id. The class keeps no state beyond these references, so adding a view to the layout
 * changes nothing here until a field, a constructor argument and a lookup are all added to match.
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

public final class ActivityPickRoleCommodityValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * A nested binding over the toolbar view, built in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor only stores what bind has already located and checked, which is why it is
   * private.
   */
  private ActivityPickRoleCommodityValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNext, @NonNull LinearLayout layoutDataNotFound,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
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
  public static ActivityPickRoleCommodityValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickRoleCommodityValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params that match parent
    // without adding it; addView then adds it only on request. A null parent with attachToParent
    // true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_role_commodity_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickRoleCommodityValidationBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the exception message.
    int id;
    // The labeled block turns the seven null checks into one exit: any break skips the return and
    // lands on the throw below. Since id is set before each search, a layout with no revListData
    // leaves id equal to R.id.revListData when the block is left.
    missingId: {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view has been found; the nested binding is built from it
      // here.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // A root that is not a RelativeLayout throws ClassCastException at this cast, even though
      // every child view was found.
      return new ActivityPickRoleCommodityValidationBinding((RelativeLayout) rootView, buttonNext,
          layoutDataNotFound, progressBar, revListData, swipeRefresh, textNotFound,
          binding_toolbar);
    }
    // The resource name, such as one ending in id/buttonNext, is looked up only on failure, so the
    // success path does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
