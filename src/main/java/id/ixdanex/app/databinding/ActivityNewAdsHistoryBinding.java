/*
 * Binds the activity_new_ads_history layout to typed fields. inflate creates the view tree, and
 * bind finds twelve required views by id from the root in a fixed order, including an EditText,
 * two RecyclerViews, a SwipeRefreshLayout, a ProgressBar and a nested toolbar binding. The first
 * view it cannot find stops binding with an exception naming that id. Its field set is the same as
 * ActivityNewAdsHistoryAllBinding's, yet it checks a separate layout, so an id removed from one
 * layout breaks only the binding for that layout. The root is cast to RelativeLayout.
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

public final class ActivityNewAdsHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RecyclerView revListFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Nested binding whose fields are the toolbar's inner views, built in bind by
   * ToolbarDefaultBinding.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null before
   * it gets here.
   */
  private ActivityNewAdsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView iconEmpty, @NonNull ImageView iconSearch,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull RecyclerView revListFilter,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.iconEmpty = iconEmpty;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.revListFilter = revListFilter;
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
  public static ActivityNewAdsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: nothing is attached and no parent layout params apply, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAdsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the result the layout's own root; attaching, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_new_ads_history, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAdsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; id is
    // set before each lookup so it names the view that was not found.
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.iconEmpty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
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

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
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
      // Found as a plain View, then bound by ToolbarDefaultBinding.bind, which knows the views
      // inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Only reached if no lookup failed. Arguments go by position, so a reorder among the two
      // RecyclerViews or the three ImageViews still compiles but mixes up the fields.
      return new ActivityNewAdsHistoryBinding((RelativeLayout) rootView, buttonClear, iconEmpty,
          iconSearch, inputSearch, layoutDataNotFound, layoutSearch, progressBar, revListData,
          revListFilter, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Example: if layoutSearch were missing, id would still hold R.id.layoutSearch here, and the
    // message would end with its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
