/*
 * Binds the activity_transaction_choose_agent layout to typed final fields. Inflating passes the
 * new root to bind. bind resolves nine named views and a nested default toolbar binding in order,
 * and returns an instance only when every lookup succeeds. A missing view throws an exception
 * naming the first one absent, so a built instance never holds a null field.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTransactionChooseAgentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final TextView label3;

  @NonNull
  public final LinearLayout layoutBtnBottom;

  /**
   * Declared as a plain View, so callers get no widget-specific methods on it, and the layout may
   * use any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnConfirm;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * The constructor is private and reached only from bind, after every view has passed its null
   * check.
   */
  private ActivityTransactionChooseAgentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnConfirm, @NonNull TextView label3,
      @NonNull LinearLayout layoutBtnBottom, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListProduct, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textBtnConfirm, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.label3 = label3;
    this.layoutBtnBottom = layoutBtnBottom;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListProduct = revListProduct;
    this.swipeRefresh = swipeRefresh;
    this.textBtnConfirm = textBtnConfirm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionChooseAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionChooseAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Adding happens through addView
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_choose_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionChooseAgentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the first failed lookup and skips the return.
    // Later views are not checked.
    missingId: {
      id = R.id.btnConfirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.layoutBtnBottom;
      LinearLayout layoutBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnBottom == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.revListProduct;
      RecyclerView revListProduct = ViewBindings.findChildViewById(rootView, id);
      if (revListProduct == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBtnConfirm;
      TextView textBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textBtnConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built last, so any failure inside ToolbarDefaultBinding.bind
      // happens only after the other nine views were found.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // All ten lookups succeeded at this point. rootView must be a RelativeLayout for the cast to
      // pass.
      return new ActivityTransactionChooseAgentBinding((RelativeLayout) rootView, btnConfirm, label3,
          layoutBtnBottom, line, nestedScrollView, progressBar, revListProduct, swipeRefresh,
          textBtnConfirm, binding_toolbar);
    }
    // Turns the numeric id into its package:type/entry name, so a missing label3 gives a message
    // ending in id/label3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
