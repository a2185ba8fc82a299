/*
 * Maps the activity_my_demand_shipping layout onto final typed fields: an add action, a search
 * row, a list with swipe refresh and a progress bar, a not-found panel, and a toolbar. Calls flow
 * from either inflate overload into bind, which looks up the twelve ids one by one in declaration
 * order, wraps the toolbar in a ToolbarCooperationBinding, and only then calls the private
 * constructor. A missing id ends the lookups at once with a NullPointerException naming that id,
 * so a holder never has a null field.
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

public final class ActivityMyDemandShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, so the view carrying this id in the layout must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView buttonAddDemandShipping;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * A RelativeLayout here, so a layout whose view with this id is some other container makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListDemandShipping;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * A nested binding made by ToolbarCooperationBinding.bind from the toolbar view.
   */
  @NonNull
  public final ToolbarCooperationBinding toolbar;

  /**
   * Private: instances come only from bind, and the arguments must follow the field order listed
   * above.
   */
  private ActivityMyDemandShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAddDemandShipping, @NonNull ImageView buttonClear,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListDemandShipping,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarCooperationBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddDemandShipping = buttonAddDemandShipping;
    this.buttonClear = buttonClear;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.revListDemandShipping = revListDemandShipping;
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
  public static ActivityMyDemandShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have no container to apply to
    // and the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDemandShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_demand_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDemandShippingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling through to the code after this block only happens through a break, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.buttonAddDemandShipping;
      // If the view with this id is not a TextView, the assignment throws ClassCastException
      // rather than breaking out.
      TextView buttonAddDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDemandShipping == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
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

      id = R.id.revListDemandShipping;
      RecyclerView revListDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (revListDemandShipping == null) {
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

      // The toolbar is found as a plain View first and bound afterwards, so a missing toolbar is
      // reported by id and never reaches ToolbarCooperationBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCooperationBinding binding_toolbar = ToolbarCooperationBinding.bind(toolbar);

      // The unchecked cast means the root itself must be a RelativeLayout; the child lookups never
      // look at the root's own type.
      return new ActivityMyDemandShippingBinding((RelativeLayout) rootView, buttonAddDemandShipping,
          buttonClear, iconSearch, inputSearch, layoutData, layoutDataNotFound, layoutSearch,
          progressBar, revListDemandShipping, swipeRefresh, textNotFound, binding_toolbar);
    }
    // If inputSearch and textNotFound are both missing, the message names only inputSearch, for
    // example ending in :id/inputSearch, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
