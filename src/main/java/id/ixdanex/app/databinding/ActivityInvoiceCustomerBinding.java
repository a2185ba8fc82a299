/*
 * Binds the views of the activity_invoice_customer layout to typed final fields, in the same way
 * as ActivityInvoiceCompanyBinding but without label and layoutData. inflate builds the tree from
 * the layout resource and passes its root to bind; bind can also be called on an existing tree.
 * bind looks up all sixteen required ids in order and throws on the first missing one, so every
 * field of a returned binding is set, with the toolbar wrapped in ToolbarDefaultBinding.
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

public final class ActivityInvoiceCustomerBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind obtains it by casting the root it receives, which throws
   * ClassCastException for any other view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View line01;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  /**
   * Built in bind from the view under R.id.toolbar, and stored as a binding object, not as that
   * View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private: bind is the sole caller and checks each view for null first.
   */
  private ActivityInvoiceCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull TextView buttonCancel, @NonNull ImageView buttonClear,
      @NonNull TextView buttonSave, @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull View line01,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.layoutBottom = layoutBottom;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.line01 = line01;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revList = revList;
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
  public static ActivityInvoiceCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root that is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the layout's root rather than parent; attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.activity_invoice_customer, parent, false);
    // parent must be non-null when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Block labeled for early exit: a null lookup breaks to the throw after it, and id keeps the
    // id that failed. For example, if only layoutDataNotFound is missing, every lookup before it
    // succeeds, id is R.id.layoutDataNotFound at the break, and the message names it.
    missingId: {
      id = R.id.btnAdd;
      // Null means no view under rootView carries this id; a found view is cast to the declared
      // type.
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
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

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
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

      // The toolbar is checked last; all fifteen plain views above must already be present to get
      // here.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping after the null check means ToolbarDefaultBinding.bind only ever sees a found
      // view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Arguments must match the constructor's parameter order, since several share a type, such
      // as buttonCancel and buttonSave, and the compiler cannot tell them apart.
      return new ActivityInvoiceCustomerBinding((RelativeLayout) rootView, btnAdd, buttonCancel,
          buttonClear, buttonSave, iconSearch, inputSearch, layoutBottom, layoutDataNotFound,
          layoutSearch, line01, nestedScrollView, progressBar, revList, swipeRefresh, textNotFound,
          binding_toolbar);
    }
    // Only a break reaches here; getResourceName gives the full resource name for the failed id
    // and throws Resources.NotFoundException itself if it cannot resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a missing view ends binding with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
