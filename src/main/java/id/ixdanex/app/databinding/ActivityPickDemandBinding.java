/*
 * Gives typed access to the views of the pick-demand layout: an EditText with three ImageViews, a
 * SwipeRefreshLayout, a RecyclerView, a ProgressBar, three LinearLayout containers and an included
 * toolbar. inflate creates the layout and passes its root to bind. bind finds each ID in order and
 * constructs the instance last. The toolbar is wrapped with ToolbarCooperationBinding rather than
 * the default toolbar binding. The first ID that cannot be found ends bind with a
 * NullPointerException naming that ID.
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

public final class ActivityPickDemandBinding implements ViewBinding {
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
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Typed as ToolbarCooperationBinding, unlike the toolbars of the payment layouts, so the members
   * reached through it belong to that binding.
   */
  @NonNull
  public final ToolbarCooperationBinding toolbar;

  private ActivityPickDemandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull ImageView buttonFilter, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutSearch, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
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
    this.nestedScrollView = nestedScrollView;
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
  public static ActivityPickDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is given, so getRoot() stays outside any view tree until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the returned view is the layout root itself
    // and can go straight to bind. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_pick_demand, parent, false);
    // Manual attach; a true attachToParent with a null parent fails here, because addView is
    // called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickDemandBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that its value survives a break and names the first
    // missing view.
    int id;
    missingId: {
      id = R.id.btnClear;
      // Each lookup sets id first and breaks on null. For example, if textNotFound is missing, the
      // eleven earlier lookups succeed and the message names textNotFound.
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

      id = R.id.toolbar;
      // The toolbar is the last lookup here, so reaching it means every other required view was
      // found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Building the nested toolbar binding is the final step before construction; the view itself
      // is not kept, only this binding.
      ToolbarCooperationBinding binding_toolbar = ToolbarCooperationBinding.bind(toolbar);

      // The cast requires the bound view to be a RelativeLayout, so binding any other root type
      // throws ClassCastException here.
      return new ActivityPickDemandBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonFilter, inputSearch, layoutData, layoutDataNotFound, layoutSearch, nestedScrollView,
          progressBar, revListData, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
