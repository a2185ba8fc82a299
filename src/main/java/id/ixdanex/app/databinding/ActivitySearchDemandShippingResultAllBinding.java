/*
 * Exposes fifteen child views of the activity_search_demand_shipping_result_all layout as typed
 * final fields, including two RecyclerViews, an EditText and a ProgressBar, plus a toolbar wrapped
 * in a ToolbarDefaultBinding. Callers get an instance either from an inflate overload, which
 * builds the tree and delegates to bind, or from bind on a tree they already hold. bind checks the
 * sixteen required ids one by one. It either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id, so a half-filled instance never escapes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class ActivitySearchDemandShippingResultAllBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final RelativeLayout buttonShowAllDemandShipping;

  @NonNull
  public final RelativeLayout buttonShowAllDirectory;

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
  public final TextView textNotFound;

  @NonNull
  public final TextView textResult;

  /**
   * Binding for the included toolbar layout, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivitySearchDemandShippingResultAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull RelativeLayout buttonShowAllDemandShipping,
      @NonNull RelativeLayout buttonShowAllDirectory, @NonNull ImageView iconSearch,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataAll,
      @NonNull LinearLayout layoutDataDemandShipping, @NonNull LinearLayout layoutDataDirectory,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListDemandShipping,
      @NonNull RecyclerView revListDirectory, @NonNull TextView textNotFound,
      @NonNull TextView textResult, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonShowAllDemandShipping = buttonShowAllDemandShipping;
    this.buttonShowAllDirectory = buttonShowAllDirectory;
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
  public static ActivitySearchDemandShippingResultAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout params come only from
    // the layout's own attributes and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDemandShippingResultAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach is forced off; the explicit addView
    // just after requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_demand_shipping_result_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDemandShippingResultAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order affects only which id is reported. If both revListDemandShipping and textResult are
    // missing, id stops at R.id.revListDemandShipping because it is twelfth of the sixteen, and
    // textResult is never looked up.
    missingId: {
      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonShowAllDemandShipping;
      RelativeLayout buttonShowAllDemandShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllDemandShipping == null) {
        break missingId;
      }

      id = R.id.buttonShowAllDirectory;
      RelativeLayout buttonShowAllDirectory = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAllDirectory == null) {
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

      // The toolbar is found last and is the only child turned into a nested binding rather than
      // stored as a view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only once all sixteen lookups have succeeded; the cast then assumes the inflated
      // root is a RelativeLayout.
      return new ActivitySearchDemandShippingResultAllBinding((RelativeLayout) rootView, buttonClear,
          buttonShowAllDemandShipping, buttonShowAllDirectory, iconSearch, inputSearch,
          layoutDataAll, layoutDataDemandShipping, layoutDataDirectory, layoutDataNotFound,
          layoutSearch, progressBar, revListDemandShipping, revListDirectory, textNotFound,
          textResult, binding_toolbar);
    }
    // id holds the last value assigned before the break, which is the missing view's id;
    // getResourceName expands it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
