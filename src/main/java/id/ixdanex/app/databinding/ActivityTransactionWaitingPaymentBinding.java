/*
 * Wraps the inflated activity_transaction_waiting_payment layout, exposing nine of its views and a
 * nested toolbar binding as final fields. inflate builds the tree from the layout resource and
 * passes its root to bind. bind can also be given a tree built elsewhere. bind checks the required
 * children one by one in a fixed order and either builds the binding from all of them or throws
 * naming the first that is absent. The private constructor means no instance exists with a missing
 * view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;
import id.ixdanex.app.util.FixFocusErrorNestedScrollView;

public final class ActivityTransactionWaitingPaymentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonFilter;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View line;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView revList;

  @NonNull
  public final EditText search;

  /**
   * Holds ToolbarDefaultBinding's binding for the child with id toolbar, not the raw view.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityTransactionWaitingPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonFilter, @NonNull ImageView buttonSearch,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutSearch, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull RecyclerView revList, @NonNull EditText search,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonSearch = buttonSearch;
    this.layout = layout;
    this.layoutSearch = layoutSearch;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.revList = revList;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout params come from parent while the
   * returned view stays the layout's own root. addView then attaches it only when asked, which
   * needs parent to be non-null in that case.
   */
  @NonNull
  public static ActivityTransactionWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_waiting_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the final cast to succeed, and must contain every view
   * looked up below.
   */
  @NonNull
  public static ActivityTransactionWaitingPaymentBinding bind(@NonNull View rootView) {
    // Always set to the id about to be looked up, so that on failure it identifies the missing
    // view.
    int id;
    // Labeled block: break missingId jumps past the return straight to the error code.
    missingId: {
      id = R.id.buttonFilter;
      // A null here means the id was not found under rootView.
      LinearLayout buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar view is checked only for presence; ToolbarDefaultBinding.bind handles its
      // contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityTransactionWaitingPaymentBinding((RelativeLayout) rootView, buttonFilter,
          buttonSearch, layout, layoutSearch, line, nestedScrollView, progress, revList, search,
          binding_toolbar);
    }
    // Example: if buttonFilter, buttonSearch and layout are found but layoutSearch is not, id is
    // R.id.layoutSearch and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
