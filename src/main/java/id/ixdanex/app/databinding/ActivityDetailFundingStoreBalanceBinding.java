/*
 * Gives typed access to the views of the activity_detail_funding_store_balance layout: balance
 * labels, a start and end date pair, income and withdraw tabs, a history list, error texts, a
 * progress bar and a toolbar. inflate produces the root and passes it to bind. bind requires
 * thirty ids in alphabetical order and builds the binding only when every one is found. The
 * toolbar is looked up last and wrapped in a nested ToolbarDefaultInfoBinding, unlike the plain
 * toolbar binding used by the funding detail screen.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityDetailFundingStoreBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type. bind obtains it by casting the root
   * it receives, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout balanceInfoLayout;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final RelativeLayout dateEndLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final RelativeLayout dateStartLayout;

  @NonNull
  public final TextView fundingBalance;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconLoanBalance;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView labelDateEnd;

  @NonNull
  public final TextView labelDateStart;

  @NonNull
  public final TextView labelHistory;

  @NonNull
  public final TextView labelIncome;

  @NonNull
  public final TextView labelTotalBalance;

  @NonNull
  public final TextView labelWithdraw;

  @NonNull
  public final LinearLayout layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutIncome;

  @NonNull
  public final LinearLayout layoutWithdraw;

  @NonNull
  public final View lineIncome;

  @NonNull
  public final View lineWithdraw;

  /**
   * Typed as the app's own scroll view class; the lookup in bind fails with ClassCastException if
   * the view under this id is any other class.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only stores this reference; no adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView revListHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * textError and textError2 are separate views with separate ids, and bind requires both to
   * exist.
   */
  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * A nested binding rather than a View; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  /**
   * Only bind calls this, after all thirty lookups have succeeded. Arguments are positional and
   * most are TextView, RelativeLayout or LinearLayout, so reordering the call would still compile
   * but would attach fields to the wrong views.
   */
  private ActivityDetailFundingStoreBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balanceInfoLayout, @NonNull TextView buttonShowAll,
      @NonNull TextView dateEnd, @NonNull RelativeLayout dateEndLayout,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateStart,
      @NonNull RelativeLayout dateStartLayout, @NonNull TextView fundingBalance,
      @NonNull ImageView iconEnd, @NonNull ImageView iconLoanBalance,
      @NonNull ImageView iconStart, @NonNull TextView labelDateEnd,
      @NonNull TextView labelDateStart, @NonNull TextView labelHistory,
      @NonNull TextView labelIncome, @NonNull TextView labelTotalBalance,
      @NonNull TextView labelWithdraw, @NonNull LinearLayout layoutDataNotFound,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutIncome,
      @NonNull LinearLayout layoutWithdraw, @NonNull View lineIncome, @NonNull View lineWithdraw,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView revListHistory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textError, @NonNull TextView textError2,
      @NonNull ToolbarDefaultInfoBinding toolbar) {
    this.rootView = rootView;
    this.balanceInfoLayout = balanceInfoLayout;
    this.buttonShowAll = buttonShowAll;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.fundingBalance = fundingBalance;
    this.iconEnd = iconEnd;
    this.iconLoanBalance = iconLoanBalance;
    this.iconStart = iconStart;
    this.labelDateEnd = labelDateEnd;
    this.labelDateStart = labelDateStart;
    this.labelHistory = labelHistory;
    this.labelIncome = labelIncome;
    this.labelTotalBalance = labelTotalBalance;
    this.labelWithdraw = labelWithdraw;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutHistory = layoutHistory;
    this.layoutIncome = layoutIncome;
    this.layoutWithdraw = layoutWithdraw;
    this.lineIncome = lineIncome;
    this.lineWithdraw = lineWithdraw;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.revListHistory = revListHistory;
    this.swipeRefresh = swipeRefresh;
    this.textError = textError;
    this.textError2 = textError2;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root the binding was built from, so adding it to a hierarchy shows every view
   * held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller places getRoot()
   * itself.
   */
  @NonNull
  public static ActivityDetailFundingStoreBalanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailFundingStoreBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root and not the parent.
    // Attaching is done manually below, and only when asked.
    View root = inflater.inflate(R.layout.activity_detail_funding_store_balance, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailFundingStoreBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed null check breaks out of this labelled block, skipping construction and falling
    // through to the exception below.
    missingId: {
      id = R.id.balanceInfoLayout;
      // findChildViewById matches by id among the root's descendants and returns null when nothing
      // matches. Because the lookups run alphabetically, only the first missing id is reported: if
      // dateEnd and swipeRefresh are both absent, the message names dateEnd.
      RelativeLayout balanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateEndLayout;
      RelativeLayout dateEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.dateStartLayout;
      RelativeLayout dateStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateStartLayout == null) {
        break missingId;
      }

      id = R.id.fundingBalance;
      TextView fundingBalance = ViewBindings.findChildViewById(rootView, id);
      if (fundingBalance == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconLoanBalance;
      ImageView iconLoanBalance = ViewBindings.findChildViewById(rootView, id);
      if (iconLoanBalance == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.labelDateEnd;
      TextView labelDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelDateEnd == null) {
        break missingId;
      }

      id = R.id.labelDateStart;
      TextView labelDateStart = ViewBindings.findChildViewById(rootView, id);
      if (labelDateStart == null) {
        break missingId;
      }

      id = R.id.labelHistory;
      TextView labelHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelHistory == null) {
        break missingId;
      }

      id = R.id.labelIncome;
      TextView labelIncome = ViewBindings.findChildViewById(rootView, id);
      if (labelIncome == null) {
        break missingId;
      }

      id = R.id.labelTotalBalance;
      TextView labelTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalBalance == null) {
        break missingId;
      }

      id = R.id.labelWithdraw;
      TextView labelWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (labelWithdraw == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      LinearLayout layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutIncome;
      LinearLayout layoutIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.layoutWithdraw;
      LinearLayout layoutWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdraw == null) {
        break missingId;
      }

      id = R.id.lineIncome;
      View lineIncome = ViewBindings.findChildViewById(rootView, id);
      if (lineIncome == null) {
        break missingId;
      }

      id = R.id.lineWithdraw;
      View lineWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (lineWithdraw == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The generic lookup casts at this assignment, so a view with this id but a different class
      // throws ClassCastException here rather than returning null.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // R.id.progressBar is the same constant used by the funding detail binding; the two never
      // mix, because each bind searches only under the root it is given.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revListHistory;
      RecyclerView revListHistory = ViewBindings.findChildViewById(rootView, id);
      if (revListHistory == null) {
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

      id = R.id.toolbar;
      // Last lookup, so the nested bind below runs only after all twenty-nine other views have
      // been found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged and is not
      // turned into the missing-view message below.
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      // The cast to RelativeLayout happens only here, after every lookup, so a root of the wrong
      // type is detected last.
      return new ActivityDetailFundingStoreBalanceBinding((RelativeLayout) rootView,
          balanceInfoLayout, buttonShowAll, dateEnd, dateEndLayout, dateLayout, dateStart,
          dateStartLayout, fundingBalance, iconEnd, iconLoanBalance, iconStart, labelDateEnd,
          labelDateStart, labelHistory, labelIncome, labelTotalBalance, labelWithdraw,
          layoutDataNotFound, layoutHistory, layoutIncome, layoutWithdraw, lineIncome, lineWithdraw,
          nestedScrollView, progressBar, revListHistory, swipeRefresh, textError, textError2,
          binding_toolbar);
    }
    // id still holds the failing lookup's constant; getResourceName turns it into a name of the
    // form package:id/entry for the message, for example ending in id/revListHistory when the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
