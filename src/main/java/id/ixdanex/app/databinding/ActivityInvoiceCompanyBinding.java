/*
 * Binds the views of the activity_invoice_company layout to typed final fields. Instances come
 * from inflate, which builds the tree from the layout resource and passes its root to bind, or
 * from bind directly on a tree built elsewhere. bind resolves all eighteen required ids in a fixed
 * order and throws on the first one absent, so a returned binding never has an unset field. The
 * toolbar is held as a nested ToolbarDefaultBinding rather than a plain View.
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

public final class ActivityInvoiceCompanyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root it receives, so a root that is not a
   * RelativeLayout fails with ClassCastException.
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
  public final TextView label;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutData;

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

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so only bind creates instances, after it has null-checked every view; the constructor
   * itself only stores them.
   */
  private ActivityInvoiceCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull TextView buttonCancel, @NonNull ImageView buttonClear,
      @NonNull TextView buttonSave, @NonNull ImageView iconSearch, @NonNull EditText inputSearch,
      @NonNull TextView label, @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull RelativeLayout layoutSearch,
      @NonNull View line01, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.iconSearch = iconSearch;
    this.inputSearch = inputSearch;
    this.label = label;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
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

  /**
   * Passes a null parent and false, giving a detached root with no layout params taken from any
   * parent.
   */
  @NonNull
  public static ActivityInvoiceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view below instead, because inflate would otherwise
    // return parent rather than the layout's root that bind needs; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_invoice_company, parent, false);
    // When true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; only the return at its end
    // avoids it. id is set before each lookup so that after a break it names the failure, e.g. if
    // btnAdd and buttonCancel are found but buttonClear is not, id is R.id.buttonClear and the
    // message names that resource.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById returns null when no view under rootView has the id; otherwise the
      // result is cast to the declared type.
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

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolbarDefaultBinding.bind never receives a null
      // view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityInvoiceCompanyBinding((RelativeLayout) rootView, btnAdd, buttonCancel,
          buttonClear, buttonSave, iconSearch, inputSearch, label, layoutBottom, layoutData,
          layoutDataNotFound, layoutSearch, line01, nestedScrollView, progressBar, revList,
          swipeRefresh, textNotFound, binding_toolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message, and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
