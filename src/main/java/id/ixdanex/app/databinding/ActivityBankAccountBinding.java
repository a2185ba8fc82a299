/*
 * Exposes the views of the activity_bank_account layout as final typed fields: a RecyclerView
 * inside a SwipeRefreshLayout and scroll view, a ProgressBar, several LinearLayouts and TextViews,
 * a divider View and an included toolbar. inflate builds the layout and hands its root to bind.
 * bind resolves all thirteen ids in field order, binds the toolbar through its own binding class,
 * and constructs the holder only when every lookup succeeds. A missing id stops the lookups at
 * once and throws with that id's resource name.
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

public final class ActivityBankAccountBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to RelativeLayout, so binding a root
   * of another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final View line1;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListBank;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBtnAdd;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textNotFound2;

  /**
   * A nested binding rather than a View, because the toolbar id refers to an included layout whose
   * children are bound separately.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  private ActivityBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull View line1, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListBank,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textBtnAdd,
      @NonNull TextView textNotFound, @NonNull TextView textNotFound2,
      @NonNull ToolbarDefaultInfoBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.line1 = line1;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListBank = revListBank;
    this.swipeRefresh = swipeRefresh;
    this.textBtnAdd = textBtnAdd;
    this.textNotFound = textNotFound;
    this.textNotFound2 = textNotFound2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no parent layout params until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the inflated root, which is what bind
    // must receive; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bank_account, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both btnAdd and toolbar were absent only btnAdd
      // would be named in the exception.
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.revListBank;
      RecyclerView revListBank = ViewBindings.findChildViewById(rootView, id);
      if (revListBank == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Like every lookup here, this searches below the root, so the SwipeRefreshLayout must be a
      // descendant of the root element, not the root itself.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBtnAdd;
      TextView textBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (textBtnAdd == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.textNotFound2;
      TextView textNotFound2 = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own required children are checked inside this nested bind, which throws with
      // the inner id if one is missing.
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      // Reached only after all thirteen lookups return non-null views.
      return new ActivityBankAccountBinding((RelativeLayout) rootView, btnAdd, layoutBottom,
          layoutData, layoutDataNotFound, line1, nestedScrollView, progressBar, revListBank,
          swipeRefresh, textBtnAdd, textNotFound, textNotFound2, binding_toolbar);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
