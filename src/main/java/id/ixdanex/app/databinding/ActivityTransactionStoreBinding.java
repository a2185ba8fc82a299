/*
 * Wraps the inflated activity_transaction_store layout and holds typed references to fourteen of
 * its views plus a nested toolbar binding, so callers read fields instead of looking views up by
 * id. Instances come only from inflate or bind, since the constructor is private. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. Every field is final and set once, so a binding keeps pointing at the tree
 * it was built from.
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

public final class ActivityTransactionStoreBinding implements ViewBinding {
  /**
   * The root that bind received, cast to RelativeLayout; getRoot returns this same object, and
   * every other field sits somewhere beneath it.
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
  public final LinearLayout layoutDataNotFound;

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
  public final RecyclerView revListFilter;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * Kept as the toolbar's own binding, built by ToolbarDefaultBinding.bind from the view with id
   * toolbar, rather than as a plain View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so that instances come only through bind, which has already checked that every view
   * argument was found.
   */
  private ActivityTransactionStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonFilter, @NonNull ImageView buttonSearch,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layoutDataNotFound,
      @NonNull RelativeLayout layoutSearch, @NonNull View line,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progress,
      @NonNull RecyclerView revList, @NonNull RecyclerView revListFilter,
      @NonNull EditText search, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textError, @NonNull TextView textError2,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonSearch = buttonSearch;
    this.layout = layout;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutSearch = layoutSearch;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.revList = revList;
    this.revListFilter = revListFilter;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.textError = textError;
    this.textError2 = textError2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached, with no parent to supply
   * layout params.
   */
  @NonNull
  public static ActivityTransactionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used twice. It is passed to the inflater so the root's layout params come from it,
   * and it receives the root through addView when attachToParent is true. Inflating with false and
   * adding by hand makes the returned root the layout's own root, not the parent. A true
   * attachToParent with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityTransactionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required view is found. rootView must itself be a
   * RelativeLayout, or the cast at the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityTransactionStoreBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // A labeled block used as a jump target: any break missingId skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.buttonFilter;
      // findChildViewById returns null rather than throwing when no view with this id sits under
      // rootView; that null is what triggers the break.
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

      id = R.id.revListFilter;
      RecyclerView revListFilter = ViewBindings.findChildViewById(rootView, id);
      if (revListFilter == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textError2;
      TextView textError2 = ViewBindings.findChildViewById(rootView, id);
      if (textError2 == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; its inner views are
      // left to ToolbarDefaultBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when all lookups succeeded, so each argument is non-null, as the @NonNull
      // fields expect.
      return new ActivityTransactionStoreBinding((RelativeLayout) rootView, buttonFilter,
          buttonSearch, layout, layoutDataNotFound, layoutSearch, line, nestedScrollView, progress,
          revList, revListFilter, search, swipeRefresh, textError, textError2, binding_toolbar);
    }
    // Example: if buttonFilter and buttonSearch are found but layout is not, id still equals
    // R.id.layout, so getResourceName yields that view's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only clue to which view the layout lacks. Because lookups run in order,
    // only the first missing one is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
