/*
 * Binds the activity_new_ads_history_all layout into typed fields: an EditText, two RecyclerViews,
 * a SwipeRefreshLayout, a ProgressBar, several image and text views, and a nested toolbar binding.
 * inflate loads the layout and bind looks up twelve required views in a fixed order, throwing on
 * the first missing one with its resource name; the constructor only stores what bind found. The
 * fields match those of ActivityNewAdsHistoryBinding, but the ids are checked against this layout,
 * so each layout must declare all of them on its own. The root must be a RelativeLayout.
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

public final class ActivityNewAdsHistoryAllBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which hands it out already typed as a RelativeLayout.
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
   * A nested binding, so the toolbar's own views come from ToolbarDefaultBinding's fields rather
   * than from this class.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Called only from bind once every view is known to be non-null; it stores the references and
   * does nothing else.
   */
  private ActivityNewAdsHistoryAllBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityNewAdsHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAdsHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps the returned view the layout's own
    // root; parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.activity_new_ads_history_all, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAdsHistoryAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first; if the view is not found, the break leaves the block with id
    // still naming that view, and the code after the block reports it.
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
      // Looked up as a plain View and then given to ToolbarDefaultBinding.bind, which resolves the
      // views inside the toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only after all twelve lookups succeed. Several arguments share a type (three
      // ImageViews, two RecyclerViews), so their order must match the constructor exactly or the
      // fields get the wrong views without a compile error.
      return new ActivityNewAdsHistoryAllBinding((RelativeLayout) rootView, buttonClear, iconEmpty,
          iconSearch, inputSearch, layoutDataNotFound, layoutSearch, progressBar, revListData,
          revListFilter, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Example: with no view under R.id.revListFilter, the loop of checks breaks there,
    // getResourceName gives that id's full resource name, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
