/*
 * Binds the views of the activity_invoice_list layout to typed final fields, following the same
 * inflate-then-bind path as ActivityInvoiceCompanyBinding and ActivityInvoiceCustomerBinding.
 * Unlike them it holds two RecyclerViews, revList and revListPagination, plus filter views, and
 * types layoutBottom as LinearLayout instead of RelativeLayout. bind checks all nineteen required
 * ids in order and throws on the first absent one, so callers get either a binding with every
 * field set or an exception. The toolbar is kept as a nested ToolbarDefaultBinding.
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

public final class ActivityInvoiceListBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from bind's argument by a cast, so the layout's root must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonCreate;

  @NonNull
  public final LinearLayout buttonSetting;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelPagination;

  @NonNull
  public final TextView labelSearching;

  /**
   * Typed LinearLayout here, so the layout's view with this id must be a LinearLayout or the cast
   * in bind fails.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ImageView pointIsFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revList;

  /**
   * A second RecyclerView besides revList; both are required, and bind checks revList first.
   */
  @NonNull
  public final RecyclerView revListPagination;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Not a View: bind wraps the toolbar view it finds in a ToolbarDefaultBinding and stores that.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so only bind constructs it, after null-checking every view; no checks happen here.
   */
  private ActivityInvoiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClear, @NonNull LinearLayout buttonCreate,
      @NonNull LinearLayout buttonSetting, @NonNull ImageView iconFilter,
      @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull TextView labelPagination, @NonNull TextView labelSearching,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutFilter, @NonNull RelativeLayout layoutSearch,
      @NonNull ImageView pointIsFilter, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revList, @NonNull RecyclerView revListPagination,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonCreate = buttonCreate;
    this.buttonSetting = buttonSetting;
    this.iconFilter = iconFilter;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.labelPagination = labelPagination;
    this.labelSearching = labelSearching;
    this.layoutBottom = layoutBottom;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutFilter = layoutFilter;
    this.layoutSearch = layoutSearch;
    this.pointIsFilter = pointIsFilter;
    this.progressBar = progressBar;
    this.revList = revList;
    this.revListPagination = revListPagination;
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
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps inflate's return value the layout root, which bind needs;
    // when parent is non-null it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    // A true flag requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the throw after it, and id, assigned before each
    // lookup, still holds the id that failed. For example, when buttonClear through pointIsFilter
    // are all found but progressBar is not, id is R.id.progressBar at the break and the message
    // names it.
    missingId: {
      id = R.id.buttonClear;
      // findChildViewById gives null when no view under rootView has this id; a found view is cast
      // to ImageView by the assignment.
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      LinearLayout buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.buttonSetting;
      LinearLayout buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.iconFilter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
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

      id = R.id.labelPagination;
      TextView labelPagination = ViewBindings.findChildViewById(rootView, id);
      if (labelPagination == null) {
        break missingId;
      }

      id = R.id.labelSearching;
      TextView labelSearching = ViewBindings.findChildViewById(rootView, id);
      if (labelSearching == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.pointIsFilter;
      ImageView pointIsFilter = ViewBindings.findChildViewById(rootView, id);
      if (pointIsFilter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.revListPagination;
      RecyclerView revListPagination = ViewBindings.findChildViewById(rootView, id);
      if (revListPagination == null) {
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
      // Only reached once the toolbar view was found, so ToolbarDefaultBinding.bind never gets
      // null.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Argument order must follow the constructor's, since many neighbors share a type, such as
      // the four ImageViews buttonClear, iconFilter, iconSearch and pointIsFilter, and a swap
      // among them would not be a compile error.
      return new ActivityInvoiceListBinding((RelativeLayout) rootView, buttonClear, buttonCreate,
          buttonSetting, iconFilter, iconSearch, inputSearch, labelPagination, labelSearching,
          layoutBottom, layoutDataNotFound, layoutFilter, layoutSearch, pointIsFilter, progressBar,
          revList, revListPagination, swipeRefresh, textNotFound, binding_toolbar);
    }
    // Reached only by a break; getResourceName converts the failed id to its resource name and
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers never see one partly
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
