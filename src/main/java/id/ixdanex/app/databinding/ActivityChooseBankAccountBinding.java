/*
 * Wraps the views of the activity_choose_bank_account layout in one object with typed, non-null
 * fields. Either inflate overload creates the view tree and hands its root to bind, and bind can
 * also be called on a tree that is already inflated. bind checks thirteen child ids in declaration
 * order, wraps the toolbar in its own binding, and either returns a complete instance or throws a
 * NullPointerException that names the first absent id.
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

/**
 * Every field is final and set once in the private constructor, so an instance always reflects the
 * tree it was bound to.
 */
public final class ActivityChooseBankAccountBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddBankAccount;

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
  public final TextView textBtnAddBankAccount;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textNotFound2;

  /**
   * Holds a ToolbarDefaultAddBinding, a different nested binding type from the one used by the
   * agent screen binding, so toolbar views are reached through this object rather than as a plain
   * View.
   */
  @NonNull
  public final ToolbarDefaultAddBinding toolbar;

  /**
   * Only bind calls this, after every argument has been found, so no null check is repeated here.
   */
  private ActivityChooseBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddBankAccount, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull View line1, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListBank,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textBtnAddBankAccount,
      @NonNull TextView textNotFound, @NonNull TextView textNotFound2,
      @NonNull ToolbarDefaultAddBinding toolbar) {
    this.rootView = rootView;
    this.btnAddBankAccount = btnAddBankAccount;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.line1 = line1;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListBank = revListBank;
    this.swipeRefresh = swipeRefresh;
    this.textBtnAddBankAccount = textBtnAddBankAccount;
    this.textNotFound = textNotFound;
    this.textNotFound2 = textNotFound2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached for the
   * caller to place.
   */
  @NonNull
  public static ActivityChooseBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so that the returned view
    // is the layout root and bind searches inside it rather than inside parent.
    View root = inflater.inflate(R.layout.activity_choose_bank_account, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break out of this labeled block is the only way to reach the error path. A normal pass
    // ends at the return inside it.
    missingId: {
      id = R.id.btnAddBankAccount;
      // Returns null when no descendant of rootView has this id, which triggers the break. Lookups
      // after the first failure are never attempted.
      LinearLayout btnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankAccount == null) {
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
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBtnAddBankAccount;
      TextView textBtnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (textBtnAddBankAccount == null) {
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
      // Looked up as a plain View because the field it feeds is a binding, not a widget type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any views the included toolbar layout requires are verified by
      // ToolbarDefaultAddBinding.bind, not in this method.
      ToolbarDefaultAddBinding binding_toolbar = ToolbarDefaultAddBinding.bind(toolbar);

      // Assumes the layout root is a RelativeLayout. Another root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityChooseBankAccountBinding((RelativeLayout) rootView, btnAddBankAccount,
          layoutBottom, layoutData, layoutDataNotFound, line1, nestedScrollView, progressBar,
          revListBank, swipeRefresh, textBtnAddBankAccount, textNotFound, textNotFound2,
          binding_toolbar);
    }
    // id still holds the failed lookup. Example: with btnAddBankAccount and layoutBottom present
    // but layoutData absent, the third step breaks and the message ends in id/layoutData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
