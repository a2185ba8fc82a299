/*
 * Binds the views of the activity_history_funding layout to typed fields, so callers can read them
 * without looking each one up. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind. Both routes end in bind, which finds each
 * required child by ID and builds the object through the private constructor. Every field is final
 * and set once, so an instance always reflects the single view tree it was built from. The nested
 * toolbar is exposed as its own ToolbarDefaultBinding rather than as a plain View.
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

/**
 * Holds one reference per required view. The root is kept private and reached through getRoot.
 */
public final class ActivityHistoryFundingBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the same object the caller passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fundingAmount;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutFundingOnProgress;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo2;

  /**
   * Typed as FixFocusErrorNestedScrollView, so the view under this ID must be of that class. If it
   * is not, the implicit cast when bind assigns the lookup result throws ClassCastException.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView revListData;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFundingAmount;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView titleFundingProgress;

  /**
   * This is not a View but the binding of the included toolbar. bind builds it from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself stores the references without checking them again.
   */
  private ActivityHistoryFundingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnSearch, @NonNull TextView date, @NonNull TextView fundingAmount,
      @NonNull EditText inputSearch, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutFundingOnProgress,
      @NonNull LinearLayout layoutSearch, @NonNull ImageView logo, @NonNull ImageView logo2,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListData, @NonNull View separator, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textDate,
      @NonNull TextView textFundingAmount, @NonNull TextView textNotFound,
      @NonNull TextView textStatus, @NonNull TextView titleFundingProgress,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.date = date;
    this.fundingAmount = fundingAmount;
    this.inputSearch = inputSearch;
    this.layoutData = layoutData;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutFundingOnProgress = layoutFundingOnProgress;
    this.layoutSearch = layoutSearch;
    this.logo = logo;
    this.logo2 = logo2;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListData = revListData;
    this.separator = separator;
    this.status = status;
    this.swipeRefresh = swipeRefresh;
    this.textDate = textDate;
    this.textFundingAmount = textFundingAmount;
    this.textNotFound = textNotFound;
    this.textStatus = textStatus;
    this.titleFundingProgress = titleFundingProgress;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With a null parent, the root's layout_ attributes
   * produce no LayoutParams, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityHistoryFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root and not the parent.
    // Passing parent still lets its LayoutParams be built from the root's XML, while the add is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_history_funding, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add. If a view is missing, it throws even though the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView in a fixed order and stops at the first one that is
   * missing. Each failed check breaks out of the labelled block, leaving id set to the ID that
   * failed. For example, if btnSearch is absent, id equals R.id.btnSearch when the block exits,
   * and the thrown message names that resource.
   */
  @NonNull
  public static ActivityHistoryFundingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type at assignment, so a view of another class under this ID throws
      // ClassCastException before reaching the null check.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fundingAmount;
      TextView fundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (fundingAmount == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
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

      id = R.id.layoutFundingOnProgress;
      LinearLayout layoutFundingOnProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundingOnProgress == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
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

      id = R.id.revListData;
      RecyclerView revListData = ViewBindings.findChildViewById(rootView, id);
      if (revListData == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textFundingAmount;
      TextView textFundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFundingAmount == null) {
        break missingId;
      }

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.titleFundingProgress;
      TextView titleFundingProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleFundingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because its own binding class does the typed lookups of the
      // toolbar's children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after every lookup above has succeeded, so the toolbar binding is made last,
      // right before construction.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the layout's root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityHistoryFundingBinding((RelativeLayout) rootView, btnClear, btnSearch, date,
          fundingAmount, inputSearch, layoutData, layoutDataNotFound, layoutFundingOnProgress,
          layoutSearch, logo, logo2, nestedScrollView, progressBar, revListData, separator, status,
          swipeRefresh, textDate, textFundingAmount, textNotFound, textStatus,
          titleFundingProgress, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the failing numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the ID
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A missing view surfaces as a NullPointerException, so
    // any caller that handles this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
