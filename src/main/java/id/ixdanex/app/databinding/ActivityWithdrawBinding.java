/*
 * Gives typed, non-null access to the children of the activity_withdraw layout, with the toolbar
 * exposed as a ToolbarDefaultInfoBinding instead of a plain view. Both inflate methods end in
 * bind. bind looks up thirty-one child ids one at a time in a fixed order, binds the toolbar view
 * along the way, and calls the private constructor only after every lookup succeeds. All steps
 * share the id variable, so the first missing view can be named in the NullPointerException thrown
 * at the end. Callers holding a view that is already in a hierarchy call bind directly.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout since bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is filled once by bind from the child whose id has the same name.
   */
  @NonNull
  public final RelativeLayout balanceInfoLayout;

  @NonNull
  public final ImageView buttonChatCs;

  @NonNull
  public final TextView buttonShowAll;

  @NonNull
  public final TextView buttonWithdraw;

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
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconPoint;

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

  /**
   * lineIncome and lineWithdraw are typed as plain View, so the lookups accept any view class
   * carrying these ids.
   */
  @NonNull
  public final View lineIncome;

  @NonNull
  public final View lineWithdraw;

  @NonNull
  public final FixFocusErrorNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView revListHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textError2;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself; callers reach the
   * toolbar's children through that object's own fields.
   */
  @NonNull
  public final ToolbarDefaultInfoBinding toolbar;

  @NonNull
  public final TextView totalBalance;

  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout balanceInfoLayout, @NonNull ImageView buttonChatCs,
      @NonNull TextView buttonShowAll, @NonNull TextView buttonWithdraw, @NonNull TextView dateEnd,
      @NonNull RelativeLayout dateEndLayout, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateStart, @NonNull RelativeLayout dateStartLayout,
      @NonNull ImageView iconEnd, @NonNull ImageView iconPoint, @NonNull ImageView iconStart,
      @NonNull TextView labelDateEnd, @NonNull TextView labelDateStart,
      @NonNull TextView labelHistory, @NonNull TextView labelIncome,
      @NonNull TextView labelTotalBalance, @NonNull TextView labelWithdraw,
      @NonNull LinearLayout layoutDataNotFound, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutIncome, @NonNull LinearLayout layoutWithdraw,
      @NonNull View lineIncome, @NonNull View lineWithdraw,
      @NonNull FixFocusErrorNestedScrollView nestedScrollView,
      @NonNull RecyclerView revListHistory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textError, @NonNull TextView textError2,
      @NonNull ToolbarDefaultInfoBinding toolbar, @NonNull TextView totalBalance) {
    // Only bind calls this constructor, and only with views it has already found, so every public
    // field is non-null for the object's lifetime.
    this.rootView = rootView;
    this.balanceInfoLayout = balanceInfoLayout;
    this.buttonChatCs = buttonChatCs;
    this.buttonShowAll = buttonShowAll;
    this.buttonWithdraw = buttonWithdraw;
    this.dateEnd = dateEnd;
    this.dateEndLayout = dateEndLayout;
    this.dateLayout = dateLayout;
    this.dateStart = dateStart;
    this.dateStartLayout = dateStartLayout;
    this.iconEnd = iconEnd;
    this.iconPoint = iconPoint;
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
    this.revListHistory = revListHistory;
    this.swipeRefresh = swipeRefresh;
    this.textError = textError;
    this.textError2 = textError2;
    this.toolbar = toolbar;
    this.totalBalance = totalBalance;
  }

  /**
   * Satisfies ViewBinding; the covariant RelativeLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Parent, when given, only shapes the root's layout
    // params, and attaching is done by hand, so attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup and reaches the throw only after a break, so it always
    // names the lookup that failed; if the first six views are found and dateLayout is not, id is
    // R.id.dateLayout at the throw.
    int id;
    missingId: {
      // Lookups run in the order written here, so when several views are missing, only the first
      // in this sequence is reported.
      id = R.id.balanceInfoLayout;
      RelativeLayout balanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.buttonChatCs;
      ImageView buttonChatCs = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatCs == null) {
        break missingId;
      }

      id = R.id.buttonShowAll;
      TextView buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      id = R.id.buttonWithdraw;
      TextView buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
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

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconPoint;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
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
      // The declared type of each local casts the lookup result, so a view of another class under
      // an id throws ClassCastException here rather than taking the missing-id path.
      FixFocusErrorNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.revListHistory;
      // bind only finds the RecyclerView and the SwipeRefreshLayout; it sets no adapter or
      // listener on either.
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
      // textError and textError2 are separate ids, looked up independently; if either is absent,
      // the binding stops.
      TextView textError2 = ViewBindings.findChildViewById(rootView, id);
      if (textError2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because this class does not bind the toolbar's children; that is
      // left to ToolbarDefaultInfoBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before totalBalance is looked up, so the toolbar's binding is built even when
      // totalBalance turns out to be missing, and a failure inside that bind stops the method
      // before totalBalance is checked.
      ToolbarDefaultInfoBinding binding_toolbar = ToolbarDefaultInfoBinding.bind(toolbar);

      // This last lookup sits after the toolbar rather than with the other views, yet it still
      // must succeed before any object is created.
      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups have succeeded. The cast needs the layout's root
      // to be a RelativeLayout and throws ClassCastException otherwise, and the argument order
      // must match the constructor's parameter list.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, balanceInfoLayout, buttonChatCs,
          buttonShowAll, buttonWithdraw, dateEnd, dateEndLayout, dateLayout, dateStart,
          dateStartLayout, iconEnd, iconPoint, iconStart, labelDateEnd, labelDateStart, labelHistory,
          labelIncome, labelTotalBalance, labelWithdraw, layoutDataNotFound, layoutHistory,
          layoutIncome, layoutWithdraw, lineIncome, lineWithdraw, nestedScrollView, revListHistory,
          swipeRefresh, textError, textError2, binding_toolbar, totalBalance);
    }
    // getResourceName returns the package:type/entry form, so a missing totalBalance yields a
    // message ending in :id/totalBalance; this throw ends every path that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
