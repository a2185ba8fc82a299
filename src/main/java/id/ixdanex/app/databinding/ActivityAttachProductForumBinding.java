/*
 * Ties the views of the activity_attach_product_forum layout to typed final fields. These include
 * a search row, an info panel, a list inside a swipe-refresh container, a progress bar, an
 * empty-result view, and a toolbar exposed as its own nested binding rather than a View. The
 * inflate overloads build the tree and pass it to bind. bind resolves sixteen ids in declaration
 * order and stops at the first one missing with a NullPointerException naming it. The toolbar view
 * is checked last and its subtree is then handed to ToolbarDefaultAddBinding.bind, so failures
 * inside the toolbar surface from that call instead.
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

public final class ActivityAttachProductForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView buttonCloseInfo;

  @NonNull
  public final LinearLayout buttonCreateProduct;

  @NonNull
  public final TextView descInfo;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final RelativeLayout layoutInfo;

  /**
   * Holds the view under id nestedScrollView as the app's own FixFocusErrorNestedScrollView type,
   * so the layout must declare that class there for bind's typed assignment to work.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView titleInfo;

  /**
   * A nested binding for the toolbar's subtree rather than the toolbar view itself; the view found
   * under R.id.toolbar is wrapped by ToolbarDefaultAddBinding.bind before it is stored.
   */
  @NonNull
  public final ToolbarDefaultAddBinding toolbar;

  private ActivityAttachProductForumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnSearch, @NonNull ImageView buttonCloseInfo,
      @NonNull LinearLayout buttonCreateProduct, @NonNull TextView descInfo,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutInfo, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListData,
      @NonNull RelativeLayout searchLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView titleInfo,
      @NonNull ToolbarDefaultAddBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.buttonCloseInfo = buttonCloseInfo;
    this.buttonCreateProduct = buttonCreateProduct;
    this.descInfo = descInfo;
    this.inputSearch = inputSearch;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutInfo = layoutInfo;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.titleInfo = titleInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachProductForumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is created on its own, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachProductForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so it only supplies layout params; addView below runs only on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attach_product_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachProductForumBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being resolved; any null lookup breaks out of this block with id still
    // set, and the code after the block reports it.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buttonCloseInfo;
      ImageView buttonCloseInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseInfo == null) {
        break missingId;
      }

      id = R.id.buttonCreateProduct;
      LinearLayout buttonCreateProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProduct == null) {
        break missingId;
      }

      id = R.id.descInfo;
      TextView descInfo = ViewBindings.findChildViewById(rootView, id);
      if (descInfo == null) {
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

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The view registered as nestedScrollView must be a FixFocusErrorNestedScrollView for this
      // typed assignment to hold.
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

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, so this check only confirms a view with that id exists beneath the
      // root; its own children are checked by the nested bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; nothing here catches what this call throws, so
      // a failure inside the toolbar's subtree propagates unchanged instead of reaching the
      // missing-id code below.
      ToolbarDefaultAddBinding binding_toolbar = ToolbarDefaultAddBinding.bind(toolbar);

      // All sixteen lookups and the nested toolbar bind succeeded; the root must be a
      // RelativeLayout for this cast to pass.
      return new ActivityAttachProductForumBinding((RelativeLayout) rootView, btnClear, btnSearch,
          buttonCloseInfo, buttonCreateProduct, descInfo, inputSearch, layoutDataNotFound,
          layoutInfo, nestedScrollView, progressBar, revListData, searchLayout, swipeRefresh,
          textNotFound, titleInfo, binding_toolbar);
    }
    // Example: if btnClear and btnSearch resolve but buttonCloseInfo does not, id is
    // R.id.buttonCloseInfo and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
