/*
 * Collects the views of the activity_invoice_bank_account layout into typed final fields for later
 * use. The inflate overloads inflate the layout and pass the root to bind; bind also works on a
 * root inflated elsewhere. bind checks fourteen ids in declaration order and stops at the first
 * absent one with an exception that names it, so an instance exists only when all views were
 * found. The toolbar is exposed through a nested ToolbarDefaultBinding created from the view under
 * that id, not as the view itself.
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

public final class ActivityInvoiceBankAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  /**
   * Plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListBank;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bound from R.id.textNotFound2 exactly; a view under any other id does not satisfy it.
   */
  @NonNull
  public final TextView textNotFound2;

  /**
   * Nested binding for the toolbar's view, giving typed access to its inner views.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private; bind is its only caller, once every lookup has succeeded.
   */
  private ActivityInvoiceBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull TextView buttonCancel, @NonNull TextView buttonSave,
      @NonNull TextView label, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutDataNotFound,
      @NonNull View line01, @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView revListBank,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textNotFound2,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.label = label;
    this.layoutBottom = layoutBottom;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.line01 = line01;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListBank = revListBank;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound2 = textNotFound2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_invoice_bank_account, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBankAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    // id changes before each lookup and keeps its value on break, so the message names the failing
    // view; with btnAdd and label both absent, btnAdd is reported since it is looked up first.
    missingId: {
      id = R.id.btnAdd;
      // Returns null if rootView is not a ViewGroup and never matches rootView itself; a view of
      // another type under this id throws ClassCastException.
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.textNotFound2;
      TextView textNotFound2 = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View and passed straight to the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested call binds the toolbar's own views; only its binding is stored, not the toolbar
      // view.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // With all fourteen views found, the cast still throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityInvoiceBankAccountBinding((RelativeLayout) rootView, btnAdd, buttonCancel,
          buttonSave, label, layoutBottom, layoutData, layoutDataNotFound, line01, nestedScrollView,
          progressBar, revListBank, swipeRefresh, textNotFound2, binding_toolbar);
    }
    // Example message: "Missing required view with ID: id.ixdanex.app:id/btnAdd".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is thrown inside bind, both inflate overloads pass it on to their
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
