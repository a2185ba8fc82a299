/*
 * Holds typed references to the views of the affiliate income layout, whose root is a
 * RelativeLayout. The views include balance and user text, layouts and labels for income and
 * withdraw, two plain View fields, a history list inside a SwipeRefreshLayout, two loading
 * indicators and a not-found area. inflate builds the tree from fragment_affiliate_income and
 * hands it to bind. bind looks up nineteen IDs in a fixed order, stops at the first missing one
 * and throws with its resource name. The instance then only carries the references and sets no
 * view state itself.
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

public final class FragmentAffiliateIncomeBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type, and callers expecting a
   * LinearLayout root as in the other bindings would not fit.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceAffiliate;

  @NonNull
  public final TextView buttonPromoteProduct;

  @NonNull
  public final TextView buttonWithdraw;

  @NonNull
  public final LinearLayout dataNotFound;

  @NonNull
  public final ImageView imageDecoration;

  @NonNull
  public final TextView labelIncome;

  @NonNull
  public final TextView labelWithdraw;

  /**
   * This is the app's own scroll view class from its util package, so the layout must declare this
   * ID on that class or a subclass. dataNotFound is a separate LinearLayout lookup.
   */
  @NonNull
  public final FixFocusErrorNestedScrollView layoutDataNotFound;

  @NonNull
  public final LinearLayout layoutIncome;

  @NonNull
  public final LinearLayout layoutWithdraw;

  /**
   * lineIncome and lineWithdraw are declared as plain View, so any view class satisfies their
   * lookups and only an absent ID can make them fail.
   */
  @NonNull
  public final View lineIncome;

  @NonNull
  public final View lineWithdraw;

  @NonNull
  public final ImageView photoUser;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Despite its name this is a RelativeLayout, not a ProgressBar. The lookup casts to
   * RelativeLayout, so the layout must declare this ID on that class or a subclass.
   */
  @NonNull
  public final RelativeLayout progressBarLoadMore;

  @NonNull
  public final RecyclerView revListHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textNotFound;

  @NonNull
  public final TextView username;

  /**
   * Private. Only bind calls it, passing the root and nineteen views in field order.
   */
  private FragmentAffiliateIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceAffiliate, @NonNull TextView buttonPromoteProduct,
      @NonNull TextView buttonWithdraw, @NonNull LinearLayout dataNotFound,
      @NonNull ImageView imageDecoration, @NonNull TextView labelIncome,
      @NonNull TextView labelWithdraw, @NonNull FixFocusErrorNestedScrollView layoutDataNotFound,
      @NonNull LinearLayout layoutIncome, @NonNull LinearLayout layoutWithdraw,
      @NonNull View lineIncome, @NonNull View lineWithdraw, @NonNull ImageView photoUser,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLoadMore,
      @NonNull RecyclerView revListHistory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textNotFound, @NonNull TextView username) {
    this.rootView = rootView;
    this.balanceAffiliate = balanceAffiliate;
    this.buttonPromoteProduct = buttonPromoteProduct;
    this.buttonWithdraw = buttonWithdraw;
    this.dataNotFound = dataNotFound;
    this.imageDecoration = imageDecoration;
    this.labelIncome = labelIncome;
    this.labelWithdraw = labelWithdraw;
    this.layoutDataNotFound = layoutDataNotFound;
    this.layoutIncome = layoutIncome;
    this.layoutWithdraw = layoutWithdraw;
    this.lineIncome = lineIncome;
    this.lineWithdraw = lineWithdraw;
    this.photoUser = photoUser;
    this.progressBar = progressBar;
    this.progressBarLoadMore = progressBarLoadMore;
    this.revListHistory = revListHistory;
    this.swipeRefresh = swipeRefresh;
    this.textNotFound = textNotFound;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliateIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliateIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attaching is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_affiliate_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliateIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, so a break names the first absent view. For example, if
    // balanceAffiliate, buttonPromoteProduct and buttonWithdraw are present and dataNotFound is
    // missing, the fourth check exits with id set to R.id.dataNotFound, and the fifteen later
    // lookups never run.
    missingId: {
      id = R.id.balanceAffiliate;
      TextView balanceAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (balanceAffiliate == null) {
        break missingId;
      }

      id = R.id.buttonPromoteProduct;
      TextView buttonPromoteProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromoteProduct == null) {
        break missingId;
      }

      id = R.id.buttonWithdraw;
      TextView buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = R.id.dataNotFound;
      LinearLayout dataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (dataNotFound == null) {
        break missingId;
      }

      id = R.id.imageDecoration;
      ImageView imageDecoration = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoration == null) {
        break missingId;
      }

      id = R.id.labelIncome;
      TextView labelIncome = ViewBindings.findChildViewById(rootView, id);
      if (labelIncome == null) {
        break missingId;
      }

      id = R.id.labelWithdraw;
      TextView labelWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (labelWithdraw == null) {
        break missingId;
      }

      id = R.id.layoutDataNotFound;
      // If the layout declares this ID on a different class, the implicit cast throws
      // ClassCastException instead of reporting a missing view.
      FixFocusErrorNestedScrollView layoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataNotFound == null) {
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
      // Typed as View, this lookup fails only when the ID is absent, never because of the view's
      // class.
      View lineIncome = ViewBindings.findChildViewById(rootView, id);
      if (lineIncome == null) {
        break missingId;
      }

      id = R.id.lineWithdraw;
      View lineWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (lineWithdraw == null) {
        break missingId;
      }

      id = R.id.photoUser;
      ImageView photoUser = ViewBindings.findChildViewById(rootView, id);
      if (photoUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoadMore;
      // The lookup result is assigned to RelativeLayout, which is what makes the layout element's
      // class matter for this ID.
      RelativeLayout progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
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

      id = R.id.textNotFound;
      TextView textNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textNotFound == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nineteen lookups succeed, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new FragmentAffiliateIncomeBinding((RelativeLayout) rootView, balanceAffiliate,
          buttonPromoteProduct, buttonWithdraw, dataNotFound, imageDecoration, labelIncome,
          labelWithdraw, layoutDataNotFound, layoutIncome, layoutWithdraw, lineIncome, lineWithdraw,
          photoUser, progressBar, progressBarLoadMore, revListHistory, swipeRefresh, textNotFound,
          username);
    }
    // Reached only via break, with id still set to the failed lookup. getResourceName renders it
    // as package:type/entry, so the message ends like id/dataNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
