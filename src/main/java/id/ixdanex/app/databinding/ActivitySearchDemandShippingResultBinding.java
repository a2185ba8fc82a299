/*
 * Binds the views of the activity_search_demand_shipping_result layout to typed final fields so
 * callers can reach them without their own lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each required child by id, and the included toolbar
 * becomes a nested ToolbarDefaultBinding. The private constructor then stores them all. Once an
 * instance exists, every field refers to a view in that one tree and never changes.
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

public final class ActivitySearchDemandShippingResultBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataAll;

  @NonNull
  public final LinearLayout layoutDataDemandShipping;

  @NonNull
  public final LinearLayout layoutDataDirectory;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListDemandShipping;

  @NonNull
  public final RecyclerView revListDirectory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textResult;

  /**
   * Unlike the other fields this holds a nested binding rather than a raw view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what lets each field be
   * declared non-null.
   */
  private ActivitySearchDemandShippingResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutDataAll, @NonNull LinearLayout layoutDataDemandShipping,
      @NonNull LinearLayout layoutDataDirectory, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListDemandShipping, @NonNull RecyclerView revListDirectory,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull TextView textResult, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutDataAll = layoutDataAll;
    this.layoutDataDemandShipping = layoutDataDemandShipping;
    this.layoutDataDirectory = layoutDataDirectory;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.revListDemandShipping = revListDemandShipping;
    this.revListDirectory = revListDirectory;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.textResult = textResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDemandShippingResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDemandShippingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with attachToRoot false so the inflater can use it to create layout
    // params for root; attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.activity_search_demand_shipping_result, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDemandShippingResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves this block with id still holding the id that was not found. For
    // example, if buttonClear and iconSearch exist but inputSearch does not, the error names
    // inputSearch and the later ids are never looked up.
    missingId: {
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

      id = R.id.layoutDataAll;
      LinearLayout layoutDataAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataAll == null) {
        break missingId;
      }

      id = R.id.layoutDataDemandShipping;
      LinearLayout layoutDataDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataDemandShipping == null) {
        break missingId;
      }

      id = R.id.layoutDataDirectory;
      LinearLayout layoutDataDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataDirectory == null) {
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

      id = R.id.revListDirectory;
      RecyclerView revListDirectory = ViewBindings.findChildViewById(rootView, id);
      if (revListDirectory == null) {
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

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to ToolbarDefaultBinding.bind, so any
      // failure in that call propagates from here.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivitySearchDemandShippingResultBinding((RelativeLayout) rootView, buttonClear,
          iconSearch, inputSearch, layoutDataAll, layoutDataDemandShipping, layoutDataDirectory,
          layoutDataNotFound, layoutSearch, progressBar, revListDemandShipping, revListDirectory,
          swipeRefresh, textNotFound, textResult, binding_toolbar);
    }
    // Only reached through a break. getResourceName turns the numeric id into its resource name
    // for the message, and a missing view ends in an exception instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
